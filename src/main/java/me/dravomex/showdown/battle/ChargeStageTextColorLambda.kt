package me.dravomex.showdown.battle

object ChargeStageTextColorLambda : (ChargedMoveStage) -> String {
    override fun invoke(p1: ChargedMoveStage): String {
        // Every other stage falls back to the default colour.
        return when (p1) {
            ChargedMoveStage.ALMOST_READY -> "#FFCA00"
            ChargedMoveStage.FULL -> "#E3974A"
            else -> "#FFFFFF"
        }
    }
}
