package app.logging2

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Each call looks up the Crashlytics singleton again instead of holding it.
 */
class ErrorReporter {
    fun logMessage(message: String){
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun recordError(throwable: Throwable){
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /** Records a non-fatal error, as recordError does. */
    fun report(throwable: Throwable) = recordError(throwable)

    /** Records a non-fatal error, as recordError does. */
    fun recordException(throwable: Throwable) = recordError(throwable)
}
