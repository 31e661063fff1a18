package app.raid3

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

class IconLabelView protected constructor(context: Context) : ConstraintLayout(context) {

    /**
     * Both views must be assigned before text or setDrawable is used, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var label: TextView
    private lateinit var icon: ImageView

    var text: CharSequence
        get() {
            return label.text
        }
        set(value) {
            label.text = value
        }

    fun setDrawable(@DrawableRes iconResource: Int) {
        // The null theme resolves the drawable without theme attributes.
        icon.setImageDrawable(ResourcesCompat.getDrawable(resources, iconResource, null))
    }
}
