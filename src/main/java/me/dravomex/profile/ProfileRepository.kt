package me.dravomex.profile

import auth.AuthManager
import com.badoo.reaktive.disposable.CompositeDisposable
import me.dravomex.extensions.updateBy
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.UserProfileResponse
import network.NetworkRequestManager
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue
import com.badoo.reaktive.single.Single
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.BaseResultCodeResponse

class ProfileRepository(
    val userId: Int,
    val authManager: AuthManager,
    val priveZoService: PriveZoService,
    val networkRequestManager: NetworkRequestManager
) {

    /**
     * Starts as Resource.ResourceEmpty and changes only once loadProfile binds a request to it.
     */
    val profileState: ObservableValue<Resource<UserProfileResponse>> =
        AtomicObservableValue<Resource<UserProfileResponse>>(Resource.ResourceEmpty)
    val disposables = CompositeDisposable()

    fun loadProfile() {
        val networkRequest = networkRequestManager.operation {
            // A user id of 0 or the signed-in user's own id loads the own profile
            if (userId != 0 && userId != authManager.currentUserId()) {
                priveZoService.getUserProfile(userId)
            } else {
                priveZoService.getOwnUserProfile()
            }.also { response ->
                response.requesterSubscriptionInfo?.let { authManager.canAccessPremiumFeatures = it.isSubscribed }
            }
        }
        // The returned handle is kept in disposables so this binding can be ended later. Each call
        // adds another binding.
        val updateDisposable = profileState.updateBy(networkRequest)
        disposables.add(updateDisposable)
    }

    /**
     * The same request as loadProfile, as a Single of its response; profileState is left as it is.
     */
    fun loadUserProfile(): Single<UserProfileResponse> = networkRequestManager.single {
        if (userId != 0 && userId != authManager.currentUserId()) {
            priveZoService.getUserProfile(userId)
        } else {
            priveZoService.getOwnUserProfile()
        }
    }

    fun removeTradeItem(id: Long): Single<BaseResponse> =
        networkRequestManager.single { RemoveTradeItemCall(this, id).invoke() as BaseResponse }

    fun updateUserRank(rank: Int): Single<BaseResultCodeResponse> =
        networkRequestManager.single { UpdateUserRankCall(this, rank).invoke() as BaseResultCodeResponse }
}
