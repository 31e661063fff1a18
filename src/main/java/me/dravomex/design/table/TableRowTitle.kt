/*
 * A title row with a title text and an optional action text, inflated into this ConstraintLayout
 * and bound to its two text views. Both texts come from XML attributes at construction and can be
 * changed through properties; the action hides itself when its text is null and takes its own
 * click listener. Padding is fixed from a dimension resource: the init block sets it through
 * super, and the public setPadding throws, so callers cannot change it.
 */
package me.dravomex.design.table

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.TableRowTitleBinding
import me.pokemate.R
import app.raid3.StyleableAttrs

class TableRowTitle(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {

    /**
     * Each required text view is searched in turn, with missingId tracking the current one so the
     * exception names the first that is absent.
     */
    private val binding: TableRowTitleBinding = run {
        LayoutInflater.from(context).inflate(R.layout.layout_table_row_title, this)
        // Bind the inflated children, reporting the first required view that is missing
        var missingId = R.id.tvAction
        val tvAction = ViewBindings.findChildViewById<TextView>(this, R.id.tvAction)
        if (tvAction != null) {
            missingId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(this, R.id.tvTitle)
            if (tvTitle != null) {
                return@run TableRowTitleBinding(this, tvAction, tvTitle)
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    var titleText: CharSequence?
        get() = binding.tvTitle.text
        set(value) {
            binding.tvTitle.text = value
        }

    var actionText: CharSequence?
        get() = binding.tvAction.text
        set(value) {
            binding.tvAction.text = value
            // Only null hides the action; an empty string keeps it visible with no text.
            binding.tvAction.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TableRowTitle, 0, 0).apply {
            // init values
            titleText = getString(1)
            // getString yields null for an absent attribute, so a row with no action attribute
            // starts with the action hidden.
            actionText = getString(0)
            recycle()
        }

        val padding =
            context.resources.getDimensionPixelSize(R.dimen.table_row_title_padding)
        // Calls super directly because this class's own setPadding override throws.
        super.setPadding(padding, padding, padding, padding)
    }

    fun setOnActionClickedListener(listener: OnClickListener) {
        binding.tvAction.setOnClickListener(listener)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Every call through this override fails, leaving the padding from the init block in
        // place.
        throw IllegalAccessError("Don't set the padding of TableRowTitle manually.")
    }
}
