/*
 * Negates its input, so true gives false and false gives true.
 */
package me.dravomex.conversation.bridenor

object BrideNorViewModelDisplayInputField1 : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean = !p1
}
