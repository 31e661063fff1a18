/*
 * Returns true only for a non-null string with at least one non-whitespace character, so null, ""
 * and " " give false.
 */
package me.dravomex.publish.publish

object DisplaySecondChargedMoveFieldMapper : (String?) -> Boolean {
    override fun invoke(input: String?): Boolean {
        return !input.isNullOrBlank()
    }

}
