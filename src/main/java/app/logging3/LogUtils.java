/*
 * Joins str and str2 and passes them to logger.b after str3.
 */
package app.logging3;

import com.applovin.impl.sdk.w;

public final class LogUtils {
    public static void logEvent(String str, String str2, w logger, String str3) {
        logger.b(str3, str + str2);
    }
}
