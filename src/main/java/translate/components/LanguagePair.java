/*
 * Holds a source and target language code and treats two pairs as equal when both codes match.
 * buildProto copies the two codes into a zzbj.zzbi message through its builder, source first and
 * then target. equals and hashCode read only the two codes and never the executor, so equal pairs
 * always hash alike.
 */
package translate.components;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_translate.zzbj;
import com.google.android.gms.internal.mlkit_translate.zzkc;

import support.ConstructorTag;

import java.util.concurrent.Executor;

public class LanguagePair {

    /**
     * The source language code.
     */
    public final String sourceLanguage;

    /**
     * The target language code.
     */
    public final String targetLanguage;

    @Nullable
    public final Executor executor;

    public LanguagePair(
            String sourceLanguage,
            String targetLanguage,
            @Nullable Executor executor,
            ConstructorTag parcelClassLoaderBuilder) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.executor = null;
    }

    public final zzbj.zzbi buildProto() {
        return (zzbj.zzbi) ((zzkc)zzbj.zzbi.zza()
                .zza(sourceLanguage).zzb(targetLanguage)
                .zzh());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(o instanceof LanguagePair)) {
            return false;
        }

        LanguagePair languagePair = (LanguagePair) o;

        // Objects.equal treats two null codes as equal, so pairs built with null codes compare
        // without throwing.
        return Objects.equal(languagePair.sourceLanguage, sourceLanguage)
                && Objects.equal(languagePair.targetLanguage, targetLanguage);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares; null codes are accepted.
        return Objects.hashCode(sourceLanguage, targetLanguage);
    }
}
