/*
 * Lays out one or two AButton children side by side at the top of the view, with an optional
 * IconLabelView centred below them, and draws optional divider lines along the top and bottom
 * edges. onMeasure and onLayout both scan the visible children the same way. Either one throws
 * IllegalStateException if there are more than two buttons, more than one description, any other
 * view type, or no button at all. onMeasure sizes the children first, and onLayout then places
 * them from their measured sizes and the style-dependent vertical padding. Background and divider
 * colours come from theme attributes resolved at construction.
 */
package me.dravomex.design

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import me.pokemate.R
import app.raid3.IconLabelView
import app.raid3.StyleableAttrs

/**
 * Bottom area holding one or two equal-width Buttons, an optional description below them and
 * optional top and bottom dividers.
 */
class ButtonArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ViewGroup(context, attrs, 0, 0) {
    /**
     * 0 uses the normal vertical padding, any other value the condensed one.
     */
    var buttonAreaStyle: Int = 0
        set(value) {
            // Only the vertical padding chosen in verticalPaddingPx depends on this value. That
            // padding is read again on every measure and layout pass.
            field = value
            invalidate()
        }

    /**
     * Each of the dimensions below is loaded from resources on first read and then cached. toInt()
     * drops any fractional pixel.
     */
    private val horizontalPadding: Int by lazy {
        resources.getDimension(R.dimen.button_area_padding_horizontal).toInt()
    }
    private val twoButtonMargin: Int by lazy {
        resources.getDimension(R.dimen.button_area_margin_between_buttons).toInt()
    }
    private val dividerHeight: Int by lazy {
        resources.getDimension(R.dimen.button_area_divider_height).toInt()
    }
    private val descriptionMargin: Int by lazy {
        resources.getDimension(R.dimen.button_area_margin_description).toInt()
    }
    /**
     * This is chosen on every read, and the same amount pads both above the buttons and below the
     * whole content.
     */
    private val verticalPaddingPx: Int
        get() =
            if (buttonAreaStyle == 0) {
                verticalPaddingNormal
            } else {
                verticalPaddingCondensed
            }
    private val verticalPaddingNormal: Int by lazy {
        resources.getDimension(R.dimen.button_area_padding_vertical_normal).toInt()
    }
    private val verticalPaddingCondensed: Int by lazy {
        resources.getDimension(R.dimen.button_area_padding_vertical_condensed).toInt()
    }
    /**
     * Both flags are fixed at construction from XML attributes, and nothing else assigns them.
     */
    private val showBottomDivider: Boolean
    private val showTopDivider: Boolean

    private val dividerPaint: Paint

    init {
        dividerPaint =
            Paint().apply {
                val typedValueColor = TypedValue()
                // The attribute is resolved to a resource id that is passed to getColor, so the
                // attribute has to reference a colour resource.
                context.theme.resolveAttribute(R.attr.colorLabelQuaternary, typedValueColor, true)
                color = ContextCompat.getColor(context, typedValueColor.resourceId)
                isAntiAlias = true
                // Reading dividerHeight here loads it during construction. The stroke is as thick
                // as the offset onDraw uses to place the lines.
                strokeWidth = dividerHeight.toFloat()
            }

        // The indices are positions in StyleableAttrs.dialogAttrs: 0 is the style, 1 the bottom
        // divider and 2 the top divider. Absent attributes give 0 or false.
        val attrsArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.dialogAttrs, 0, 0)
        buttonAreaStyle = attrsArray.getInt(0, 0)
        showBottomDivider = attrsArray.getBoolean(1, false)
        showTopDivider = attrsArray.getBoolean(2, false)
        // The TypedArray is returned right after the last read, and it must not be read after
        // recycle().
        attrsArray.recycle()
        // Any padding from XML is cleared, because measure and layout apply horizontalPadding and
        // verticalPaddingPx themselves and never read the View padding.
        setPadding(0, 0, 0, 0)

