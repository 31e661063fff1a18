/*
 * Loads the rating history into an observable value and sends guest and host ratings as Singles.
 * refresh runs the history request through the repository's request manager and writes each state
 * of it into ratingLiveData. The two rating calls each build their request, run it as a Single and
 * hand the answer to a response handler that is given this manager; the caller's own success
 * callback runs only after that handler.
 */
package userrating

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.BrideNorRatingHistoryResponse
import me.dravomex.network.model.BrideNorUserRating
import me.dravomex.network.model.RatingResponse
import me.dravomex.userrating.GetRatingHistoryRequest
import me.dravomex.userrating.RateBrideNorGuestRequest
import me.dravomex.userrating.RateBrideNorGuestResponseHandler
import me.dravomex.userrating.RateBrideNorHostRequest
import me.dravomex.userrating.RateBrideNorHostResponseHandler

/**
 * Holds the rating history and sends ratings; a successful rating reloads the history.
 */
class UserRatingManager(private val repository: UserRatingRepository) {
    /**
     * Starts as ResourceEmpty, so observers see the empty state until refresh is first called.
     */
    val ratingLiveData: ObservableValue<Resource<BrideNorRatingHistoryResponse>> =
        AtomicObservableValue<Resource<BrideNorRatingHistoryResponse>>(Resource.ResourceEmpty)
    /**
     * Holds the subscriptions that refresh starts.
     */
    private val disposables = CompositeDisposable()

    fun refresh() {
        val request = GetRatingHistoryRequest(repository)
        // Each call adds a new subscription, so two refresh calls run the request twice.
        // checkNotNull throws IllegalStateException when the request answers null.
        disposables += ratingLiveData.updateBy(repository.requestManager.operation { checkNotNull(request()) })
    }

    fun rateBrideNorGuest(brideNorId: Int, ratings: List<BrideNorUserRating>): Single<RatingResponse> {
        val request = RateBrideNorGuestRequest(repository, brideNorId, ratings)
        // doOnBeforeSuccess hands the response to the handler before the subscriber's onSuccess. A
        // null answer fails the Single through checkNotNull.
        return repository.requestManager.single { checkNotNull(request()) }
            .doOnBeforeSuccess(RateBrideNorGuestResponseHandler(this))
    }

    fun rateBrideNorHost(brideNorId: Int, rating: BrideNorUserRating): Single<RatingResponse> {
        val request = RateBrideNorHostRequest(repository, brideNorId, rating)
        // Same steps as rateBrideNorGuest, for a single rating.
        return repository.requestManager.single { checkNotNull(request()) }
            .doOnBeforeSuccess(RateBrideNorHostResponseHandler(this))
    }
}
