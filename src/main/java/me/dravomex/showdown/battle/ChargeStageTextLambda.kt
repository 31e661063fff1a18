package me.dravomex.showdown.battle

import app.icons.StringIds
import strings.resolve
import text.ResourceDesc

object ChargeStageTextLambda : (ChargedMoveStage) -> ResourceDesc? {
    override fun invoke(p1: ChargedMoveStage): ResourceDesc? {
        // Covers every stage, and NONE yields null, so no text is shown.
        val textRes = when (p1) {
            ChargedMoveStage.NONE -> null
            ChargedMoveStage.PARTIAL_CHARGE -> StringIds.chargeStagePartial
            ChargedMoveStage.ALMOST_READY -> StringIds.chargeStageAlmostReady
            ChargedMoveStage.FULL -> StringIds.chargeStageReady
        }

        return textRes?.resolve()
    }
}
