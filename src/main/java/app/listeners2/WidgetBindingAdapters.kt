/*
 * More Data Binding adapters, mapping android-namespace and custom attributes on text views,
 * toolbars, edit texts and design widgets to values resolved from ids, moko-resources types and
 * boolean flags. Each function runs alone when its bound value changes; setBoundText just
 * delegates to setTextValue, so both attributes resolve text the same way.
 */
package app.listeners2

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import me.dravomex.design.button.IconButton
import me.dravomex.design.table.TableRowTitle
import dev.icerock.moko.resources.ImageResource as BannerModel
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc

/**
 * Unlike the "drawableStartSrc" adapters, these bind the standard android drawable attributes, and
 * null sides become id 0.
 */
@BindingAdapter(requireAll = false, value = ["android:drawableStart", "android:drawableTop", "android:drawableEnd", "android:drawableBottom"])
fun TextView.setDrawableRes(
        @DrawableRes start: Int?,
        @DrawableRes top: Int?,
        @DrawableRes end: Int?,
        @DrawableRes bottom: Int?) = setCompoundDrawablesRelativeWithIntrinsicBounds(
                start ?: 0,
                top ?: 0,
                end ?: 0,
                bottom ?: 0
)

@BindingAdapter(requireAll = false, value = ["android:drawableStart", "android:drawableTop", "android:drawableEnd", "android:drawableBottom"])
fun TextView.setDrawable(
        start: BannerModel?,
        top: BannerModel?,
        end: BannerModel?,
        bottom: BannerModel?) = setCompoundDrawablesRelativeWithIntrinsicBounds(
                start?.drawableResId ?: 0,
                top?.drawableResId ?: 0,
                end?.drawableResId ?: 0,
                bottom?.drawableResId ?: 0
)

@BindingAdapter(requireAll = false, value = ["enabled", "progress"])
fun IconButton.setIconButtonState(enabled: Boolean?, progress: Boolean?) {
    // Progress is checked first, so enabled = false with progress = true still shows Progress; a
    // null enabled counts as Enabled.
    buttonState = when {
        progress == true -> IconButton.State.Progress
        enabled == false -> IconButton.State.Disabled
        else -> IconButton.State.Enabled
    }
}

@BindingAdapter("android:text")
fun TextView.setTextValue(text: StringDesc?) {
    this.text = text?.toString(context)
}

@BindingAdapter("text")
fun TextView.setBoundText(text: StringDesc?) = setTextValue(text)

@BindingAdapter("title")
fun Toolbar.setToolbarTitleSubtitle(text: StringDesc?) = setTitle(text?.toString(context))

@BindingAdapter("android:hint")
fun AppCompatEditText.setHintText(text: StringDesc?) {
    // Only ResourceStringDesc values or null pass the cast; any other StringDesc kind throws here.
    hint = (text as ResourceStringDesc?)?.toString(context)
}

@BindingAdapter(requireAll = false, value = ["titleText", "actionText"])
fun TableRowTitle.setTitleAndAction(titleText: StringDesc?, actionText: StringDesc?) {
    this.titleText = titleText?.toString(context)
    // The title accepts any StringDesc, while the action text must be a ResourceStringDesc or null
    // to pass the cast.
    this.actionText = (actionText as ResourceStringDesc?)?.toString(context)
}
