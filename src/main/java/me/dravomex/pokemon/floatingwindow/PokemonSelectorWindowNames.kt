package me.dravomex.pokemon.floatingwindow

import app.ui2.AbstractBindingListAdapter
import dev.icerock.moko.resources.desc.StringDesc

/**
 * The one-row header ([app.ui2.TwoSidedTextItem]) with the parameter names the Pokémon selector
 * windows use: the start text, the end text and what a click on the end text does.
 */
fun TwoSidedTextItem(leftTextRes: StringDesc?, rightTextRes: StringDesc? = null, onRightTextClick: (() -> Unit)? = null) =
    app.ui2.TwoSidedTextItem(leftTextRes, rightTextRes, onRightTextClick)

/**
 * The one-row header ([app.ui2.TwoSidedTextItem]) with the parameter names the suggested Pokémon
 * window uses: its title, the end text and what a click on the end text does.
 */
@JvmName("titledTwoSidedTextItem")
fun TwoSidedTextItem(title: StringDesc, textEnd: StringDesc? = null, onTextEndClicked: (() -> Unit)? = null) =
    app.ui2.TwoSidedTextItem(title, textEnd, onTextEndClicked)

/** The one-row text-and-icon adapter ([app.ui2.TextIconListAdapter]) with the parameter names the suggested Pokémon window uses. */
fun TextIconListAdapter(text: StringDesc?, iconResId: Int?, onClick: (() -> Unit)?) =
    app.ui2.TextIconListAdapter(text, iconResId, onClick)

/** Whether a one-row adapter shows its row ([AbstractBindingListAdapter.setHasItems]). */
var AbstractBindingListAdapter<*>.hasItems: Boolean
    get() = itemCount > 0
    set(value) = setHasItems(value)
