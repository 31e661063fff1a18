/*
 * Maps the code "he" to "iw" and returns every other code unchanged, so "iw", "id" or "nb" come
 * back as given; the static block passes its three code pairs to zzu.zza.
 */
package translate.components;

import com.google.android.gms.internal.mlkit_translate.zzu;

public class LanguageCodes {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Pairs of alternative codes for the same language.
        zzu.zza("iw", "he", "in", "id", "nb", "no");
    }

    public static String normalizeLanguageCode(String languageCode) {
        // A null languageCode throws NullPointerException here, because equals is called on it.
        return languageCode.equals("he") ? "iw" : languageCode;
    }
}
