/*
 * Value type for a billing period made of a unit count and a PeriodUnit; two periods are equal
 * only when both the count and the unit match, and hashCode mixes the same two fields.
 */
package app.billing

import me.dravomex.iab.PeriodUnit

class BillingPeriod(
        val numberOfUnits: Int,
        val unit: PeriodUnit
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BillingPeriod) {
            return false
        }
        if (numberOfUnits != other.numberOfUnits) {
            return false
        }
        return unit == other.unit
    }

    override fun hashCode(): Int {
        // For 3 units, result is 93 before the unit's hash is added.
        val result = numberOfUnits * 31
        return unit.hashCode() + result
    }

    override fun toString(): String {
        return "Period(numberOfUnits=$numberOfUnits, unit=$unit)"
    }
}
