/*
 * A composite button that inflates an image view and a progress spinner into this frame and drives
 * them from three values: emphasis style, interaction state and icon drawable. The style setter
 * swaps the background and the icon and spinner tints, the state setter toggles spinner visibility
 * and icon alpha, and the drawable setter stores the icon but only shows it outside Progress, so
 * leaving Progress restores it. The constructor applies XML attributes in the order style, state,
 * drawable. Clicks are forwarded to the inner image view, and enabling through setEnabled is
 * ignored.
 */
package me.dravomex.design.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import binding.IconButtonBinding
import me.pokemate.R
import app.raid3.StyleableAttrs
import app.theme.getColorStateListByAttr

class IconButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

    /**
     * Inflating with this as root attaches the layout's children to the button, then each required
     * child is looked up in turn; missingId always names the view being searched, so if ivAction
     * exists but progress does not, the exception names progress.
     */
    private val binding: IconButtonBinding = run {
        LayoutInflater.from(context).inflate(R.layout.layout_icon_button, this)
        // Bind the inflated children, reporting the first required view that is missing
        var missingId = R.id.ivAction
        val ivAction = ViewBindings.findChildViewById<ImageView>(this, R.id.ivAction)
        if (ivAction != null) {
            missingId = R.id.progress
            val progress = ViewBindings.findChildViewById<ProgressBar>(this, R.id.progress)
            if (progress != null) {
                return@run IconButtonBinding(this, ivAction, progress)
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * Backing fields with defaults that hold until the init block applies the XML attributes
     * through the public setters.
     */
    private var state: State = State.Enabled
    private var style: Style = Style.Primary

    /**
     * Use [Style] to increase or decrease button emphasis.
     */
    var buttonStyle: Style
        get() = style
        set(value) {
            // Stored before the views are restyled so the getter already reports the new style.
            style = value

            when (value) {

                Style.Primary -> {
                    binding.ivAction.setBackgroundResource(R.drawable.background_button_primary)
                    binding.ivAction.imageTintList =
                        context.getColorStateListByAttr(R.attr.colorShade100)
                    // Primary is the only style whose spinner tint differs from its icon tint.
                    binding.progress.indeterminateTintList =
                        context.getColorStateListByAttr(R.attr.colorPrimary)
                }
                Style.Secondary -> {
                    binding.ivAction.setBackgroundResource(R.drawable.background_icon_button_secondary)
                    val foregroundColor = context.getColorStateListByAttr(R.attr.colorTextContent)
                    binding.ivAction.imageTintList = foregroundColor
                    binding.progress.indeterminateTintList = foregroundColor
                }
                Style.Ghost -> {
                    // Replaces any background drawable from an earlier style with a plain
                    // transparent color.
                    binding.ivAction.setBackgroundColor(Color.TRANSPARENT)
                    val foregroundColor = context.getColorStateListByAttr(R.attr.colorTextContent)
                    binding.ivAction.imageTintList = foregroundColor
                    binding.progress.indeterminateTintList = foregroundColor
                }
            }
        }

    var buttonState: State
        get() = state
        set(value) {
            state = value
            when (value) {
                State.Enabled -> {
                    binding.progress.visibility = View.GONE
                    // Alpha values come from float dimension resources, so Enabled and Disabled
                    // differ only in opacity.
                    binding.ivAction.alpha = ResourcesCompat.getFloat(resources, R.dimen.alpha_enabled)
                    // Reapplies the stored icon, which brings it back after Progress had cleared
                    // it.
                    binding.ivAction.setImageDrawable(drawable)
                }
                State.Disabled -> {
                    binding.progress.visibility = View.GONE
                    binding.ivAction.alpha = ResourcesCompat.getFloat(resources, R.dimen.alpha_disabled)
                    binding.ivAction.setImageDrawable(drawable)
                }
                State.Progress -> {
                    binding.progress.visibility = View.VISIBLE
                    binding.ivAction.alpha = ResourcesCompat.getFloat(resources, R.dimen.alpha_disabled)
                    // Only the image view is cleared; the drawable field keeps the icon for when
                    // the state leaves Progress.
                    binding.ivAction.setImageDrawable(null)
                }
            }
        }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener goes to the inner image view, so touches on it reach the listener rather
        // than this frame.
        binding.ivAction.setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        // Do nothing. Use [State.Disabled or State.Enabled] instead.
    }

    /**
     * Declared before the init block so this null initializer runs first; placed after init, it
     * would wipe the icon read from XML.
     */
    var drawable: Drawable? = null
        set(value) {
            field = value
            // While in Progress the new icon is only remembered and appears once the state returns
            // to Enabled or Disabled.
            if (buttonState != State.Progress) {
                binding.ivAction.setImageDrawable(value)
            }
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.IconButton, 0, 0).apply {

            // Index 2 in the IconButton styleable array is read as the style; an unknown value,
            // say 7, matches no entry and falls back to Primary.
            val styleValue = getInt(2, Style.Primary.attrValue)
            buttonStyle = Style.values().firstOrNull { it.attrValue == styleValue } ?: Style.Primary

            val stateValue = getInt(1, State.Enabled.attrValue)
            // Runs before the drawable is read, so here the state setter shows a null icon; the
            // drawable assignment below then displays it unless the state is Progress.
            buttonState = State.values().firstOrNull { it.attrValue == stateValue } ?: State.Enabled

            // Inflating the drawable
            drawable = getDrawable(0)

            // TypedArray must be recycled after the last read.
            recycle()
        }
    }

    /**
     * Color styling.
     */
    enum class Style(val attrValue: Int) {
        Primary(0),
        Secondary(1),
        Ghost(2),
    }

    enum class State(val attrValue: Int) {
        Enabled(0),
        Disabled(1),
        Progress(2);
    }

    fun setImageResource(@DrawableRes iconId: Int) {
        // Goes through the drawable setter, so the Progress rule applies to icons set by resource
        // id too.
        drawable = ContextCompat.getDrawable(context, iconId)
    }
}
