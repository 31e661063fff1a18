package me.dravomex.showdown.battle

/**
 * Maps a charged move progress value to its ChargedMoveStage
 */
object ChargedMoveStageMapper : (Int) -> ChargedMoveStage {
    /**
     * Below 33 is Normal, 33 to 65 Nice, 66 to 98 Great, 99 and up Excellent.
     */
    override fun invoke(progress: Int): ChargedMoveStage {
        return when {
            progress < 33 -> ChargedMoveStage.Normal
            progress < 66 -> ChargedMoveStage.Nice
            progress < 99 -> ChargedMoveStage.Great
            else -> ChargedMoveStage.Excellent
        }
    }
}
