/*
 * Event callback that makes the AutoJoinEvents receiver show an alert dialog with the video
 * discount title, the message and a single OK button. As a data object, it is one shared,
 * stateless instance.
 */
package me.dravomex.raid.autojoin

import alert.support.DialogDefinition
import me.dravomex.raid.autojoin.AutoJoinAdditionalCriteriaViewModel.AutoJoinEvents
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as asResString

data object VideoDiscountOptionObserverEvent : (AutoJoinEvents) -> Unit {
    override fun invoke(events: AutoJoinEvents) {
        events.showAlertDialog(
            DialogDefinition(
                StringIds.rn_video_discount_title.asResString(),
                StringIds.rn_video_discount_message.asResString(),
                StringIds.ok_button.asResString()
            )
        )
    }
}
