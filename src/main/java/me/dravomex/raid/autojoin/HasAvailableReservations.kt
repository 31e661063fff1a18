/*
 * Returns true for any non-null list, even an empty one, and false only for null.
 */
package me.dravomex.raid.autojoin

object HasAvailableReservations : (List<*>?) -> Boolean {
    override fun invoke(reservations: List<*>?): Boolean {
        return reservations != null
    }
}
