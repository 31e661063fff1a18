package me.dravomex.showdown.battle

object ChargedMove2ButtonChargeRatioLambda : (Double?) -> Double {
    override fun invoke(p1: Double?): Double {
        // Fractional part of the charge: progress towards the next full charge
        return if (p1 != null) {
            // For example, 2.4 gives 0.4, and null counts as no charge.
            p1 - p1.toInt()
        } else {
            0.0
        }
    }
}
