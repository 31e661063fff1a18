/*
 * Shows an icon with a text label beside it in a ConstraintLayout built in code, and exposes only
 * the label text and the icon drawable.
 */
package app.raid3

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

class IconLabelView protected constructor(context: Context) : ConstraintLayout(context) {

    private lateinit var label: TextView
    private lateinit var icon: ImageView

    init {
        // The icon sits at the start and the label follows it, both centred vertically.
        icon = ImageView(context).apply { id = generateViewId() }
        label = TextView(context)
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            startToStart = LayoutParams.PARENT_ID; topToTop = LayoutParams.PARENT_ID; bottomToBottom = LayoutParams.PARENT_ID
        })
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            startToEnd = icon.id; topToTop = LayoutParams.PARENT_ID; bottomToBottom = LayoutParams.PARENT_ID
        })
    }

    var text: CharSequence
        get() {
            return label.text
        }
        set(value) {
            label.text = value
        }

    fun setDrawable(@DrawableRes iconResource: Int) {
        // Loads the resource with no theme and replaces any icon set earlier.
        icon.setImageDrawable(ResourcesCompat.getDrawable(resources, iconResource, null))
    }
}
