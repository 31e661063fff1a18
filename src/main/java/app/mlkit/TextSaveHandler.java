/*
 * Runs when a task with no result value succeeds, then starts translating the stored text on the
 * same Translator client. The translated string reaches the caller's callback through
 * SuccessHandler kind 3. A failure of the translate call goes through FailureHandler kind 4, which
 * records the exception and sends Pending.
 */
package app.mlkit;

import com.google.mlkit.nl.translate.Translator;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Once the translation backend is ready, translates the text and reports the result.
public final class TextSaveHandler implements OnSuccessListener {

    public final Translator client;
    public final String text;
    public final Function1 callback;
    public final MlKitHelper owner;

    public TextSaveHandler(Translator client, String text, Function1 resultCallback, MlKitHelper owner) {
        this.client = client;
        this.text = text;
        this.callback = resultCallback;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object it) {
        Translator client = this.client;
        String text = this.text;
        Function1 resultCallback = this.callback;
        MlKitHelper owner = this.owner;
        // The task's result is Void; only its success matters.
        Void unused = (Void) it;
        Intrinsics.checkNotNullParameter(client, "$client");
        Intrinsics.checkNotNullParameter(text, "$text");
        Intrinsics.checkNotNullParameter(resultCallback, "$resultCallback");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Translation starts only here, so it does not run until the listened-to task has
        // succeeded.
        client
                .translate(text)
                .addOnSuccessListener(new SuccessHandler(resultCallback, 3))
                .addOnFailureListener(new FailureHandler(owner, resultCallback, 4));
    }
}