        val typedValueBackgroundColor = TypedValue()
        context.theme.resolveAttribute(R.attr.colorShade100, typedValueBackgroundColor, true)
        // A non-null background also keeps the ViewGroup from skipping its own draw pass, and the
        // dividers in onDraw depend on that pass.
        setBackgroundColor(
            ContextCompat.getColor(context, typedValueBackgroundColor.resourceId),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The centre of the line sits dividerHeight below the top. With a stroke of the same
        // width, it covers y from half of dividerHeight to one and a half times dividerHeight.
        if (showTopDivider && canvas != null) {
            canvas.drawLine(0f, dividerHeight.toFloat(), width.toFloat(), dividerHeight.toFloat(), dividerPaint)
        }

        // This mirrors the top divider: the line's centre sits dividerHeight above the bottom
        // edge.
        if (showBottomDivider && canvas != null) {
            canvas.drawLine(
                0f,
                (height - dividerHeight).toFloat(),
                width.toFloat(),
                (height - dividerHeight).toFloat(),
                dividerPaint,
            )
        }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        // Children are classified exactly as in onMeasure. Invisible ones are skipped, the first
        // visible AButton becomes mainButton and the second becomes subButton.
        var mainButton: AButton? = null
        var subButton: AButton? = null
        var description: IconLabelView? = null
        var child: View
        for (index in 0 until childCount) {
            child = getChildAt(index)
            if (child.visibility != View.VISIBLE) {
                continue
            }

            if (child is AButton) {
                if (mainButton == null) {
                    mainButton = child
                } else if (subButton == null) {
                    subButton = child
                } else {
                    throw IllegalStateException("ButtonArea cannot have more than two Buttons")
                }
            } else if (child is IconLabelView) {
                if (description == null) {
                    description = child
                } else {
                    throw IllegalStateException("ButtonArea can have only one Description")
                }
            } else {
                throw IllegalStateException("ButtonArea has unrecognized views")
            }
        }

        // mainButton is never null here, because it is always filled before subButton. With width
        // 1081, padding 48 and margin 24, each button measures 480 wide. Main then spans 48 to 528
        // and sub spans 552 to 1033, so subButton's right edge is pinned to width minus padding
        // and it absorbs the odd pixel.
        if (subButton != null) {
            mainButton!!.layout(
                horizontalPadding,
                verticalPaddingPx,
                horizontalPadding + (mainButton.measuredWidth),
                verticalPaddingPx + (mainButton.measuredHeight.toInt()),
            )
            subButton.layout(
                mainButton.right + twoButtonMargin,
                verticalPaddingPx,
                width - horizontalPadding,
                verticalPaddingPx + (subButton.measuredHeight.toInt()),
            )
        } else if (mainButton != null) {
            // A single button spans the full width inside horizontalPadding on both sides.
            mainButton.layout(
                horizontalPadding,
                verticalPaddingPx,
                width - horizontalPadding,
                verticalPaddingPx + (mainButton.measuredHeight.toInt()),
            )
        } else {
            throw IllegalStateException("ButtonArea should have at least one button.")
        }

        if (description != null) {
            // The description is centred using its measured width. For example, a width of 1080
            // and a measured width of 600 give left 240 and right 840.
            val left = (width - description.measuredWidth) / 2
            // The description starts descriptionMargin below mainButton and runs down to the
            // bottom padding, so its height comes from this view's height rather than from its own
            // measurement.
            description.layout(
                left,
                mainButton!!.bottom + descriptionMargin,
                width - left,
                height - verticalPaddingPx,
            )
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Button widths are derived from the given width, so only an exact width is accepted. A
        // wrap_content or unspecified width throws.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            throw IllegalStateException("ButtonArea should have layout_width match_parent.")
        }

        // This repeats the classification done in onLayout. Measuring runs first, so invalid
        // children are rejected here before any sizing.
        var mainButton: AButton? = null
        var subButton: AButton? = null
        var description: IconLabelView? = null
        var child: View
        val childCount = childCount
        for (index in 0 until childCount) {
            child = getChildAt(index)
            if (child.visibility != View.VISIBLE) {
                continue
            }

            if (child is AButton) {
                if (mainButton == null) {
                    mainButton = child
                } else if (subButton == null) {
                    subButton = child
                } else {
                    throw IllegalStateException("ButtonArea cannot have more than two Buttons")
                }
            } else if (child is IconLabelView) {
                if (description == null) {
                    description = child
                } else {
                    throw IllegalStateException("ButtonArea can have only one Description")
                }
            } else {
                throw IllegalStateException("ButtonArea has unrecognized views")
            }
        }

        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)

