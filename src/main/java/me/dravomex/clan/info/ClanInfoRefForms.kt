package me.dravomex.clan.info

import app.functional.UnaryFunction
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import me.dravomex.network.model.ClanInfo
import me.dravomex.network.model.ClanJoinRequestItem

// The names the clan info's bound references (AcceptJoinRequestRef, MemberKickActionRef, …) and OnDataLoaded3 call, over
// the members and classes that are in.

/** A join request's id, as the accept and deny references read it. */
val ClanJoinRequestItem.id: String? get() = joinRequestId

/** The clan's name, or null while no clan is loaded. */
val ClanInfo?.name: String? get() = this?.name

/** dispatchEvent under the short name the references call it by, for the events written as one-argument functions. */
fun <T : Any> EventsDispatcher<T>.b(event: UnaryFunction<Any?, Any?>) = dispatchEvent { event.invoke(this) }

/** The same for the events written as `(ViewEvents) -> Unit`. */
fun <T : Any> EventsDispatcher<T>.b(event: (T) -> Unit) = dispatchEvent(event)

// The accept reference's start, finish, error and success steps.
internal typealias AcceptRequestOnStart = AcceptRequestAddCollapsed
internal typealias AcceptRequestOnFinish = AcceptRequestRemoveCollapsed
internal typealias AcceptRequestOnError = AcceptRequestFailure
internal typealias AcceptRequestOnSuccess = AcceptRequestResponseHandler

// The deny reference's.
internal typealias DenyRequestOnStart = DenyRequestStarted
internal typealias DenyRequestOnFinish = DenyRequestFinished
internal typealias DenyRequestOnError = DenyNetworkErrorHandler
internal typealias DenyRequestOnSuccess = DenyRequestResponseHandler

/** A member's "Kick" action: the kick dialog (kick, or kick and ban). */
typealias KickActionClickedEvent = OnKickActionClicked1

/** A member's "Profile" action: the member's profile. */
internal typealias ProfileActionClickedEvent = ProfileActionNotice

/** The positive button of the dialog OnDataLoaded3 shows: shares the clan (ShareClanAfterLoad, the view model's one zero-argument action). */
internal class OnDataLoaded3_1(private val model: ClanInfoViewModel) : () -> Unit {
    override fun invoke() {
        ShareClanAfterLoad(model).invoke()
    }
}
