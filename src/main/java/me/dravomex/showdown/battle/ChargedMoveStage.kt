package me.dravomex.showdown.battle

/** How well a charged move was charged; [value] is the charge stage sent with the finished move. */
enum class ChargedMoveStage(val value: Int) {
    Normal(0),
    Nice(1),
    Great(2),
    Excellent(3),
}
