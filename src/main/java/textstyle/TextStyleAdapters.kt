package textstyle

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.databinding.BindingAdapter

object TextStyleAdapters {

    /**
     * Paints the text with a horizontal gradient from [startColor] to [endColor] (hex colours) over
     * [length] pixels. Without two valid colours the text keeps its plain colour.
     */
    @JvmStatic
    @BindingAdapter("gradientStartColor", "gradientEndColor", "gradientLength")
    fun setGradient(view: TextView, startColor: String?, endColor: String?, length: Float) {
        val start = startColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        val end = endColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        view.paint.shader = if (start != null && end != null) {
            LinearGradient(0f, 0f, length, 0f, start, end, Shader.TileMode.CLAMP)
        } else {
            null
        }
        view.invalidate()
    }
}
