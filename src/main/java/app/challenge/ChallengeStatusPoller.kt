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

    fun pollChallengeState(force: Boolean) {
        // Unless forced, no poll starts while the clock reads below 180_000.
        if (!force && this.clock.getCurrentTime() < 180_000L)
            return

        // The earlier request is disposed first, so only the latest one keeps updating state.
        subscription?.dispose()

        this.subscription = state.updateBy(
            dependencies.repository.operation(loadBy = ChallengeStatusRequest(dependencies))
        )
    }
}
