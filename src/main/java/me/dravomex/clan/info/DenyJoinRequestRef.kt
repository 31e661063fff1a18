package me.dravomex.clan.info

import com.badoo.reaktive.single.d
import app.functional.UnaryFunction
import gb.h_2
import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.clan.DenyClanJoinRequestHandler
import me.dravomex.extensions.doOnAfterSuccessfulResponse
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.network.model.ClanJoinAction
import me.dravomex.network.model.ClanJoinRequestItem
import reactive.ReactiveSingles
import reactive.SingleCollector
import reactive.SingleSubscriptions

/**
 * Bound reference to onRequestDenyButtonClicked. Arity 1 and the descriptor must match that
 * method's single ClanJoinRequestItem parameter.
 */
class DenyJoinRequestRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ClanInfoViewModel::class.java, "onRequestDenyButtonClicked",
    "onRequestDenyButtonClicked(Lme/dravomex/network/model/ClanJoinRequestItem;)V", 0
), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A null or non-ClanJoinRequestItem argument makes this cast throw.
        val item = o as ClanJoinRequestItem
        val viewModel = receiver as ClanInfoViewModel
        val requestId = item.id
        // A request with a null id is dropped without calling the API, so no start, finish, error
        // or success callback fires.
        if (requestId != null) {
            val clanManager = viewModel.clanManager
            val clanId = viewModel.clanId
            // Denies the request through the clan manager and reports start, end, error and success to the view model
            SingleSubscriptions.subscribe(
                SingleCollector.withStart(
                    ReactiveSingles.scheduled(
                        doOnAfterSuccessfulResponse(
                            singleSubscribeComputation(
                                clanManager.api.respondToJoinRequest(requestId, ClanJoinAction.DENIED)
                            ),
                            DenyClanJoinRequestHandler(clanManager, clanId)
                        )
                    ),
                    DenyRequestOnStart(viewModel, requestId)
                ).d(DenyRequestOnFinish(viewModel, requestId)),
                false,
                null,
                DenyRequestOnError(viewModel),
                DenyRequestOnSuccess(viewModel, item)
            )
        }
        return h_2.a
    }
}
