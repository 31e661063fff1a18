package drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

/**
 * A user's initial drawn centred on a filled shape, with an optional border in another colour.
 */
class AvatarDrawable private constructor(private val builder: Builder) : ShapeDrawable(builder.shape) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        paint.color = builder.backgroundColor
        // No intrinsic size (-1, as a ColorDrawable has): the view's bounds are used. ImageView draws nothing for a
        // ShapeDrawable's default size of 0.
        intrinsicWidth = -1
        intrinsicHeight = -1
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        builder.borderColor?.let {
            borderPaint.color = it
            borderPaint.strokeWidth = r.width() / 16f
            canvas.save()
            canvas.translate(r.left.toFloat(), r.top.toFloat())
            shape.draw(canvas, borderPaint)
            canvas.restore()
        }
        textPaint.textSize = r.height() / 2f
        canvas.drawText(builder.initial, r.exactCenterX(), r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    class Builder {
        var borderColor: Int? = null
        var shape: Shape = RectShape()
        var backgroundColor: Int = Color.GRAY
        var initial: String = ""

        fun build() = AvatarDrawable(this)
    }
}
