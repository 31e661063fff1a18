/*
 * A fieldless singleton coin source, serialized under the name "social".
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("social")
object SocialShareItem: UserCoinSourceItem()
