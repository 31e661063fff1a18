package me.dravomex.utils

import alert.support.Bindable2

/**
 * The view model of one list row; the list hands it the row's item. The list adapters bind rows
 * through Bindable2, so binding a row sets its item.
 */
interface ItemViewModel<T> : Bindable2<T> {
    fun setItem(value: T?)

    override fun bind(item: T?) = setItem(item)
}
