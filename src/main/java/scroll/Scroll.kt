package scroll

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import app.clan.channel.ScrollHelper

/** Moves the chat list back to its newest message once it has taken its new items ([ScrollHelper.scrollTo]). */
fun LinearLayoutManager.scrollToPosition(callSite: Int, handler: Handler) = ScrollHelper.scrollTo(this, callSite, handler)
