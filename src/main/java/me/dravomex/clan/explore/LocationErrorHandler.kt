/*
 * Sends errors from the location timeout chain to the model's error reporter.
 */
package me.dravomex.clan.explore

class LocationErrorHandler(private val model: ExploreClansViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        model.crashlytics.recordError(it)
    }
}
