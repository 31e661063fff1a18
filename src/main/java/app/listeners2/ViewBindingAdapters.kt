/*
 * Data Binding adapters that let layout XML set view properties from nullable ids, moko-resources
 * values, booleans and hex color strings. Each adapter is a standalone extension or top-level
 * function that Data Binding calls whenever its attribute's bound value changes, so none of them
 * keep state between calls. Several share one attribute name ("src", "drawableStartSrc",
 * "android:text") and Data Binding picks among them by the bound value's type. Null inputs usually
 * map to resource id 0 or a null property, and bad hex strings are caught instead of crashing
 * binding.
 */
package app.listeners2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textfield.TextInputLayout
import me.dravomex.design.PrimaryButton
import me.dravomex.design.SecondaryButton
import me.dravomex.design.TextButton
import me.dravomex.design.TwoSidedButton
import me.dravomex.view.DividerItemDecoration
import me.pokemate.R
import drawable.AvatarDrawable
import palette.AvatarPalette
import listeners.ViewLongClickListener
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.StringDesc
import java.util.Locale
import kotlin.math.abs
import dev.icerock.moko.resources.ImageResource as BannerModel

@BindingAdapter("translucentIf")
fun View.setTranslucentIf(translucent: Boolean) {
    // Both alpha levels come from dimen resources, so disabled and enabled opacity is tuned in
    // resources rather than in code.
    alpha = if (translucent) {
        ResourcesCompat.getFloat(context.resources, R.dimen.alpha_disabled)
    } else {
        ResourcesCompat.getFloat(context.resources, R.dimen.alpha_enabled)
    }
}

