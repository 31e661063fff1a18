/*
 * Logs extras followed directly by the message, with no separator, through the given error
 * reporter.
 */
package ads;

import app.logging2.ErrorReporter;

public final class MessageUtils {
    public static void logMessage(String extras, String message, ErrorReporter crashlytics) {
        String msg = extras;
        msg += message;
        crashlytics.logMessage(msg);
    }
}
