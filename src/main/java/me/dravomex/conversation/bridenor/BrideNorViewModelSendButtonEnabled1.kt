/*
 * Predicate that allows sending only for non-null input that is not blank, so "   " gives false.
 */
package me.dravomex.conversation.bridenor

object BrideNorViewModelSendButtonEnabled1 :

    (String?) -> Boolean {
    override fun invoke(input: String?): Boolean = input.isNullOrBlank().not()
}
