package target

import me.dravomex.app.App
import me.dravomex.app.Platform

/**
 * Whether target is exactly this app on this platform.
 */
fun isTarget(app: App, platform: Platform, target: Pair<App, Platform>): Boolean =
    target.first == app && target.second == platform