        // With an exact height, each button may use at most that height minus the top and bottom
        // padding, and the view takes the given size unchanged. The two buttons are not evened out
        // in this branch.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            if (subButton != null) {
                // The inner width is split in two after the padding and the gap. For example, 1080
                // - (2 * 48 + 24) = 960, giving 480 each, and an odd remainder is dropped by
                // integer division.
                val buttonWidth = (widthSize - (horizontalPadding * 2 + twoButtonMargin)) / 2
                mainButton!!.measure(
                    MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(
                        heightSize - verticalPaddingPx * 2,
                        MeasureSpec.AT_MOST,
                    ),
                )
                subButton.measure(
                    MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(
                        heightSize - verticalPaddingPx * 2,
                        MeasureSpec.AT_MOST,
                    ),
                )
            } else if (mainButton != null) {
                mainButton.measure(
                    MeasureSpec.makeMeasureSpec(
                        widthSize - (horizontalPadding * 2),
                        MeasureSpec.EXACTLY,
                    ),
                    MeasureSpec.makeMeasureSpec(
                        heightSize - (verticalPaddingPx * 2),
                        MeasureSpec.AT_MOST,
                    ),
                )
            } else {
                throw IllegalStateException("ButtonArea should have at least one button.")
            }

            // The description may use up to the full width. Its measured width is what onLayout
            // later uses to centre it.
            description?.measure(
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST),
            )

            setMeasuredDimension(widthSize, heightSize)
        } else { // heightMeasureSpec:UNSPECIFIED or AT_MOST
            // Button heights are unbounded in this branch, and the total height is built from the
            // measured content.
            if (subButton != null) {
                val buttonWidth = (widthSize - (horizontalPadding * 2 + twoButtonMargin)) / 2
                mainButton!!.measure(
                    MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                )
                subButton.measure(
                    MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                )

                // The shorter button is measured again at the taller one's exact height, so both
                // end up equally tall. When the heights are already equal, no second pass is
                // needed.
                if (mainButton.measuredHeight > subButton.measuredHeight) {
                    subButton.measure(
                        MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(
                            mainButton.measuredHeight,
                            MeasureSpec.EXACTLY,
                        ),
                    )
                } else if (subButton.measuredHeight > mainButton.measuredHeight) {
                    mainButton.measure(
                        MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(
                            subButton.measuredHeight,
                            MeasureSpec.EXACTLY,
                        ),
                    )
                }
            } else if (mainButton != null) {
                mainButton.measure(
                    MeasureSpec.makeMeasureSpec(
                        widthSize - (horizontalPadding * 2),
                        MeasureSpec.EXACTLY,
                    ),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                )
            } else {
                throw IllegalStateException("ButtonArea should have at least one button.")
            }

            description?.measure(
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            )

            // mainButton is non-null after the throw above. For a 120 px button, a 40 px
            // description and a 16 px margin this gives 176. With 24 px of vertical padding, the
            // view then measures 224 tall.
            val buttonHeight =
                mainButton!!.measuredHeight + (description?.let { it.measuredHeight + descriptionMargin } ?: 0)

            setMeasuredDimension(widthSize, buttonHeight + verticalPaddingPx * 2)
        }
    }
}
