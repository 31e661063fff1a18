/*
 * Holds the Twitter share screen's state, which is loaded through the coin service into an
 * observable source. On each loaded emission it derives the joined keywords and reward text. For
 * result codes 1 and 2 it shows the empty screen with a warning, then passes the resource to the
 * base class. Loading starts on subscription, on an auth change and on retry. UI actions reach the
 * fragment as ShareEvents through a dispatcher that runs them on the main looper.
 */
package me.dravomex.coin.social

import auth.AuthManager
import app.coin.ui.CoinStore
import app.raid3.BrideNorUtilsKt.getValueOrNull
import app.raid3.BrideNorUtilsKt.toDataState
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as eventsExecutor
import app.logging.Logger2 as Logger
import me.dravomex.coin.CoinConfig
import me.dravomex.extensions.format
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.SocialShareStateResponse
import me.dravomex.repository.DataState
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData
import app.icons.DrawableIds
import app.icons.StringIds
import app.resource.Resource
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import app.state.ObservableValue as a_2
import app.state.AtomicObservableValue as b_2
import app.resource.Resource as StatefulData

class TwitterShareViewModel(
    val coinManager: CoinStore,
    val coinConfig: CoinConfig,
    val analytics: SocialAnalytics,
    authManager: AuthManager,
    logger: Logger
) : BaseStatefulDataViewModel<SocialShareStateResponse>(authManager, logger) {
    /**
     * Implemented by the fragment, which resolves each StringDesc with its own context.
     */
    interface ShareEvents {
        fun copyToClipboard(label: StringDesc, text: StringDesc)
        fun showToast(message: StringDesc)
        fun finish()
    }

    override val tag: String = "TwitterShareViewModel"
    override fun isAuthRequired(): Boolean = true

    val events = EventsDispatcher<ShareEvents>(eventsExecutor())

    val keywordsState = MutableLiveData<StringDesc?>(null)
    val keywords = MutableLiveData<String?>(null)

    val keywordsInput = MutableLiveData<String?>(null)

    /**
     * Claiming is allowed only when the input holds non-blank text; null or whitespace-only input
     * disables it.
     */
    val claimButtonEnabled = keywordsInput.map { !it.isNullOrBlank() }

    /**
     * Starts empty until the first load updates it.
     */
    val responseSource: a_2<StatefulData<SocialShareStateResponse>> = b_2(
        Resource.ResourceEmpty
    )

    // Subscribing reloads the share state; every emitted state goes through setResponse.
    val observableResponse = responseSource.doOnBeforeSubscribe { refreshShareState() }
        .doOnBeforeNext(::onStatefulDataChanged)
        .toStateLiveData()

    override fun onAuthStateChanged() {
        refreshShareState()
    }

    override fun onRetry() {
        refreshShareState()
    }

    /**
     * A null or false isSuccess counts as empty.
     */
    override fun isEmptyResponse(response: SocialShareStateResponse): Boolean {
        return response.isSuccess != true
    }

    override fun onStatefulDataChanged(resource: Resource<SocialShareStateResponse>) {
        when (toDataState(resource)) {
            DataState.STATE_LOADED -> {
                // Keywords are joined with single spaces, so [a, b] becomes "a b"; a missing list
                // gives null.
                keywords.value = getValueOrNull(resource)
                    ?.keywords
                    ?.joinToString(separator = " ")
                // The reward amount comes from the response, falling back to the configured
                // Twitter amount when the response has no coin value.
                keywordsState.value = StringIds.twitterShareReward.format(
                    getValueOrNull(resource)?.coin
                        ?: coinConfig.getTwitterShareCoinAmount(),
                    StringIds.SEVEN.desc()
                )
                // Result code 1 shows the limit warning and code 2 the already-claimed warning,
                // matching the toasts in ClaimResponseHandler; other codes show no warning.
                when (getValueOrNull(resource)?.resultCode) {
                    1 -> {
                        events.dispatchEvent {
                            emptyScreenViewModel.show(
                                headerImage = DrawableIds.COIN_TWITTER_NO_LIMIT,
                                warningMessage = StringIds.socialShareLimitReached.desc()
                            )
                        }
                    }

                    2 -> {
                        events.dispatchEvent {
                            emptyScreenViewModel.show(
                                headerImage = DrawableIds.COIN_TWITTER_NO_LIMIT,
                                warningMessage = StringIds.socialShareAlreadyClaimed.desc()
                            )
                        }
                    }
                }
            }

            else -> {}
        }

        // This runs for every state, loaded or not, after the keyword fields are set.
        applyStatefulData(resource)
    }

    fun refreshShareState() {
        // Each call issues a new request with the fixed "twitter" key and feeds its result into
        // responseSource.
        responseSource.updateBy(coinManager.service.getSocialShareState("twitter"))
    }
}
