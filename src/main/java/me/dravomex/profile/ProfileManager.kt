/*
 * Routes profile reads and actions to one ProfileRepository per user, then chains follow-up
 * refreshes after successful calls. The signed-in user shares selfRepository. Other users get a
 * repository created on first request and cached in repositories, so repeated calls for the same
 * id reach the same instance and its state. Actions on the user's own account go through id 0.
 * Friendship actions go through the target user's repository and, on success, reload that user's
 * profile through a callback object.
 */
package me.dravomex.profile

import app.resource.Resource
import auth.AuthManager
import com.badoo.reaktive.single.Single
import me.dravomex.network.model.EditEmailRequest
import me.dravomex.network.model.EditEmailResponse
import com.badoo.reaktive.single.doOnAfterSuccess
import me.dravomex.battle.BattleManager
import me.dravomex.friendship.FriendshipManager
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.UserProfileResponse
import me.dravomex.network.model.FriendshipRequestResponse
import me.dravomex.network.model.SetFriendshipRequestStateResponse
import network.NetworkRequestManager
import com.badoo.reaktive.observable.Observable as Flow

class ProfileManager(
    val authManager: AuthManager,
    val battleManager: BattleManager,
    val repositoryDependencies: Triple<*, *, *>,
    val friendshipManager: FriendshipManager
) {

    /**
     * Cache for users other than the signed-in one; nothing here removes entries, so it grows with
     * each distinct id requested.
     */
    val repositories = mutableMapOf<Int, ProfileRepository>()
    /**
     * Built with id 0. The casts rely on the triple's order: auth manager, trade service,
     * request manager. Any other order throws ClassCastException.
     */
    val selfRepository =
        ProfileRepository(
            0,
            repositoryDependencies.first as AuthManager,
            repositoryDependencies.second as PriveZoService,
            repositoryDependencies.third as NetworkRequestManager
        )


    // The signed-in user (id 0 or the own id) always uses the shared self repository
    fun getRepository(userId: Int): ProfileRepository {
        // Example with current user 42: ids 0 and 42 both return selfRepository, while id 7 builds
        // a repository once and reuses it afterwards.
        return when (userId == 0 || userId == authManager.currentUserId()) {
            true -> selfRepository
            else -> {
                if(repositories.containsKey(userId)) {
                    repositories.getValue(userId)
                } else {
                    // Depends on the same dependency order in the triple as selfRepository.
                    val repository = ProfileRepository(
                        userId,
                        repositoryDependencies.first as AuthManager,
                        repositoryDependencies.second as PriveZoService,
                        repositoryDependencies.third as NetworkRequestManager
                    )
                    repositories[userId] = repository
                    repository
                }
            }
        }
    }

    fun getSelfProfileFlow(): Flow<Resource<UserProfileResponse>> {
        // Id 0 always resolves to selfRepository, whatever the current user id is.
        return getProfileFlow(0)
    }

    fun getProfileFlow(userId: Int): Flow<Resource<UserProfileResponse>> {
        return getRepository(userId).profileState
    }

    fun refreshProfile(userId: Int) {
        getRepository(userId).loadProfile()
    }

    fun removeTradeItem(id: Long): Single<BaseResponse> {
        // Trade item removal and the email change below both target the signed-in user through id
        // 0 and add no follow-up step.
        return getRepository(0).removeTradeItem(id)
    }

    fun updateUserRank(rank: Int): Single<BaseResultCodeResponse> {
        // The PvP room refresh runs only after the rank update succeeds and its result reaches the
        // subscriber; a failure skips it.
        return getRepository(0).updateUserRank(rank)
            .doOnAfterSuccess {
                battleManager.refreshPvpRooms()
            }
    }

    fun changeEmail(email: String, password: String): Single<EditEmailResponse> {
        return getRepository(0).editEmail(EditEmailRequest(email, password))
    }

    /** Sends a friend request to userId, then reloads that user's profile. */
    fun addFriend(userId: Int): Single<FriendshipRequestResponse> =
        getRepository(userId).addUserAsFriend(userId).doOnAfterSuccess(AddFriendCallback(this, userId))

    /** Accepts userId's friend request, then reloads that user's profile. */
    fun acceptFriendshipRequest(friendshipRequestId: String, userId: Int): Single<SetFriendshipRequestStateResponse> =
        getRepository(userId).acceptFriendshipRequest(friendshipRequestId).doOnAfterSuccess(AcceptFriendshipRequestCallback(this, userId))
    /**
     * Verifies the signed-in user's profile (the profile verification screen); after
     * the answer the promoted users list reloads (VerifyUserProfileCallback).
     */
    fun verifyUserProfile(trainerName: String, welsaLix: String, level: Int, mainScreenshot: String,
                          profileScreenshot: String, welsaLixScreenshot: String, verified: Boolean): Single<BaseResponse> {
        return getRepository(0).verifyUserProfile(trainerName, welsaLix, level, mainScreenshot, profileScreenshot, welsaLixScreenshot, verified)
            .doOnAfterSuccess { VerifyUserProfileCallback(this).invoke() }
    }
}
