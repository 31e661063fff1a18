/*
 * Paints a horizontal divider under selected RecyclerView rows, using the drawable from the given
 * resource id or, when none is given, from the theme's listDivider attribute.
 */
package me.dravomex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider below each list item for which [isDividerNeededForPosition] returns true.
 * @param dividerId optional drawable id to override the default style defined listDivider
 */
class DividerItemDecoration(context: Context, @DrawableRes dividerId: Int? = null, private val isDividerNeededForPosition: (Int) -> Boolean = { true }) : RecyclerView.ItemDecoration() {

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    private val divider: Drawable?

    init {
        divider = when (dividerId) {
            // The TypedArray is recycled right after index 0 is read; a theme without listDivider
            // gives a null divider, and onDraw then paints nothing.
            null -> context.obtainStyledAttributes(ATTRS).run {
                getDrawable(0).also { recycle() }
            }
            else -> ContextCompat.getDrawable(context, dividerId)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var bottom: Int
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            bottom = child.bottom + params.bottomMargin
            // Rows being removed can report RecyclerView.NO_POSITION, so the predicate may receive
            // -1.
            if (isDividerNeededForPosition(parent.getChildAdapterPosition(child))) {
                divider?.run {
                    // The bounds span the parent's padded width and start below the row's bottom
                    // margin; for example, bottom 200, margin 8 and height 2 give top 208 and
                    // bottom 210.
                    setBounds(left, bottom, right, bottom + intrinsicHeight)
                    draw(c)
                }
            }
        }
    }
}
