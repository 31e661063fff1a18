/*
 * Error callback that only prints the throwable's stack trace.
 */
package me.dravomex.coin

class PrepareInAppPurchaseErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
