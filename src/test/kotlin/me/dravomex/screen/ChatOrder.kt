package me.dravomex.screen

import android.view.View
import android.widget.TextView

/** Test support: where the text [text] is shown under this view, as the distance of its top from the window's top (a chat's order on screen). */
fun View.textTop(text: String): Int =
    allViews().single { it is TextView && it.isShown && it.text.toString() == text }.let { IntArray(2).apply(it::getLocationInWindow)[1] }
