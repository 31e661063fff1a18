package scrolling

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import app.clan.channel.ScrollHelper

/** [scrollToPositionPostLayout] in the form the coordinator's dashboard window calls. */
fun scrollWithHandler(layoutManager: LinearLayoutManager, callSite: Int, handler: Handler) = ScrollHelper.scrollTo(layoutManager, callSite, handler)
