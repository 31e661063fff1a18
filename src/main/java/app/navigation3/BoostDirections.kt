package app.navigation3

/** The directions the boost screen names in this package: the log-in and location selector actions. */
typealias ToCountrySelectorDirections = app.navigation6.ToCountrySelectorDirections
typealias ToStateSelectorDirections = app.navigation6.ToStateSelectorDirections
typealias ToCitySelectorDirections = app.navigation6.ToCitySelectorDirections

/** to_auth; [rootAuth] false opens it over the current screen (app.ui.ToAuthDirections' toLogin). */
fun ToAuthDirections(rootAuth: Boolean) = app.ui.ToAuthDirections(rootAuth)
