/*
 * Takes a Throwable and leaves every value, view model and event untouched.
 */
package me.dravomex.publish.publish

object OnPublishFailed : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // NO-OP
    }

}
