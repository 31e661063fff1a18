/*
 * Styles a view background from data binding attributes: a rounded fill in the given colour,
 * optionally laid over a same-shaped stroke layer that shows as a 1dp border.
 */
package app.coin.ui

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import app.util.dpToPixels

/** Provides Data Binding helpers for styling the IAP promotions. */
object IapPromotionBinding {

    /** Applies a promotion style to a view. */
    @BindingAdapter(
        "iap_promotion__backgroundColorHex",
        "iap_promotion__strokeColorHex",
        "iap_promotion__radius",
        requireAll = false
    )
    @JvmStatic
    fun bindPromotionStyle(view: View, backgroundColorHex: String?, strokeColorHex: String?, radius: Float?) {
        // A missing or unparseable background colour makes Color.parseColor throw; the catch sets
        // a transparent background and skips all further styling.
        val backgroundColor = try {
            Color.parseColor(backgroundColorHex)
        } catch (e: Throwable) {
            view.setBackgroundColor(Color.TRANSPARENT)
            return
        }

        // A bad or missing stroke colour only drops the border.
        val strokeColor = try {
            Color.parseColor(strokeColorHex)
        } catch (e: Throwable) {
            null
        }

        // RoundRectShape takes eight radii, an x and y pair per corner; all get the same radius,
        // or 0 when none is bound.
        val radii = floatArrayOf(*(0..7).map { radius ?: 0f }.toFloatArray())

        val backgroundDrawable = ShapeDrawable(RoundRectShape(radii, null, null)).also {
            DrawableCompat.setTint(it, backgroundColor)
        }

        view.background = if (strokeColor == null)
            backgroundDrawable
        else
            object {
                val strokeDrawable = ShapeDrawable(RoundRectShape(radii, null, null))
                    .also { DrawableCompat.setTint(it, strokeColor) }
            }.run {
                val strokeWidth = 1.dpToPixels(view.context)

                LayerDrawable(arrayOf(strokeDrawable, backgroundDrawable)).also {
                    // Layer 1 is the fill, inset by the stroke width on every side, so only a 1dp
                    // ring of the stroke layer beneath stays visible.
                    it.setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth)
                }
            }
    }
}
