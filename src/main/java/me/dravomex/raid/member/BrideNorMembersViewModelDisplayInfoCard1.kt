/*
 * Returns the negation of a Boolean given as Any; non-Booleans fail the cast.
 */
package me.dravomex.raid.member

object BrideNorMembersViewModelDisplayInfoCard1 : (Any) -> Boolean {
    override fun invoke(it: Any) =
        !(it as Boolean)
}
