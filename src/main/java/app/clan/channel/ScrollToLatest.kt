package app.clan.channel

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager

/** [ScrollHelper.scrollTo] in the receiver form the coordinator's room window calls ([scrollDelay] is the call site's number). */
fun LinearLayoutManager.scrollToLatest(scrollDelay: Int, handler: Handler) = ScrollHelper.scrollTo(this, scrollDelay, handler)
