/*
 * Fieldless singleton coin source, serialized under the "daily_reward" name.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "daily_reward")
object DailyRewardItem : UserCoinSourceItem()
