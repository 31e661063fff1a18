/*
 * Binding adapter that switches a MaterialCardView between a highlighted look and a plain look by
 * setting its stroke color and background tint from color resources.
 */
package app.friendship

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.card.MaterialCardView
import me.pokemate.R

@BindingAdapter("friendship_highlightFriendshipTrackerTypeCard")
fun MaterialCardView.highlightFriendshipTrackerTypeCard(highlight: Boolean) {
    if (highlight) {
        strokeColor = ContextCompat.getColor(context, R.color.colorPrimary)
        // backgroundTintList takes a ColorStateList, so the single color is wrapped with valueOf
        // and applies to every state.
        backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorBackgroundCustom3))
    } else {
        strokeColor = ContextCompat.getColor(context, R.color.colorBackgroundCustom2)
        backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
    }
}
