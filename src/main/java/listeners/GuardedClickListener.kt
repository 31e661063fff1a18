package listeners

import android.view.View

/**
 * Click listener that passes a click on to listener only while enabled is true (item rows set it
 * from their view model's enabled flag).
 */
class GuardedClickListener(
    view: View,
    private val enabled: Boolean?,
    private val listener: View.OnClickListener?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (enabled == true) listener?.onClick(view)
    }
}
