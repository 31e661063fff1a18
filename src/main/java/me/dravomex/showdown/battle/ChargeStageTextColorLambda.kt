package me.dravomex.showdown.battle

/**
 * Maps a charge stage to a hex colour string; every stage except Great and Excellent gets white.
 */
object ChargeStageTextColorLambda : (ChargedMoveStage) -> String {
    override fun invoke(p1: ChargedMoveStage): String {
        return when (p1) {
            ChargedMoveStage.Great -> "#FFCA00"
            ChargedMoveStage.Excellent -> "#E3974A"
            else -> "#FFFFFF"
        }
    }
}
