/*
 * Resolves a theme attribute into a single-color ColorStateList built from the resolved
 * TypedValue's data.
 */
package app.theme

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.annotation.AttrRes

fun Context.getColorStateListByAttr(@AttrRes attr: Int): ColorStateList {
    with(TypedValue()) {
        theme.resolveAttribute(attr, this, true)
        return ColorStateList.valueOf(data)
    }
}
