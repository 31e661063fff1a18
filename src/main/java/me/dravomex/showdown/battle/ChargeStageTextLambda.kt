/*
 * Turns a charge stage into a localized label wrapped as a string description, with its own
 * resource for each stage above Normal.
 */
package me.dravomex.showdown.battle

import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.ResourceStringDesc as ResourceDesc

object ChargeStageTextLambda : (ChargedMoveStage) -> ResourceDesc? {
    override fun invoke(p1: ChargedMoveStage): ResourceDesc? {
        // Covers every stage, and Normal yields null, so no text is shown.
        val textRes = when (p1) {
            ChargedMoveStage.Normal -> null
            ChargedMoveStage.Nice -> StringIds.chargeStagePartial
            ChargedMoveStage.Great -> StringIds.chargeStageAlmostReady
            ChargedMoveStage.Excellent -> StringIds.chargeStageReady
        }

        // The safe call passes the null from Normal through instead of building a description.
        return textRes?.desc()
    }
}
