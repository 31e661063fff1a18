package config

import me.dravomex.app.App

// Per-app feature support, read by the trainer profile. PokeRaid is the full-featured app (see
// app.core2.AppModeChecks); the other apps send their users to it for these features.

/** Friend requests and friend lists. */
fun App.supportsFriendships(): Boolean = this === App.PokeRaid

/** Direct messages between trainers. */
fun App.supportsMessaging(): Boolean = this === App.PokeRaid

/** The subscription (premium) packets. */
fun App.supportsSubscriptions(): Boolean = this === App.PokeRaid
