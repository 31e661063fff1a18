package me.dravomex.network.model

import kotlinx.serialization.Serializable

/** An in-app banner the server serves: a static banner, or NoFill when there is none. */
@Serializable
sealed class InAppBannerAd
