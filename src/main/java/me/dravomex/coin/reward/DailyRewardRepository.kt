/*
 * Fetches and claims the user's daily reward from the server and keeps the latest fetch result in
 * responseState for observers. checkDailyReward pushes every emission of one request into that
 * state and also returns a Single of the first loaded response. claimDailyReward and
 * notifyDailyRewardedVideoWatched send requests whose outcomes refresh the profile, republish the
 * cached response or trigger a new check. All subscriptions are collected in one
 * CompositeDisposable owned by the repository. Reward amounts per day come from a remote-config
 * JSON list, with built-in defaults as the fallback.
 */
package me.dravomex.coin.reward

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.autoConnect
import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.observable.mapNotNull
import com.badoo.reaktive.observable.replay
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.subscribe
import app.state.AtomicObservableValue
import app.raid3.BrideNorUtilsKt
import app.remoteconfig.RemoteConfigDefaults
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import me.dravomex.coin.CoinConfig
import me.dravomex.extensions.updateBy
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.DailyRewardResponse
import me.dravomex.network.model.DailyRewardedVideoResponse
import me.dravomex.profile.ProfileManager
import network.NetworkRequestManager
import app.resource.Resource

class DailyRewardRepository(
    private val config: CoinConfig,
    private val tradeService: PriveZoService,
    private val profileManager: ProfileManager,
    private val dispatcher: NetworkRequestManager,
) {

    val responseState = AtomicObservableValue<Resource<DailyRewardResponse>>(Resource.ResourceEmpty)

    private val disposables = CompositeDisposable()

    /**
     * The list needs at least seven parsed entries. "[10,20,30]" gives three and falls back to
     * RemoteConfigDefaults.DAILY_REWARDS, malformed JSON throws and also falls back, and eight or
     * more entries are returned as they are.
     */
    fun getDailyRewards(): IntArray {
        val dailyRewardsStr = config.remoteConfig.getString("daily_rewards")
        return try {
            val dailyRewards = Json.decodeFromString(ListSerializer(Int.serializer()), dailyRewardsStr)
            if (dailyRewards.size < 7) {
                RemoteConfigDefaults.DAILY_REWARDS
            } else {
                dailyRewards.toIntArray()
            }
        } catch (e: Exception) {
            RemoteConfigDefaults.DAILY_REWARDS
        }
    }

    /**
     * One request feeds responseState and the returned Single (its loaded response, or its error).
     */
    fun checkDailyReward(): Single<DailyRewardResponse> {
        // replay().autoConnect() shares one upstream request between the state update and the
        // returned Single, so the second subscriber does not send a second request.
        val source = dispatcher.operation {
            tradeService.request(HttpMethod.Get, "user/reward/last_enter", DailyRewardResponse.serializer(), null)
        }.replay().autoConnect()

        disposables += responseState.updateBy(source)
        // Empty and loading emissions are dropped, a network error becomes the Single's error, and
        // the first loaded value completes it.
        return source
            .mapNotNull { resource ->
                when (resource) {
                    is Resource.ResourceLoaded -> resource.value
                    is Resource.ResourceNetworkError -> throw resource.cause
                    else -> null
                }
            }
            .firstOrError()
    }

    /**
     * If the request fails or the response is not a success, the last loaded response is
     * republished with isNewRewardAvailable set to true. If no loaded response is cached, nothing
     * is published.
     */
    fun claimDailyReward() {
        disposables += dispatcher.single {
            tradeService.request(HttpMethod.Get, "user/reward/claim", BaseResponse.serializer(), null)
        }
            .subscribe(
                onError = {
                    BrideNorUtilsKt.getValueOrNull(responseState.value)?.let {
                        responseState.onNext(Resource.ResourceLoaded(it.copy(isNewRewardAvailable = true)))
                    }
                },
                onSuccess = {
                    if (it.isSuccess) {
                        // A successful claim only refreshes the profile and leaves responseState
                        // as it was.
                        profileManager.refreshProfile(0)
                    } else {
                        BrideNorUtilsKt.getValueOrNull(responseState.value)?.let {
                            responseState.onNext(Resource.ResourceLoaded(it.copy(isNewRewardAvailable = true)))
                        }
                    }
                }
            )
    }

    /**
     * Only success is handled here. The profile is refreshed and the reward state is fetched again
     * through checkDailyReward, whose returned Single is discarded.
     */
    fun notifyDailyRewardedVideoWatched() {
        disposables += dispatcher.single {
            tradeService.request(HttpMethod.Post, "user/reward/daily_rewarded_video", DailyRewardedVideoResponse.serializer(), null)
        }
            .subscribe(
                onSuccess = {
                    profileManager.refreshProfile(0)
                    checkDailyReward()
                }
            )
    }
}
