package me.dravomex.showdown.battle

object ChargedMove1ButtonFilledAlphaLambda : (Double?, List<Float>) -> Float {
    override fun invoke(p1: Double?, p2: List<Float>): Float {
        // For example, 1.6 with four alphas reads p2[2], and with two alphas reads p2[1].
        val currentIndex = p1?.toInt() ?: 0
        // Uses the next step's alpha, staying on the last one once it is reached
        val fillIndex = if (currentIndex == p2.size - 1) {
            currentIndex
        } else {
            currentIndex + 1
        }

        return p2[fillIndex]
    }
}
