package me.dravomex.utils

/**
 * The view model of one list row; the list hands it the row's item.
 */
interface ItemViewModel<T> {
    fun setItem(value: T?)
}
