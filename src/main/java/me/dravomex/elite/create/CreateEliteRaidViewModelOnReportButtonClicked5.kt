/*
 * Maps a gym creation response to analytics and UI events. Success opens the created gym's page or
 * finishes the screen. Each failure kind logs its own reason and shows a message.
 */
package me.dravomex.elite.create

import me.dravomex.elite.EliteRaidAnalytics
import me.dravomex.network.model.CreateGymResponse
import app.observable.StringResolver
import app.icons.StringIds

class CreateEliteRaidViewModelOnReportButtonClicked5(
    private val model: CreateEliteRaidViewModel
) : Function1<CreateGymResponse, kotlin.Unit> {
    override fun invoke(it: CreateGymResponse) {
        if (it.isSuccess) {
            model.analytics.analytics.logEvent("pt_gym_created")
            // If the response has no gymId, the screen just finishes instead of opening a page.
            model.events.dispatchEvent { it.gymId?.let { s -> openGymPage(s) } ?: finish() }
        } else when {
            // Result code 1 is logged as an invalid URL. Code 2 is logged as an existing
            // membership, which also closes the screen after its message. Other codes fall through
            // to the message checks.
            it.resultCode == 1 -> {
                model.analytics.onGymCreateFailed(EliteRaidAnalytics.GymCreateFailReason.InvalidUrl)
                model.events.dispatchEvent { showMessage(StringResolver.resource(StringIds.gymCreateFailed)) }
            }
            it.resultCode == 2 -> {
                model.analytics.onGymCreateFailed(EliteRaidAnalytics.GymCreateFailReason.AlreadyMember)
                model.events.dispatchEvent {
                    showMessage(StringResolver.resource(StringIds.alreadyMember))
                    finish()
                }
            }
            // A non-null server message is shown as raw text. Without one, the generic failure
            // text is used.
            it.message != null -> {
            model.analytics.onGymCreateFailed(
                    EliteRaidAnalytics.GymCreateFailReason.ServerErrorWithMessage
                )
            model.events.dispatchEvent { showMessage(StringResolver.raw(it.message)) }
        }
            else -> {
                model.analytics.onGymCreateFailed(EliteRaidAnalytics.GymCreateFailReason.ServerError)
                model.events.dispatchEvent { showMessage(StringResolver.resource(StringIds.gymCreateFailed)) }
            }
        }
    }
}
