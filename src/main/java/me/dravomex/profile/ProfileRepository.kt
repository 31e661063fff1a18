/*
 * Fronts the profile endpoints for one userId. Each method wraps a call object from this package
 * in networkRequestManager, either as a Single or as an Observable of Resource, and casts the
 * call's Any result to the declared type. The call objects read priveZoService, authManager and
 * userId back from this instance, which is why those are public. Profile data lives in
 * profileState, which only loadProfile feeds; the verify path and the result handlers call
 * loadProfile again to refresh it after a change. Every binding handle goes into disposables, so
 * disposing that one composite ends all of them.
 */
package me.dravomex.profile

import auth.AuthManager
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import me.dravomex.extensions.updateBy
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.UserProfileResponse
import me.dravomex.network.model.RecapInfoResponse
import network.NetworkRequestManager
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue
import com.badoo.reaktive.single.Single
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.PrivacySettingsResponse
import me.dravomex.network.model.AccountInfoResponse
import me.dravomex.network.model.UserLocationResponse
import me.dravomex.network.model.EditEmailRequest
import me.dravomex.network.model.EditEmailResponse
import me.dravomex.network.model.EditUserProfileResponse
import me.dravomex.network.model.UpdatePrivacySettingsResponse
import me.dravomex.network.model.UserReportResponse
import me.dravomex.profile.report.UserReportSource
import com.badoo.reaktive.observable.Observable
import me.dravomex.network.model.FriendshipRequestResponse
import me.dravomex.network.model.SetFriendshipRequestStateResponse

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
    /**
     * In this class only loadProfile adds to it, one handle per call, and nothing here removes a
     * handle, even after it has been disposed.
     */
    val disposables = CompositeDisposable()
    /**
     * The binding from the latest loadProfile call; null until the first call. It is kept apart
     * from disposables so that just this binding can be ended on the next reload.
     */
    private var profileUpdateDisposable: Disposable? = null

    /**
     * Binds profileState to a fresh profile request. Before the response is passed on, a present
     * requesterSubscriptionInfo copies isSubscribed into authManager.canAccessPremiumFeatures;
     * when it is null that flag keeps its earlier value.
     */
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
        // The previous binding ends first, so an older response cannot overwrite a newer one.
        profileUpdateDisposable?.dispose()
        // updateBy yields the handle for this binding; it is stored in profileUpdateDisposable
        // before being added, so the next call can dispose exactly this one.
        val updateDisposable = profileState.updateBy(networkRequest)
        profileUpdateDisposable = updateDisposable
        disposables.add(updateDisposable)
    }

    /**
     * The same request as loadProfile, as a Single of its response; profileState is left as it is.
     */
    fun loadUserProfile(): Single<UserProfileResponse> = networkRequestManager.single {
        // Unlike loadProfile, this never updates authManager.canAccessPremiumFeatures, so a caller
        // that needs that flag refreshed must go through loadProfile.
        if (userId != 0 && userId != authManager.currentUserId()) {
            priveZoService.getUserProfile(userId)
        } else {
            priveZoService.getOwnUserProfile()
        }
    }

    /**
     * Each wrapper below builds a call object bound to this repository, runs it inside the request
     * manager and casts its Any result to the declared type; a call returning another type fails
     * at that cast.
     */
    fun removeTradeItem(id: Long): Single<BaseResponse> =
        networkRequestManager.single { RemoveTradeItemCall(this, id).invoke() as BaseResponse }

    fun updateUserRank(rank: Int): Single<BaseResultCodeResponse> =
        networkRequestManager.single { UpdateUserRankCall(this, rank).invoke() as BaseResultCodeResponse }

    fun editWelsaLix(welsaLix: String): Single<EditUserProfileResponse> =
        networkRequestManager.single { EditWelsaLixCall(this, welsaLix).invoke() as EditUserProfileResponse }

    /**
     * The load methods use operation and return an Observable of Resource, the same wrapper
     * loadProfile feeds into profileState, but none of them store their result here.
     */
    fun loadPrivacySettings(): Observable<Resource<PrivacySettingsResponse>> =
        networkRequestManager.operation { LoadPrivacySettingsCall(this).invoke() as PrivacySettingsResponse }

    fun updatePrivacySettings(isPrivate: Boolean, messageOnlyByFriends: Boolean): Single<UpdatePrivacySettingsResponse> =
        networkRequestManager.single { UpdatePrivacySettingsCall(this, isPrivate, messageOnlyByFriends).invoke() as UpdatePrivacySettingsResponse }

    fun reportUser(source: UserReportSource, reportType: Int, reportedUserId: Int, objectId: Int?, other: String?): Single<UserReportResponse> =
        networkRequestManager.single { ReportUserCall(this, source, reportType, reportedUserId, objectId, other).invoke() as UserReportResponse }

    fun loadRecapInfo(): Observable<Resource<RecapInfoResponse>> =
        networkRequestManager.operation { LoadRecapInfoCall(this).invoke() as RecapInfoResponse }

    fun loadAccountInfo(): Observable<Resource<AccountInfoResponse>> =
        networkRequestManager.operation { LoadAccountInfoCall(this).invoke() as AccountInfoResponse }

    fun editEmail(request: EditEmailRequest): Single<EditEmailResponse> =
        networkRequestManager.single { EditEmailCall(this, request).invoke() as EditEmailResponse }

    fun loadUserLocation(): Observable<Resource<UserLocationResponse>> =
        networkRequestManager.operation { LoadUserLocationCall(this).invoke() as UserLocationResponse }

    fun updateUserLocation(latitude: Double, longitude: Double): Single<BaseResponse> =
        networkRequestManager.single { UpdateUserLocationCall(this, latitude, longitude).invoke() as BaseResponse }

    /**
     * The userId parameter shadows the repository's userId, so the request goes to the given id,
     * not to the profile this repository was built for.
     */
    fun addUserAsFriend(userId: Int): Single<FriendshipRequestResponse> =
        networkRequestManager.single { AddUserAsFriendCall(this, userId).invoke() as FriendshipRequestResponse }

    fun acceptFriendshipRequest(friendshipRequestId: String): Single<SetFriendshipRequestStateResponse> =
        networkRequestManager.single { AcceptFriendshipRequestCall(this, friendshipRequestId).invoke() as SetFriendshipRequestStateResponse }
    // The profile verification request (VerifyUserProfileCall); a success reloads the profile.
    fun verifyUserProfile(trainerName: String, welsaLix: String, level: Int, mainScreenshot: String,
                          profileScreenshot: String, welsaLixScreenshot: String, verified: Boolean): Single<BaseResponse> =
        networkRequestManager.single {
            // also runs VerifyUserProfileResultHandler on the raw response before the cast and
            // before the Single emits; the handler does its own cast to BaseResponse and reloads
            // only when isSuccess is true.
            VerifyUserProfileCall(this, trainerName, welsaLix, level, mainScreenshot, profileScreenshot, welsaLixScreenshot, verified)
                .invoke().also(VerifyUserProfileResultHandler(this)) as BaseResponse
        }
}
