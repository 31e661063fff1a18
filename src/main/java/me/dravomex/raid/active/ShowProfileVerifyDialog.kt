/*
 * Event block that shows the profile verification dialog and picks one of two message strings by
 * the running app. It passes ProfileVerifyDismissAction as onConfirm, so confirming leads on to
 * the tip. It then stamps the dialog's last-shown time and logs pt_profile_verify_dialog_shown.
 */
package me.dravomex.raid.active

import me.dravomex.app.App
import app.core2.AppState
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.desc as asResourceDesc

class ShowProfileVerifyDialog(private val viewModel: ActiveRaidsTabViewModel) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        // The when is an expression with no else branch, so it must list every App value; adding a
        // value stops compilation until it gets a branch here.
        viewEvents.showBrideNorDialog(StringIds.profileVerifyTitle.desc(), when(AppState.currentApp) {
            App.PokeZone -> StringIds.profileVerifyMessage.desc()
            App.PriveZo, App.PokeRaid -> StringIds.profileVerifyMessageAlternate.desc()
            App.PokeMate -> StringIds.profileVerifyMessage.desc()
            App.PokeBattle -> StringIds.profileVerifyMessageAlternate.desc()
        }, StringIds.profileVerifyAction.asResourceDesc(), ProfileVerifyDismissAction(viewModel))
        viewModel.alertManager.let{ it.alertPreferences.profileVerificationAlertLastShownTimestamp = it.dateFormatting.getCurrentTime() }
        viewModel.tracker.analytics.logEvent("pt_profile_verify_dialog_shown")
    }
}
