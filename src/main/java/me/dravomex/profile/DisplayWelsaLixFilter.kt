/*
 * Answers true only for non-null text with a non-whitespace character.
 */
package me.dravomex.profile

object DisplayWelsaLixFilter :
    (String?) -> Boolean {

    override fun invoke(p0: String?): Boolean {
        return p0 != null && !p0.isBlank()
    }
}
