package me.dravomex.raid.active

import appinfo.App
import app.core2.AppState
import app.icons.StringIds
import observable.asResourceDesc

class ShowProfileVerifyDialog(private val viewModel: ActiveRaidsTabViewModel) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        // This when is an expression over every App value, so a new App value must be covered here
        // before it compiles.
        viewEvents.showBrideNorDialog(StringIds.profileVerifyTitle.asResourceDesc(), when(AppState.getCurrentApp()) {
            App.POKE -> StringIds.profileVerifyMessage.asResourceDesc()
            App.PIXEL, App.CRESCENT -> StringIds.profileVerifyMessageAlternate.asResourceDesc()
            App.MAGIKARP -> StringIds.profileVerifyMessage.asResourceDesc()
            App.ZUPPETA -> StringIds.profileVerifyMessageAlternate.asResourceDesc()
        }, StringIds.profileVerifyAction.asResourceDesc(), ProfileVerifyDismissAction(viewModel))
        viewModel.alertManager.let{ it.preferences.profileVerificationAlertLastShownTimestamp = it.clock.currentTime() }
        viewModel.tracker.analytics.logEvent("pt_profile_verify_dialog_shown")
    }
}
