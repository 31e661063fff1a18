/*
 * Turns a click on a join request's accept button into a server call that answers the request with
 * ClanJoinAction.ACCEPTED. The reference is bound to a ClanInfoViewModel passed in as receiver.
 * invoke reads that view model's clanManager and clanId, builds the request pipeline and
 * subscribes to it, handing the view model's callbacks for start, finish, error and success to it.
 */
package me.dravomex.clan.info

import com.badoo.reaktive.single.d
import app.functional.UnaryFunction
import gb.h_2
import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.clan.AcceptClanJoinRequestHandler
import me.dravomex.extensions.doOnAfterSuccessfulResponse
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.network.model.ClanJoinAction
import me.dravomex.network.model.ClanJoinRequestItem
import reactive.ReactiveSingles
import reactive.SingleCollector
import reactive.SingleSubscriptions

class AcceptJoinRequestRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ClanInfoViewModel::class.java, "onRequestAcceptButtonClicked",
    "onRequestAcceptButtonClicked(Lme/dravomex/network/model/ClanJoinRequestItem;)V", 0
), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val item = o as ClanJoinRequestItem
        val viewModel = receiver as ClanInfoViewModel
        val requestId = item.id
        // A request item without an id is ignored: no call is made and none of the callbacks run.
        if (requestId != null) {
            val clanManager = viewModel.clanManager
            // clanId is read once here, so the handler that runs after a successful response gets
            // the clan the view model held at the moment of the click.
            val clanId = viewModel.clanId
            // Accepts the request through the clan manager and reports start, end, error and success to the view model
            SingleSubscriptions.subscribe(
                SingleCollector.withStart(
                    ReactiveSingles.scheduled(
                        doOnAfterSuccessfulResponse(
                            singleSubscribeComputation(
                                clanManager.api.respondToJoinRequest(requestId, ClanJoinAction.ACCEPTED)
                            ),
                            AcceptClanJoinRequestHandler(clanManager, clanId)
                        )
                    ),
                    AcceptRequestOnStart(viewModel, requestId)
                ).d(AcceptRequestOnFinish(viewModel, requestId)),
                false,
                null,
                AcceptRequestOnError(viewModel),
                AcceptRequestOnSuccess(viewModel, item)
            )
        }
        // The same value is returned whether or not a request was sent.
        return h_2.a
    }
}
