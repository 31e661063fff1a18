/*
 * Polls the challenge status on a throttle and keeps the result in an observable state that starts
 * empty. Each poll that passes the throttle disposes the previous subscription and then binds
 * state to a new ChallengeStatusRequest operation, so an older request stops feeding state.
 */
package app.challenge

import alert.support.DateFormatting
import com.badoo.reaktive.disposable.Disposable
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue
import me.dravomex.challenge.ChallengeStatusRequest
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.ChallengeStatusResponse

class ChallengeStatusPoller(
    val dependencies: ChallengeDependencies,
    private val clock: DateFormatting
) {
    val state: ObservableValue<Resource<ChallengeStatusResponse>> =
        AtomicObservableValue<Resource<ChallengeStatusResponse>>(Resource.ResourceEmpty)

    private var subscription: Disposable? = null

    private var lastPollTime: Long = 0L

    fun pollChallengeState(force: Boolean) {
        // Unless forced, no poll starts within 180_000 of the previous one.
        val now = this.clock.getCurrentTime()
        if (!force && now - lastPollTime < 180_000L)
            return
        // The time is stamped before the request runs, so the window counts from the attempt
        // whatever its outcome.
        lastPollTime = now

        subscription?.dispose()

        this.subscription = state.updateBy(
            dependencies.repository.operation(loadBy = ChallengeStatusRequest(dependencies))
        )
    }
}
