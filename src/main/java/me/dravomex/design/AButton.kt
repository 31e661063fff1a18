/*
 * Base for clickable ConstraintLayout buttons. Subclasses supply the height and padding, which are
 * applied on attach. A ripple foreground is set on API 23 and up, and alpha follows the enabled
 * state.
 */
package me.dravomex.design

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import me.pokemate.R

abstract class AButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    abstract val defaultHeight: Int
    abstract val paddingHorizontal: Int
    abstract val paddingVertical: Int

    /**
     * Lazy, so the alpha values are read from resources only when setEnabled first needs them.
     */
    private val alphaEnabled by lazy { ResourcesCompat.getFloat(resources, R.dimen.alpha_enabled) }
    private val alphaDisabled by lazy { ResourcesCompat.getFloat(resources, R.dimen.alpha_disabled) }

    init {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true)

        // Setting a foreground on a plain View is only available from API 23, so older devices get
        // no ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Applied here rather than in init because subclass overrides of these abstract values are
        // not yet initialized while the base constructor runs.
        minHeight = defaultHeight
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) alphaEnabled else alphaDisabled
    }
}
