/*
 * Records statistics for one finished translation task. The constructor captures the translator,
 * the source text, whether the language was auto-detected, and a start time. onComplete measures
 * the elapsed time and builds a stats record holding the success or error status, the input and
 * output lengths, and any native error code. It then passes that record to the translator's d
 * object.
 */
package translate.components;

import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_translate.zzbj;
import com.google.android.gms.internal.mlkit_translate.zzbt;
import com.google.android.gms.internal.mlkit_translate.zzbu;
import com.google.android.gms.internal.mlkit_translate.zzkc;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.util.Objects;

public final class TranslationCompleteListener implements OnCompleteListener {

    public final TranslatorImpl translator;
    public final String text;
    public final boolean wasAutoDetected;
    /**
     * Must come from SystemClock.elapsedRealtime(), because onComplete subtracts it from that
     * clock; a time from another clock gives a meaningless duration.
     */
    public final long startTimeMs;

    public TranslationCompleteListener(TranslatorImpl translator, String text, boolean wasAutoDetected,
                                long startTimeMs) {
        this.translator = translator;
        this.text = text;
        this.wasAutoDetected = wasAutoDetected;
        this.startTimeMs = startTimeMs;
    }

    @Override
    public final void onComplete(Task task) {
        TranslatorImpl translator = this.translator;
        String text = this.text;
        boolean wasAutoDetected = this.wasAutoDetected;
        long startTimeMs = this.startTimeMs;

        // Report the translate stats.
        com.google.mlkit.nl.translate.internal.c_2 translationStore = translator.d;
        // For example, a start at 1000 ms and completion at 1250 ms records 250 ms.
        long translationTimeMs = SystemClock.elapsedRealtime() - startTimeMs;
        // Throws NullPointerException before any stats are built when the translator's d is null.
        Objects.requireNonNull(translationStore);
        // The output length is read only when the task succeeded, because getResult throws on a
        // failed task; a failed task records -1 and UNKNOWN_ERROR.
        zzbj.zzbe.zza builder = translationStore.a((zzbj.zzaf) ((zzkc)zzbj.zzaf.zza()
                .zza(translationTimeMs)
                .zza(wasAutoDetected)
                .zza(task.isSuccessful() ? zzbt.NO_ERROR : zzbt.UNKNOWN_ERROR)
                .zzh()))
                .zza(text.length())
                .zzb(task.isSuccessful() ? ((String) task.getResult()).length() : -1);
        Exception exception = task.getException();
        if (exception != null) {
            // Only the exception's direct cause is checked, so a TranslateJni error adds its code
            // only when it is wrapped exactly one level deep.
            if (exception.getCause() instanceof TranslateJni.zzc) {
                builder.zzc(((TranslateJni.zzc) exception.getCause()).a());
            } else if (exception.getCause() instanceof TranslateJni.zzb) {
                builder.zzd(((TranslateJni.zzb) exception.getCause()).a());
            }
        }
        // The record is submitted with the same event type whether the task succeeded or failed.
        translationStore.c(builder,
                zzbu.ON_DEVICE_TRANSLATOR_TRANSLATE);
    }
}
