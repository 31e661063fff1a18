package app.mlkit;

import me.dravomex.firebase.mlkit.FirebaseVisionTextResult;

import app.storage.ImageUploader;

import com.google.android.gms.tasks.OnFailureListener;

import app.functional.l_2;

// Failure listener for ML Kit tasks and screenshot uploads; the kind selects the reaction.
public final class FailureHandler implements OnFailureListener {

    public final int kind;
    public final Object owner;
    public final l_2 callback;

    /**
     * Kinds 0 to 4 select an MlKitHelper reaction and need an MlKitHelper owner. Kind 5 belongs to
     * the upload constructor, because the default case casts owner to ImageUploader.
     */
    public FailureHandler(MlKitHelper owner, l_2 resultCallback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = resultCallback;
    }

    /**
     * Upload failures always use kind 5. The callback may be null here.
     */
    public FailureHandler(l_2 onSuccess, ImageUploader owner) {
        this.kind = 5;
        this.callback = onSuccess;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception it) {
        // Each helper case records the exception and then still invokes the callback, so a failed
        // task gives the caller a result instead of no reply.
        switch (kind) {
            case 0:
                MlKitHelper helper = (MlKitHelper) owner;
                l_2 resultCallback = callback;
                v0.d_2.g(helper, "this$0");
                v0.d_2.g(resultCallback, "$resultCallback");
                v0.d_2.g(it, "it");
                helper.crashlytics.recordException(it);
                resultCallback.invoke(IdentifyResult.Undetermined.INSTANCE);
                break;
            case 1:
                MlKitHelper helper2 = (MlKitHelper) owner;
                l_2 onError = callback;
                v0.d_2.g(helper2, "this$0");
                v0.d_2.g(onError, "$onError");
                v0.d_2.g(it, "it");
                it.printStackTrace();
                helper2.crashlytics.recordException(it);
                // Only this kind passes the exception itself to the callback.
                onError.invoke(it);
                break;
            case 2:
                MlKitHelper helper3 = (MlKitHelper) owner;
                l_2 resultCallback2 = callback;
                v0.d_2.g(helper3, "this$0");
                v0.d_2.g(resultCallback2, "$resultCallback");
                v0.d_2.g(it, "it");
                helper3.crashlytics.recordException(it);
                resultCallback2.invoke(TranslateResult.Skipped.INSTANCE);
                break;
            case 3:
                MlKitHelper helper4 = (MlKitHelper) owner;
                l_2 callback2 = callback;
                v0.d_2.g(helper4, "this$0");
                v0.d_2.g(callback2, "$callback");
                v0.d_2.g(it, "it");
                helper4.crashlytics.recordException(it);
                // An unsuccessful text result with no text and no blocks, in the same shape the
                // success path fills.
                callback2.invoke(new FirebaseVisionTextResult(false, null, null));
                break;
            case 4:
                MlKitHelper helper5 = (MlKitHelper) owner;
                l_2 resultCallback5 = callback;
                v0.d_2.g(helper5, "this$0");
                v0.d_2.g(resultCallback5, "$resultCallback");
                v0.d_2.g(it, "it");
                helper5.crashlytics.recordException(it);
                // A failed translation reports Pending, not Skipped.
                resultCallback5.invoke(TranslateResult.Pending.INSTANCE);
                break;
            default:
                l_2 callback4 = callback;
                ImageUploader owner5 = (ImageUploader) owner;
                v0.d_2.g(owner5, "this$0");
                v0.d_2.g(it, "it");
                // The callback is optional for uploads. The error is logged either way, after the
                // caller is told false.
                if (callback4 != null) {
                    callback4.invoke(Boolean.FALSE);
                }
                owner5.client.logError("MPFirebaseStorage", "Failed screenshot upload failed", it);
                break;
        }
    }
}
