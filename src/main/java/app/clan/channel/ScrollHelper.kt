package app.clan.channel

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Moves a chat list back to its newest message (the first row) once the list has taken its new
 * items. Each chat screen passes its own number (0-9), which tells the call sites apart and doesn't
 * change the scroll.
 */
object ScrollHelper {

    const val SCROLL_DELAY_MILLIS = 100L

    @JvmStatic
    fun scrollTo(layoutManager: LinearLayoutManager, callSite: Int, handler: Handler) {
        handler.postDelayed({ layoutManager.scrollToPosition(0) }, SCROLL_DELAY_MILLIS)
    }
}
