/*
 * A function object that takes an item and a Long, ignores the Long and returns the item
 * unchanged.
 */
package me.dravomex.extensions

object AsObservableFunction: (Any?, Long) -> Any? {
    override operator fun invoke(item: Any?, value: Long): Any? = item
}
