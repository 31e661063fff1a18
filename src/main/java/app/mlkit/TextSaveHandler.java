package app.mlkit;

import translate.components.TranslationBackend;

import com.google.android.gms.tasks.OnSuccessListener;

import app.functional.l_2;

// Once the translation backend is ready, translates the text and reports the result.
public final class TextSaveHandler implements OnSuccessListener {

    /**
     * These fields are captured when the backend task is set up and are used once it succeeds.
     */
    public final TranslationBackend client;
    public final String text;
    public final l_2 callback;
    public final MlKitHelper owner;

    public TextSaveHandler(TranslationBackend client, String text, l_2 resultCallback, MlKitHelper owner) {
        this.client = client;
        this.text = text;
        this.callback = resultCallback;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object it) {
        TranslationBackend client = this.client;
        String text = this.text;
        l_2 resultCallback = this.callback;
        MlKitHelper owner = this.owner;
        // The backend task gives no value. Only its completion matters.
        Void unused = (Void) it;
        v0.d_2.g(client, "$client");
        v0.d_2.g(text, "$text");
        v0.d_2.g(resultCallback, "$resultCallback");
        v0.d_2.g(owner, "this$0");
        // The translated text goes to SuccessHandler kind 3 (Translated). A failure goes to
        // FailureHandler kind 4, so the caller gets Pending and the exception is recorded.
        client
                .translate(text)
                .addOnSuccessListener(new SuccessHandler(resultCallback, 3))
                .addOnFailureListener(new FailureHandler(owner, resultCallback, 4));
    }
}
