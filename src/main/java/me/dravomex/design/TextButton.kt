/*
 * Builds a text-only button by inflating a text view and two icons into itself and setting them up
 * from StyleableAttrs.chipAttrs, where index 0 is read as a text color. The style value chooses
 * the text appearance and the small or xsmall height and paddings, and changing it keeps whatever
 * text color was in effect. Icons are set by drawable resource ID, with 0 hiding the icon, and
 * icon tints are resolved from theme attributes by ID.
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
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.TextButtonBinding
import me.pokemate.R
import app.raid3.StyleableAttrs

/**
 * Text-only button with optional start/end icons whose tint can be set from theme attributes.
 */
class TextButton(context: Context, attrs: AttributeSet?) : AButton(context, attrs, 0, 0) {
    /**
     * Only two codes exist here, and any value other than STYLE_XSMALL uses the small appearance
     * and dimensions.
     */
    companion object {
        const val STYLE_SMALL = 1
        const val STYLE_XSMALL = 2
    }

    /**
     * Resolved on first use, with references followed; here it only serves as the fallback text
     * color when index 0 is absent.
     */
    private val colorPrimary by lazy {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimary, value, true)
        value.data
    }
    /**
     * Inflated into this view and bound one child at a time; missingId tracks the lookup in
     * progress, so the exception names the first child not found.
     */
    private val binding: TextButtonBinding = run {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.layout_button_text, this)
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
                    return@run TextButtonBinding(this, ivDrawableEnd, ivDrawableStart, tvText)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * The default is stored without running the setter; init assigns the attribute value to apply
     * it.
     */
    var style = STYLE_SMALL
        set(value) {
            field = value
            // The color is captured before the appearance is applied, because an appearance can
            // set its own color, and restored after, so a custom color such as the one from index
            // 0 survives a style change.
            val textColor = getTextColor()
            val textAppearance = when (style) {
                STYLE_XSMALL -> R.style.TextAppearance_DravoMex_Subtitle1
                else -> R.style.TextAppearance_DravoMex_Button
            }
            // The single-argument overload exists only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                binding.tvText.setTextAppearance(textAppearance)
            else binding.tvText.setTextAppearance(context, textAppearance)
            setTextColor(textColor)
            invalidate()
        }

    var text: CharSequence?
        get() = binding.tvText.text
        set(value) {
            binding.tvText.text = value
        }

    init {
        setBackgroundResource(R.drawable.background_button_text)
        val array = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.chipAttrs, 0, 0)

        text = array.getString(1)
        style = array.getInt(4, STYLE_SMALL)
        // Runs after style so the appearance cannot replace it; the attribute color wins, falling
        // back to colorPrimary.
        setTextColor(array.getColor(0, colorPrimary))
        binding.ivDrawableStart.setImageDrawable(array.getDrawable(2))
        binding.ivDrawableEnd.setImageDrawable(array.getDrawable(3))

        array.recycle()
    }

    fun setTextColor(value: Int) {
        binding.tvText.setTextColor(value)
    }

    fun getTextColor(): Int {
        return binding.tvText.currentTextColor
    }

    /**
     * Recomputed on each read. For example, style 2 gives button_text_xsmall_height in pixels, and
     * anything else gives the small height.
     */
    override val defaultHeight: Int
        get() = if (style == STYLE_XSMALL) resources.getDimensionPixelSize(R.dimen.button_text_xsmall_height)
        else resources.getDimensionPixelSize(R.dimen.button_text_small_height)

    override val paddingHorizontal: Int
        get() = if (style == STYLE_XSMALL) resources.getDimensionPixelSize(R.dimen.button_text_xsmall_padding_horizontal)
        else resources.getDimensionPixelSize(R.dimen.button_text_small_padding_horizontal)

    override val paddingVertical: Int
        get() = if (style == STYLE_XSMALL) resources.getDimensionPixelSize(R.dimen.button_text_xsmall_padding_vertical)
        else resources.getDimensionPixelSize(R.dimen.button_text_small_padding_vertical)

    fun setDrawableEnd(@DrawableRes drawableRes: Int) {
        setImageDrawableRes(binding.ivDrawableEnd, drawableRes)
    }

    fun setDrawableEndTint(@AttrRes attr: Int) {
        setImageTintAttr(binding.ivDrawableEnd, attr)
    }

    fun setDrawableStart(@DrawableRes drawableRes: Int) {
        setImageDrawableRes(binding.ivDrawableStart, drawableRes)
    }

    fun setDrawableStartTint(@AttrRes attrId: Int) {
        setImageTintAttr(binding.ivDrawableStart, attrId)
    }

    /**
     * An ID of 0 clears the icon and makes it GONE; any other ID loads the drawable and makes it
     * VISIBLE.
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

    /**
     * Looks the attribute up in the icon's own theme, following references, and uses the resolved
     * data as a single color for every state.
     */
    fun setImageTintAttr(view: ImageView, @AttrRes attrId: Int) {
        val value = TypedValue()
        view.context.theme.resolveAttribute(attrId, value, true)
        view.imageTintList = ColorStateList.valueOf(value.data)
    }
}
