/*
 * Holds observable load states for the user's clans and for clans and channels by id, each
 * starting as Resource.ResourceEmpty, and refreshes them from ClanRepository. State holders are
 * created on first lookup and then reused, so a screen can observe a clan or channel before it is
 * loaded, and later loads land in the same holder. Each load disposes the previous subscription
 * for the same key before starting a new one, so at most one load is tracked per key. The kick,
 * leave and join-reply actions each pair a repository call with a follow-up action object that is
 * given this store.
 */
package app.clan

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.subscribe
import me.dravomex.clan.AcceptClanJoinRequestAction
import me.dravomex.clan.ClanRepository
import me.dravomex.clan.DenyClanJoinRequestAction
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.network.model.ClanJoinAction
import me.dravomex.network.model.ClanJoinRequestItem
import me.dravomex.clan.KickTrainerAction
import me.dravomex.clan.KickUserCall
import me.dravomex.clan.LeaveClanAction
import me.dravomex.clan.LeaveClanCall
import me.dravomex.extensions.doOnAfterSuccessfulResponse
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.ChannelResponse
import me.dravomex.network.model.ClanResponse
import me.dravomex.network.model.UserClanListResponse
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue

class ClanStore(
    val repository: ClanRepository
) {

    /**
     * Backing state for userClansState; within this class only loadUserClans writes to it.
     */
    private val _userClansState: ObservableValue<Resource<UserClanListResponse>> =
        AtomicObservableValue<Resource<UserClanListResponse>>(Resource.ResourceEmpty)

    /** Observable state of the user's clans. */
    val userClansState: ObservableValue<Resource<UserClanListResponse>> get() = _userClansState

    private var userClansSubscription: Disposable? = null

    /**
     * Load subscriptions and state holders sit in separate maps keyed by the same clan id, so an
     * entry in clanStates can exist before any subscription does.
     */
    private val clanSubscriptions = mutableMapOf<String, Disposable>()
    private val clanStates = mutableMapOf<String, ObservableValue<Resource<ClanResponse>>>()

    private val channelSubscriptions = mutableMapOf<String, Disposable>()
    val channelStates = mutableMapOf<String, ObservableValue<Resource<ChannelResponse>>>()

    fun channelState(channelId: String): ObservableValue<Resource<ChannelResponse>> =
        channelStates.getOrPut(channelId) {
            AtomicObservableValue<Resource<ChannelResponse>>(Resource.ResourceEmpty)
        }

    fun clanState(clanId: String): ObservableValue<Resource<ClanResponse>> =
        clanStates.getOrPut(clanId) {
            AtomicObservableValue<Resource<ClanResponse>>(Resource.ResourceEmpty)
        }

    /**
     * Disposes the earlier load for this channel first, so calling this twice keeps only the
     * second subscription; channelState supplies the holder and creates it if needed.
     */
    fun loadChannel(channelId: String) {
        channelSubscriptions[channelId]?.dispose()
        channelSubscriptions[channelId] = channelState(channelId).updateBy(
            repository.getClanChannel(channelId)
        )
    }

    fun loadClan(clanId: String) {
        clanSubscriptions[clanId]?.dispose()
        clanSubscriptions[clanId] = clanState(clanId).updateBy(
            repository.getClan(clanId)
        )
    }

    fun loadUserClans() {
        userClansSubscription?.dispose()
        userClansSubscription =
            _userClansState.updateBy(repository.getUserClans())
    }

    /**
     * Returns the chain without subscribing to it, so the kick call runs only once a caller
     * subscribes; leaveClan works the same way.
     */
    fun kickTrainer(clanId: String, userId: Int, permanentKick: Boolean) =
        singleFromFunction(KickUserCall(repository, clanId, userId, permanentKick)).doOnAfterSuccessfulResponse(KickTrainerAction(this, clanId))

    /**
     * Answers a join request (denied when [deny]); once it succeeds the clan and the user's clans
     * are loaded again. A request without an id is not sent.
     */
    fun respondToJoinRequest(clanId: String, request: ClanJoinRequestItem, deny: Boolean) {
        val requestId = request.joinRequestId ?: return
        repository.replyClanJoinRequest(requestId, if (deny) ClanJoinAction.DENIED else ClanJoinAction.ACCEPTED)
            .doOnAfterSuccessfulResponse(if (deny) DenyClanJoinRequestAction(this, clanId) else AcceptClanJoinRequestAction(this, clanId))
            .singleSubscribeComputation()
            .subscribe()
    }

    /** The clan calls themselves, as the clan info's join request answers send them. */
    val api: ClanRepository get() = repository

    fun leaveClan(clanId: String) =
        singleFromFunction(LeaveClanCall(repository, clanId)).doOnAfterSuccessfulResponse(LeaveClanAction(this, clanId))
}
