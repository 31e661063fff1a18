package scrolling

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import app.clan.channel.ScrollHelper

/** Moves the chat list back to its newest message once it has laid out its new items (see [ScrollHelper.scrollTo]). */
fun LinearLayoutManager.scrollToPositionPostLayout(callSite: Int, handler: Handler) = ScrollHelper.scrollTo(this, callSite, handler)

/** [scrollToPositionPostLayout] under the name the coordinator's room chat calls. */
fun LinearLayoutManager.scrollTo(callSite: Int, handler: Handler) = ScrollHelper.scrollTo(this, callSite, handler)
