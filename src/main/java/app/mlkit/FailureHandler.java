/*
 * Reacts to a failed asynchronous task by reporting the exception and handing a fallback value to
 * the caller's callback, so a caller waiting on a result still gets an answer on error. The kind
 * fixed at construction picks the branch. Kinds 0 to 4 come from an MlKitHelper owner; each
 * records the exception with that owner's Crashlytics instance and then invokes the callback. The
 * two-argument constructor sets kind 5, which reaches the default branch for a screenshot upload
 * through an ImageUploader.
 */
package app.mlkit;

import me.dravomex.firebase.mlkit.FirebaseVisionTextResult;

import app.storage.ImageUploader;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Failure listener for ML Kit tasks and screenshot uploads; the kind selects the reaction.
public final class FailureHandler implements OnFailureListener {

    /**
     * Selects the branch in onFailure; any value other than 0 to 4 goes to the default upload
     * branch.
     */
    public final int kind;
    /**
     * Either an MlKitHelper or an ImageUploader, depending on the constructor; each branch casts
     * it back to the type it expects.
     */
    public final Object owner;
    /**
     * Receives the fallback value. Only the upload branch tolerates null here; the other branches
     * check it is non-null before use.
     */
    public final Function1 callback;

    public FailureHandler(MlKitHelper owner, Function1 resultCallback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = resultCallback;
    }

    /**
     * Used for screenshot uploads, where onSuccess may be null and is then skipped.
     */
    public FailureHandler(Function1 onSuccess, ImageUploader owner) {
        this.kind = 5;
        this.callback = onSuccess;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception it) {
        switch (kind) {
            case 0:
                MlKitHelper helper = (MlKitHelper) owner;
                Function1 resultCallback = callback;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                Intrinsics.checkNotNullParameter(resultCallback, "$resultCallback");
                Intrinsics.checkNotNullParameter(it, "it");
                helper.getFirebaseCrashlytics().recordError(it);
                // Language identification fallback: the caller gets Undetermined instead of an
                // identified language.
                resultCallback.invoke(IdentifyResult.Undetermined.INSTANCE);
                break;
            case 1:
                MlKitHelper helper2 = (MlKitHelper) owner;
                Function1 onError = callback;
                Intrinsics.checkNotNullParameter(helper2, "this$0");
                Intrinsics.checkNotNullParameter(onError, "$onError");
                Intrinsics.checkNotNullParameter(it, "it");
                // Unlike the other branches, this one also prints the stack trace and passes on
                // the exception itself rather than a substitute result.
                it.printStackTrace();
                helper2.getFirebaseCrashlytics().recordError(it);
                onError.invoke(it);
                break;
            case 2:
                MlKitHelper helper3 = (MlKitHelper) owner;
                Function1 resultCallback2 = callback;
                Intrinsics.checkNotNullParameter(helper3, "this$0");
                Intrinsics.checkNotNullParameter(resultCallback2, "$resultCallback");
                Intrinsics.checkNotNullParameter(it, "it");
                helper3.getFirebaseCrashlytics().recordError(it);
                // Kind 2 reports Skipped while kind 4 reports Pending, so callers choose the
                // fallback by the kind they pass.
                resultCallback2.invoke(TranslateResult.Skipped.INSTANCE);
                break;
            case 3:
                MlKitHelper helper4 = (MlKitHelper) owner;
                Function1 callback2 = callback;
                Intrinsics.checkNotNullParameter(helper4, "this$0");
                Intrinsics.checkNotNullParameter(callback2, "$callback");
                Intrinsics.checkNotNullParameter(it, "it");
                helper4.getFirebaseCrashlytics().recordError(it);
                // Text recognition failure: a result flagged unsuccessful with null text and null
                // blocks, matching the shape that SuccessHandler kind 2 builds with true.
                callback2.invoke(new FirebaseVisionTextResult(false, null, null));
                break;
            case 4:
                MlKitHelper helper5 = (MlKitHelper) owner;
                Function1 resultCallback5 = callback;
                Intrinsics.checkNotNullParameter(helper5, "this$0");
                Intrinsics.checkNotNullParameter(resultCallback5, "$resultCallback");
                Intrinsics.checkNotNullParameter(it, "it");
                helper5.getFirebaseCrashlytics().recordError(it);
                // TextSaveHandler uses this kind for failures of the translate call itself.
                resultCallback5.invoke(TranslateResult.Pending.INSTANCE);
                break;
            default:
                Function1 callback4 = callback;
                ImageUploader owner5 = (ImageUploader) owner;
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The callback reports the upload outcome as a boolean: false here, and true in
                // OcrResultHandler's upload branch.
                if (callback4 != null) {
                    callback4.invoke(Boolean.FALSE);
                }
                owner5.getClient().error("MPFirebaseStorage", "Failed screenshot upload failed", it);
                break;
        }
    }
}
