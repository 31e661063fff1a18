/*
 * Builds a secondary button by inflating a text view and start and end icons into itself, then
 * setting them up from StyleableAttrs.chipAttrs during construction. The style value picks the
 * text appearance and the height and paddings this class overrides from AButton. setError switches
 * the text color, icon tint and background between the theme's primary and error colors. Order
 * matters: binding must exist before init runs, and init applies style before setError so that the
 * error color is the one left on the text.
 */
package me.dravomex.design

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.SecondaryButtonBinding
import me.pokemate.R
import app.raid3.StyleableAttrs

/**
 * Secondary button with a text label, optional start/end icons and an error state.
 */
class SecondaryButton(context: Context, attrs: AttributeSet?) : AButton(context, attrs, 0, 0) {
    /**
     * Style codes are read from attribute index 4, and any other value falls to the else branch of
     * every when below, as STYLE_NORMAL does.
     */
    companion object {
        const val STYLE_NORMAL = 0
        const val STYLE_SMALL = 1
        const val STYLE_XSMALL = 2
    }

    /**
     * The initializer stores STYLE_NORMAL without running the setter, so the text appearance is
     * first applied when init assigns the attribute value.
     */
    var style = STYLE_NORMAL
        set(value) {
            field = value
            val textAppearance = when (style) {
                STYLE_XSMALL -> R.style.TextAppearance_DravoMex_Subtitle1
                else -> R.style.TextAppearance_DravoMex_Button
            }
            // The single-argument setTextAppearance exists only from API 23, so older devices use
            // the Context overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                binding.tvText.setTextAppearance(textAppearance)
            else binding.tvText.setTextAppearance(context, textAppearance)
            // A text appearance can carry its own color, so the primary color is set again
            // afterwards; this also overwrites any error color set earlier.
            binding.tvText.setTextColor(colorPrimary)
            invalidate()
        }
    private val colorPrimary by lazy {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimary, value, true)
        value.data
    }

    private val colorError by lazy {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.colorBrandError, value, true)
        value.data
    }

    /**
     * Read from index 5 in init before setError is called, so the first call already knows whether
     * to tint; when false, the icons keep their own colors in both states.
     */
    private var tintIcons = true
    /**
     * Inflating with this view as the root attaches the children to it, then each child is looked
     * up in turn. missingId holds the ID of the lookup in progress, so if ivDrawableEnd is found
     * but ivDrawableStart is not, the message names ivDrawableStart.
     */
    private val binding: SecondaryButtonBinding = run {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.layout_button_secondary, this)
        // Bind the inflated child views; the first one not found is reported
        var missingId = R.id.ivDrawableEnd
        val ivDrawableEnd = ViewBindings.findChildViewById<ImageView>(this, R.id.ivDrawableEnd)
        if (ivDrawableEnd != null) {
            missingId = R.id.ivDrawableStart
            val ivDrawableStart = ViewBindings.findChildViewById<ImageView>(this, R.id.ivDrawableStart)
            if (ivDrawableStart != null) {
                missingId = R.id.tvText
                val tvText = ViewBindings.findChildViewById<TextView>(this, R.id.tvText)
                if (tvText != null) {
                    return@run SecondaryButtonBinding(this, ivDrawableEnd, ivDrawableStart, tvText)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    var text: CharSequence?
        get() = binding.tvText.text
        set(value) {
            binding.tvText.text = value
        }

    /**
     * Runs after binding is built, since text, style and the icons all write through it.
     */
    init {
        // The normal background goes first; setError below swaps in the error one when index 0 is
        // true.
        setBackgroundResource(R.drawable.background_button_secondary)
        val array = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.chipAttrs, 0, 0)

        text = array.getString(1)
        style = array.getInt(4, STYLE_NORMAL)
        // Drawables from attributes are set directly, so, unlike setImageDrawableRes, they do not
        // change the icon's visibility.
        binding.ivDrawableStart.setImageDrawable(array.getDrawable(2))
        binding.ivDrawableEnd.setImageDrawable(array.getDrawable(3))
        tintIcons = array.getBoolean(5, true)
        setError(array.getBoolean(0, false))

        // The TypedArray is returned for reuse once all indices are read.
        array.recycle()
    }

    /**
     * Recomputed from the current style on each read. For example, style 1 yields
     * button_secondary_small_height in pixels, and unknown codes get the normal height.
     */
    override val defaultHeight: Int
        get() = when (style) {
            STYLE_SMALL -> resources.getDimensionPixelSize(R.dimen.button_secondary_small_height)
            STYLE_XSMALL -> resources.getDimensionPixelSize(R.dimen.button_secondary_xsmall_height)
            else -> resources.getDimensionPixelSize(R.dimen.button_secondary_normal_height)
        }

    override val paddingHorizontal: Int
        get() {
            return when (style) {
                STYLE_SMALL -> resources.getDimensionPixelSize(R.dimen.button_secondary_small_padding_horizontal)
                STYLE_XSMALL -> resources.getDimensionPixelSize(R.dimen.button_secondary_xsmall_padding_horizontal)
                else -> resources.getDimensionPixelSize(R.dimen.button_secondary_normal_padding_horizontal)
            }
        }

    override val paddingVertical: Int
        get() {
            return when (style) {
                STYLE_SMALL -> resources.getDimensionPixelSize(R.dimen.button_secondary_small_padding_vertical)
                STYLE_XSMALL -> resources.getDimensionPixelSize(R.dimen.button_secondary_xsmall_padding_vertical)
                else -> resources.getDimensionPixelSize(R.dimen.button_secondary_normal_padding_vertical)
            }
        }

    /**
     * Applies one color to the text and, when tintIcons is true, to both icons, then swaps the
     * background drawable; false restores colorPrimary and the normal background.
     */
    fun setError(error: Boolean) {
        if (error) {
            binding.tvText.setTextColor(colorError)
            if (tintIcons) {
                binding.ivDrawableStart.imageTintList = ColorStateList.valueOf(colorError)
                binding.ivDrawableEnd.imageTintList = ColorStateList.valueOf(colorError)
            }
            setBackgroundResource(R.drawable.background_button_secondary_error)
        } else {
            binding.tvText.setTextColor(colorPrimary)
            if (tintIcons) {
                binding.ivDrawableStart.imageTintList = ColorStateList.valueOf(colorPrimary)
                binding.ivDrawableEnd.imageTintList = ColorStateList.valueOf(colorPrimary)
            }
            setBackgroundResource(R.drawable.background_button_secondary)
        }
    }

    fun setDrawableEnd(@DrawableRes drawableRes: Int) {
        setImageDrawableRes(binding.ivDrawableEnd, drawableRes)
    }

    fun setDrawableStart(@DrawableRes drawableRes: Int) {
        setImageDrawableRes(binding.ivDrawableStart, drawableRes)
    }

    /**
     * A resource ID of 0 means no icon, so the drawable is cleared and the view becomes GONE and
     * takes no space; any other ID loads the drawable and makes the view visible.
     */
    fun setImageDrawableRes(view: ImageView, @DrawableRes drawableRes: Int) {
        if (drawableRes == 0) {
            view.setImageDrawable(null)
            view.visibility = GONE
        } else {
            view.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
            view.visibility = VISIBLE
        }
    }
}
