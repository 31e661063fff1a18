/*
 * Stateless singleton subtype of InAppBannerAd, picked in polymorphic decoding by the serial name
 * no_fill.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("no_fill")
object NoFill : InAppBannerAd()
