package me.dravomex.raid.create

/**
 * Negates the option state. A null or non-Boolean value throws.
 */
object MostlyHighRatedGuestsOptionInverter : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return !(p1 as Boolean)
    }
}
