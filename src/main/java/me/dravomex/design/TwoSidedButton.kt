/*
 * Builds a button with start and end labels, an icon and a label for an old value, all inflated
 * into this view from one layout and filled from StyleableAttrs.layoutAttrs at construction. The
 * old value is drawn struck through. The height and paddings come from fixed dimension resources
 * rather than from a style.
 */
package me.dravomex.design

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.TwoSidedButtonBinding
import me.pokemate.R
import app.raid3.StyleableAttrs

/**
 * Button showing a start text, an end text with an icon and a struck-through old value.
 */
class TwoSidedButton(context: Context, attrs: AttributeSet?) : AButton(context, attrs, 0, 0) {
    /**
     * Each dimension is read once, on first access, and truncated by toInt, so 47.6px becomes 47.
     */
    override val defaultHeight: Int by lazy { resources.getDimension(R.dimen.button_two_sided_height).toInt() }
    override val paddingVertical: Int by lazy { resources.getDimension(R.dimen.button_two_sided_padding_vertical).toInt() }

    override val paddingHorizontal: Int by lazy { resources.getDimension(R.dimen.button_two_sided_padding_horizontal).toInt() }

    /**
     * Inflated into this view and bound in the order icon, old value, end text, start text;
     * missingId names the first of these not found in the thrown exception.
     */
    private val binding: TwoSidedButtonBinding = run {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.layout_button_two_sided, this)
        // Bind the inflated child views; the first one not found is reported
        var missingId = R.id.ivDrawable
        val ivDrawable = ViewBindings.findChildViewById<ImageView>(this, R.id.ivDrawable)
        if (ivDrawable != null) {
            missingId = R.id.tvOldValue
            val tvOldValue = ViewBindings.findChildViewById<TextView>(this, R.id.tvOldValue)
            if (tvOldValue != null) {
                missingId = R.id.tvTextEnd
                val tvTextEnd = ViewBindings.findChildViewById<TextView>(this, R.id.tvTextEnd)
                if (tvTextEnd != null) {
                    missingId = R.id.tvTextStart
                    val tvTextStart = ViewBindings.findChildViewById<TextView>(this, R.id.tvTextStart)
                    if (tvTextStart != null) {
                        return@run TwoSidedButtonBinding(this, ivDrawable, tvOldValue, tvTextEnd, tvTextStart)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    var startText: CharSequence?
        get() = binding.tvTextStart.text
        set(value) {
            binding.tvTextStart.text = value
        }

    var endText: CharSequence?
        get() = binding.tvTextEnd.text
        set(value) {
            binding.tvTextEnd.text = value
        }

    var oldValueText: CharSequence?
        get() = binding.tvOldValue.text
        set(value) {
            binding.tvOldValue.text = value
        }

    init {
        // The OR keeps the flags already on the paint and only adds strike-through.
        binding.tvOldValue.paintFlags = binding.tvOldValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        setBackgroundResource(R.drawable.background_button_primary)
        val array = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.layoutAttrs, 0, 0)

        // The indices are read as 3 for the start text, 1 for the end text, 2 for the old value
        // and 0 for the icon; a missing string gives null, which leaves that label empty.
        startText = array.getString(3)
        endText = array.getString(1)
        oldValueText = array.getString(2)
        binding.ivDrawable.setImageDrawable(array.getDrawable(0))

        array.recycle()
    }

    /**
     * Loads the drawable by resource ID and leaves the icon's visibility as it is.
     */
    fun setDrawable(@DrawableRes drawableRes: Int) {
        binding.ivDrawable.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
    }
}