@BindingAdapter("visibleIf")
fun View.setVisibleIf(visible: Boolean) {
    // GONE frees the view's layout space, unlike setVisibleOrInvisible below, which keeps it with
    // INVISIBLE.
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("visibleOrInvisible")
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

@BindingAdapter("src")
fun ImageView.setSrcRes(@DrawableRes resId: Int?) = setImageResource(resId ?: 0)

/**
 * Same "src" attribute as the Int overload; a null ImageResource falls back to id 0 just like a
 * null id.
 */
@BindingAdapter("src")
fun ImageView.setSrc(image: ImageResource?) = setImageResource(image?.drawableResId ?: 0)

/**
 * requireAll = false lets a layout set any subset of the four sides; unset or null sides become 0,
 * which the framework treats as no drawable for that side.
 */
@BindingAdapter(requireAll = false, value = ["drawableStartSrc", "drawableTopSrc", "drawableEndSrc", "drawableBottomSrc"])
fun TextView.setCompoundDrawableRes(
        @DrawableRes start: Int?,
        @DrawableRes top: Int?,
        @DrawableRes end: Int?,
        @DrawableRes bottom: Int?
) = setCompoundDrawablesRelativeWithIntrinsicBounds(
        start ?: 0,
        top ?: 0,
        end ?: 0,
        bottom ?: 0
)

@BindingAdapter(requireAll = false, value = ["drawableStartSrc", "drawableTopSrc", "drawableEndSrc", "drawableBottomSrc"])
fun TextView.setCompoundDrawable(
    start: BannerModel?,
    top: BannerModel?,
    end: BannerModel?,
    bottom: BannerModel?
) = setCompoundDrawablesRelativeWithIntrinsicBounds(start?.drawableResId ?: 0 , top?.drawableResId ?: 0, end?.drawableResId ?: 0, bottom?.drawableResId ?: 0)

/**
 * Unset icons become 0, so rebinding with one side omitted replaces that side's icon with id 0
 * rather than leaving the old one in place.
 */
@BindingAdapter(requireAll = false, value = ["drawableStartSrc", "drawableEndSrc"])
fun PrimaryButton.setPrimaryButtonDrawables(
        @DrawableRes iconStart: Int?,
        @DrawableRes iconEnd: Int?) {
    setDrawableStart(iconStart ?: 0)
    setDrawableEnd(iconEnd ?: 0)
}

@BindingAdapter(requireAll = false, value = ["drawableStartSrc", "drawableEndSrc"])
fun PrimaryButton.setPrimaryButtonDrawableIds(
        iconStartId: BannerModel?,
        iconEndId: BannerModel?
) {
    setDrawableStart(iconStartId?.drawableResId ?: 0)
    setDrawableEnd(iconEndId?.drawableResId ?: 0)
}

@BindingAdapter(requireAll = false, value = ["drawableStartSrc", "drawableEndSrc"])
fun SecondaryButton.setSecondaryButtonDrawables(
        @DrawableRes iconStart: Int?,
        @DrawableRes iconEnd: Int?) {
    setDrawableStart(iconStart ?: 0)
    setDrawableEnd(iconEnd ?: 0)
}

@BindingAdapter(requireAll = false, value = ["textStart", "textEnd", "textOldValue"])
fun TwoSidedButton.setTwoSidedText(
        startText: StringDesc?,
        endText: StringDesc?,
        oldValueText: StringDesc?) {
    // Each StringDesc is resolved against the view's context at bind time; a null value sets the
    // matching text to null.
    this.startText = startText?.toString(context)
    this.endText = endText?.toString(context)
    this.oldValueText = oldValueText?.toString(context)
}

@BindingAdapter("android:text")
fun PrimaryButton.setPrimaryButtonText(text: StringDesc?) { this.text = text?.toString(context) }

@BindingAdapter("android:text")
fun SecondaryButton.setSecondaryButtonText(text: StringDesc?) { this.text = text?.toString(context) }

@BindingAdapter("android:text")
fun TextButton.setTextButtonText(text: StringDesc?) { this.text = text?.toString(context) }

@BindingAdapter("userAvatar", "isSubscribed", requireAll = false)
fun setUserAvatar(imageView: ImageView, userName: String?, isSubscribed: Boolean) {
    // Null or blank names give a space as the initial; otherwise the first character is uppercased
    // with the English locale, e.g. "ash" gives "A".
    val userInitial: String = if(userName != null && !userName.isBlank()) userName[0].toString().uppercase(Locale.ENGLISH) else " "
    // Stable palette color derived from the name's hash
    val paletteColor = AvatarPalette.DEFAULT.colors[abs((userName ?: userInitial).hashCode()) % AvatarPalette.DEFAULT.colors.size]
    val drawable = AvatarDrawable.Builder().apply {
        // Subscribed users get a border and a fixed background from color resources, so the
        // palette color is only used for the non-subscribed branch.
        if (isSubscribed) {
            borderColor = ContextCompat.getColor(imageView.context, R.color.subscriptionGold)
            shape = OvalShape()
            backgroundColor = ContextCompat.getColor(imageView.context, R.color.subscriptionPurple)
            initial = userInitial
        } else {
            shape = OvalShape()
            backgroundColor = paletteColor
            initial = userInitial
        }
    }.build()
    imageView.setImageDrawable(drawable)
}

@BindingAdapter("tintHex")
fun ImageView.setTintHex(tintHex: String?) {
    // A null or unparseable string makes parseColor throw; the catch clears the tint rather than
    // keeping the previous one.
    imageTintList = try {
        ColorStateList.valueOf(Color.parseColor(tintHex))
    } catch (exception: Exception) {
        null
    }
}

@BindingAdapter("android:checked")
fun ImageView.setChecked(checked: Boolean) {
    // A negated attribute in a state set means "not checked", so the image's state-list drawable
    // picks its unchecked item.
    val stateSet = intArrayOf(if (checked) android.R.attr.state_checked else -android.R.attr.state_checked)
    setImageState(stateSet, true)
}

@BindingAdapter("strikeThrough")
fun TextView.setStrikeThrough(strikeThrough: Boolean?) {
    // Null is treated like false, and clearing uses a bitwise and with the inverted flag so other
    // paint flags survive.
    paintFlags = if (strikeThrough == true) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

@BindingAdapter("backgroundColorHex")
fun View.setBackgroundColorHex(bgColorHex: String?) = try {
    setBackgroundColor(Color.parseColor(bgColorHex))
} catch (exception: Exception) {
}

@BindingAdapter("backgroundTintHex")
fun View.setBackgroundTintHex(backgroundTintHex: String?) {
    try {
        backgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundTintHex))
    } catch (exception: Exception) {
    }
}

