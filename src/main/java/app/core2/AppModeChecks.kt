package app.core2

import me.dravomex.app.App

/**
 * Checks on the app flavour. Subscriptions are offered in every app, so the subscription mode is
 * active for each of them.
 */
object AppModeChecks {

    fun isModeActive(app: App): Boolean = true

    fun isAppModeActive(app: App): Boolean = isModeActive(app)
}
