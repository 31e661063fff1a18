/*
 * Handles a failed join. It casts the argument to Throwable, logs it, records it with the crash
 * reporter, queues an event that shows joinFailedMessage, and finally reports errorCategory of the
 * throwable to raid analytics. A non-Throwable argument throws before anything is logged.
 */
package me.dravomex.raid.member

import app.observable.StringResolver
import app.icons.StringIds
import app.util.errorCategory

class BrideNorMembersViewModelOnJoinButtonClicked6(
    private val viewModel: BrideNorMembersViewModel,
) : (Any) -> Unit {
    override fun invoke(throwable: Any) {
        viewModel.logger.error(viewModel.logTag, "Join raid room failed", throwable as Throwable)
        viewModel.firebaseCrashlytics.recordError(throwable)
        viewModel.events.dispatchEvent {
            showPokemonInfo(StringResolver.resource(StringIds.joinFailedMessage))
        }
        viewModel.raidAnalytics.onBrideNorJoinFailed(errorCategory(throwable))
    }
}