@BindingAdapter("textColorHex")
fun TextView.setTextColorHex(textColorHex: String?) {
    try {
        val colorStateList = ColorStateList.valueOf(Color.parseColor(textColorHex))
        setTextColor(colorStateList)
    } catch (exception: Exception) {
    }
}

@BindingAdapter("backgroundRes")
fun View.setBackgroundRes(@DrawableRes backgroundRes: Int?) = setBackgroundResource(backgroundRes ?: 0)

@BindingAdapter("cardBackgroundColorHex")
fun CardView.setCardBackgroundColorHex(cardBackgroundColorHex: String?) {
    try {
        val color = Color.parseColor(cardBackgroundColorHex)
        setCardBackgroundColor(color)
    } catch (exception: Exception) {
    }
}

@BindingAdapter("refreshing")
fun SwipeRefreshLayout.setRefreshing(refreshing: Boolean) {
    isRefreshing = refreshing
}

@BindingAdapter("onRefresh")
fun SwipeRefreshLayout.setOnRefresh(onRefresh: View.OnClickListener) {
    // The refresh callback is forwarded to a click listener with the layout itself passed as the
    // clicked view.
    setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { onRefresh.onClick(this) })
}

@BindingAdapter("dividerRes")
fun RecyclerView.setDividerRes(@DrawableRes dividerRes: Int) {
    // Removing an existing divider first keeps repeated bindings from stacking dividers; the loop
    // stops after one removal because indices shift once a decoration is removed.
    for (position in 0 until itemDecorationCount) {
        val itemDecoration = getItemDecorationAt(position)
        if (itemDecoration is DividerItemDecoration) {
            removeItemDecorationAt(position)
            break
        }
    }
    addItemDecoration(DividerItemDecoration(context, dividerRes))
}

@BindingAdapter("android:onLongClick")
fun View.setOnLongClick(listener: View.OnClickListener?) {
    // A null listener explicitly clears any earlier long-click listener instead of leaving it
    // attached.
    listener?.let {
        setOnLongClickListener(ViewLongClickListener(listener))
    } ?: setOnLongClickListener(null)
}

@BindingAdapter("imageUrl")
fun SimpleDraweeView.setImageUrl(imageUrl: String?) {
    setImageURI(imageUrl)
}

@BindingAdapter("failureImage")
fun SimpleDraweeView.setFailureImage(@DrawableRes drawableResId: Int?) {
    hierarchy.setFailureImage(drawableResId ?: 0)
}

@BindingAdapter("layout_weight")
fun View.setLayoutWeight(weight: Float) {
    // The current params are copied into LinearLayout params so weight can be set whatever params
    // type the view had; the view must already have layout params.
    val params = LinearLayout.LayoutParams(layoutParams)
    params.weight = weight
    layoutParams = params
}

@BindingAdapter("error")
fun TextInputLayout.setError(error: StringDesc?) {
    this.error = error?.toString(context)
}

@BindingAdapter("android:hint")
fun TextInputLayout.setHint(hint: StringDesc?) {
    this.hint = hint?.toString(context)
}

@BindingAdapter("progressTintHex")
fun ProgressBar.setProgressTintHex(progressTintHex: String?) {
    try {
        val colorStateList = ColorStateList.valueOf(Color.parseColor(progressTintHex))
        // On a bad or null string the tint is reset to null, matching setTintHex rather than the
        // background adapters.
        progressTintList = colorStateList
    } catch (exception: Exception) {
        progressTintList = null
    }
}
