package me.dravomex.coin.social

import auth.AuthManager
import app.coin.ui.CoinStore
import datastate.getValueOrNull
import datastate.toDataState
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.a
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import executors.eventsExecutor
import logging.Logger
import me.dravomex.coin.CoinConfig
import me.dravomex.extensions.format
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.SocialShareStateResponse
import me.dravomex.repository.DataState
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import observables.toStateLiveData
import app.icons.DrawableIds
import app.icons.StringIds
import stateful.StatefulData
import stringresources.SEVEN
import u0.q_2
import u0.s1_2
import u0.v_2
import app.state.a_2
import app.state.b_2

/**
 * Loads the Twitter share state and shows the keywords and the reward. Switches to an empty screen
 * when the share can no longer be claimed.
 */
class TwitterShareViewModel(
    val coinManager: CoinStore,
    val coinConfig: CoinConfig,
    val analytics: SocialAnalytics,
    authManager: AuthManager,
    logger: Logger
) : BaseStatefulDataViewModel<SocialShareStateResponse>(authManager, logger) {
    interface ShareEvents {
        fun copyToClipboard(label: StringDesc, text: StringDesc)
        fun showToast(message: StringDesc)
        fun finish()
    }

    override val tag: String = "TwitterShareViewModel"
    override val enabled: Boolean = true

    val events = EventsDispatcher<ShareEvents>(eventsExecutor())

    val keywordsState = MutableLiveData<StringDesc?>(null)
    val keywords = MutableLiveData<String?>(null)

    val keywordsInput = MutableLiveData<String?>(null)

    /**
     * Claiming needs non-blank input; null, empty or whitespace-only text disables it.
     */
    val claimButtonEnabled = keywordsInput.a { !it.isNullOrBlank() }

    val responseSource: a_2<StatefulData<SocialShareStateResponse>> = b_2(
        StatefulData.Empty
    )

    // Subscribing reloads the share state; every emitted state goes through setResponse.
    val observableResponse = q_2.b(
        v_2({ refreshShareState() }, s1_2.a(responseSource)),
        ::setResponse
    ).toStateLiveData()

    override fun onAuthStateChanged() {
        refreshShareState()
    }

    override fun onRetry() {
        refreshShareState()
    }

    /**
     * Keeps refreshing until a response reports success; a null state or a null success flag also
     * triggers a refresh.
     */
    override fun shouldRefresh(state: SocialShareStateResponse?): Boolean {
        return state?.success != true
    }

    override fun setResponse(resource: StatefulData<SocialShareStateResponse>) {
        when (resource.toDataState()) {
            DataState.STATE_LOADED -> {
                // Keywords are joined with single spaces, e.g. ["a", "b"] becomes "a b"; null when
                // the response or its list is null.
                keywords.value = (resource.getValueOrNull() as SocialShareStateResponse?)
                    ?.keywords
                    ?.joinToString(separator = " ")
                // The reward uses the coin amount from the response and falls back to
                // coinConfig.twitterShareCoinAmount when it is null.
                keywordsState.value = StringIds.twitterShareReward.format(
                    (resource.getValueOrNull() as SocialShareStateResponse?)?.coin
                        ?: coinConfig.twitterShareCoinAmount,
                    StringIds.SEVEN.desc()
                )
                // Result code 1 means the share limit is reached and 2 that the reward was already
                // claimed; other codes keep the normal screen.
                when ((resource.getValueOrNull() as SocialShareStateResponse?)?.resultCode) {
                    1 -> {
                        events.dispatchEvent {
                            emptyScreenViewModel.show(
                                iconPath = DrawableIds.COIN_TWITTER_NO_LIMIT,
                                message = StringIds.socialShareLimitReached.desc()
                            )
                        }
                    }

                    2 -> {
                        events.dispatchEvent {
                            emptyScreenViewModel.show(
                                iconPath = DrawableIds.COIN_TWITTER_NO_LIMIT,
                                message = StringIds.socialShareAlreadyClaimed.desc()
                            )
                        }
                    }
                }
            }

            else -> {}
        }

        // Runs for every state, including loading and error, after the fields set only on load.
        applyStatefulData(resource)
    }

    fun refreshShareState() {
        // The "twitter" key selects this platform's share state.
        responseSource.updateBy(coinManager.repository.getSocialShareState("twitter"))
    }
}
