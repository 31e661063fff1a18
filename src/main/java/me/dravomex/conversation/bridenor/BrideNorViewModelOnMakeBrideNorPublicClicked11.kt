/*
 * Starts the request that changes the room's privacy and wires its outcome to two callbacks. Both
 * callbacks share one failure dialog that is prepared up front.
 */
package me.dravomex.conversation.bridenor

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver
import com.badoo.reaktive.single.subscribe
import me.dravomex.conversation.bridenor.OnMakeBrideNorPublicConfirmed2 as BrideNorViewModelOnMakeBrideNorPublicConfirmed2

class BrideNorViewModelOnMakeBrideNorPublicClicked11(val viewModel: BrideNorViewModel) : () -> Unit {
    override fun invoke() {
        // The dialog is built before subscribing so the error and success callbacks receive the
        // same dialog instance to show on failure.
        val makeBrideNorPublicFailedDialog = DialogDefinition(
                StringResolver.resource(StringIds.makeBrideNorPublicFailedTitle),
                StringResolver.resource(StringIds.makeBrideNorPublicFailedMessage),
                StringResolver.resource(StringIds.okButtonLabel))
        // Passes false for roomId. onSuccess is the class imported under an alias, so it is really
        // OnMakeBrideNorPublicConfirmed2 and not a class in this package with that name.
        viewModel.raidManager.updateBrideNorPrivacy(viewModel.roomId, false).subscribe(
                onError = BrideNorViewModelOnMakeBrideNorPublicConfirmed1(viewModel, makeBrideNorPublicFailedDialog),
                onSuccess = BrideNorViewModelOnMakeBrideNorPublicConfirmed2(viewModel, makeBrideNorPublicFailedDialog))
    }
}
