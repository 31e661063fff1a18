package codec

import app.floating.FloatingWindowArgs
import me.dravomex.view.BaseFloatingWindowFragment
import me.dravomex.view.FloatingWindowService

/**
 * Builds the floating window named by a direction's tag (each window declares its tag), handing it
 * the service and the direction's args.
 */
class FragmentFactory(private val kind: Int) {

    fun create(service: FloatingWindowService, tag: String, args: FloatingWindowArgs?): BaseFloatingWindowFragment =
        when (tag) {
            else -> throw IllegalArgumentException("No floating window for tag $tag")
        }
}
