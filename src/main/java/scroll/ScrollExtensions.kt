package scroll

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import app.clan.channel.ScrollHelper

/** Scrolls the list to its newest message after the channels' short delay, run on [handler]. */
fun LinearLayoutManager.smoothScrollToPositionWithDelay(position: Int, handler: Handler) =
    ScrollHelper.scrollTo(this, position, handler)
