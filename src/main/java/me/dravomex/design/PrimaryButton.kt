/*
 * Builds a call-to-action button by inflating a layout into itself and binding its text view and
 * its start and end icon views by hand. It then reads the text, start and end icons, and style
 * from XML attributes. The style picks the text appearance and, through the overridden size
 * getters, the height and padding. applyDrawable sets or clears an icon after construction and
 * shows or hides its view to match.
 */
package me.dravomex.design

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.PrimaryButtonBinding
import me.pokemate.R
import app.raid3.StyleableAttrs

/**
 * Primary call-to-action Button with a text and optional start and end icons.
 * Its style selects the size: 0 normal, 1 small, 2 extra small.
 */
class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : AButton(context, attrs, 0, 0) {
    private val binding: PrimaryButtonBinding
    /**
     * Takes the resolved attribute data directly as the colour int. It is loaded on first use,
     * which happens in the style setter during init.
     */
    private val colorShade100: Int by lazy {
        val typedValueColor = TypedValue()
        context.theme.resolveAttribute(R.attr.colorShade100, typedValueColor, true)
        typedValueColor.data
    }

    var style: Int = 0
        set(value) {
            field = value
            // Style 2 uses the Subtitle1 appearance and every other value uses the Button
            // appearance. Sizes for 1, 2 and the rest are chosen in the getters below.
            val textAppearance =
                if (value == 2) {
                    R.style.TextAppearance_DravoMex_Subtitle1
                } else {
                    R.style.TextAppearance_DravoMex_Button
                }

            // setTextAppearance(Int) exists only from API 23, so older versions use the overload
            // that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.tvText.setTextAppearance(textAppearance)
            } else {
                binding.tvText.setTextAppearance(context, textAppearance)
            }
            // The colour is set after the text appearance, which can carry its own colour, so
            // every style ends up with the shade colour.
            binding.tvText.setTextColor(colorShade100)
            invalidate()
        }

    var text: CharSequence?
        set(value) {
            binding.tvText.text = value
        }
        get() = binding.tvText.text

    init {
        (
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        ).inflate(R.layout.layout_button_primary, this)

        // Each child must exist in the inflated layout, the first missing one is reported
        val ivDrawableEnd: ImageView =
            ViewBindings.findChildViewById<ImageView>(this, R.id.ivDrawableEnd)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.ivDrawableEnd),
                )
        val ivDrawableStart: ImageView =
            ViewBindings.findChildViewById<ImageView>(this, R.id.ivDrawableStart)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.ivDrawableStart),
                )
        val tvText: TextView =
            ViewBindings.findChildViewById<TextView>(this, R.id.tvText)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.tvText),
                )
        // binding has to be assigned before the text and style setters below run, because both of
        // them read it.
        binding = PrimaryButtonBinding(this, ivDrawableEnd, ivDrawableStart, tvText)

        setBackgroundResource(R.drawable.background_button_primary)

        val attrsArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.chipAttrs, 0, 0)
        // The indices refer to StyleableAttrs.chipAttrs: 1 is the text, 2 the start icon, 3 the
        // end icon and 4 the style, which defaults to 0. A missing text gives null.
        text = attrsArray.getString(1)
        style = attrsArray.getInt(4, 0)

        // A missing drawable attribute yields null and clears the icon. Unlike applyDrawable, this
        // leaves the ImageView's visibility as the layout set it.
        ivDrawableStart.setImageDrawable(attrsArray.getDrawable(2))
        ivDrawableEnd.setImageDrawable(attrsArray.getDrawable(3))
        attrsArray.recycle()
    }

    /**
     * These getters are evaluated on each read from the current style, so they follow later style
     * changes. Any value other than 1 or 2 falls back to the normal size.
     */
    override val defaultHeight: Int
        get() =
            when (style) {
                1 -> resources.getDimensionPixelSize(R.dimen.button_primary_small_height)
                2 -> resources.getDimensionPixelSize(R.dimen.button_primary_xsmall_height)
                else -> resources.getDimensionPixelSize(R.dimen.button_primary_normal_height)
            }

    override val paddingHorizontal: Int
        get() =
            when (style) {
                1 -> resources.getDimensionPixelSize(R.dimen.button_primary_small_padding_horizontal)
                2 -> resources.getDimensionPixelSize(R.dimen.button_primary_xsmall_padding_horizontal)
                else -> resources.getDimensionPixelSize(R.dimen.button_primary_normal_padding_horizontal)
            }
    override val paddingVertical: Int
        get() =
            when (style) {
                1 -> resources.getDimensionPixelSize(R.dimen.button_primary_small_padding_vertical)
                2 -> resources.getDimensionPixelSize(R.dimen.button_primary_xsmall_padding_vertical)
                else -> resources.getDimensionPixelSize(R.dimen.button_primary_normal_padding_vertical)
            }

    fun applyDrawable(
        view: ImageView,
        @DrawableRes drawableRes: Int,
    ) {
        // Resource id 0 means no icon: the image is cleared and the view is removed from the
        // layout with GONE. Any other id loads the drawable and makes the view visible.
        if (drawableRes == 0) {
            view.setImageDrawable(null)
            view.visibility = View.GONE
        } else {
            view.setImageDrawable(
                ContextCompat.getDrawable(context, drawableRes),
            )
            view.visibility = View.VISIBLE
        }
    }

    @Suppress("PublicApiImplicitType")
    fun setDrawableEnd(
        @DrawableRes drawableRes: Int,
    ) {
        applyDrawable(binding.ivDrawableEnd, drawableRes)
    }

    @Suppress("PublicApiImplicitType")
    fun setDrawableStart(
        @DrawableRes drawableRes: Int,
    ) {
        applyDrawable(binding.ivDrawableStart, drawableRes)
    }
}
