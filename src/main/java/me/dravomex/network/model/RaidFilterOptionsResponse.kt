/*
 * Holds the decoded raid filter options payload, maps each snake_case JSON key to a property, and
 * exposes the "success" flag as isSuccess for Result.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes to false or null rather
 * than failing; for example, a payload carrying only success and msg leaves every filter setting
 * and user null.
 */
@Serializable
data class RaidFilterOptionsResponse(
  @SerialName("success")
  override val isSuccess: Boolean = false,
  @SerialName("msg")
  val message: String? = null,

  @SerialName("pokemon_count")
  val pokemonCount: Int? = null,

  @SerialName("room_capacity_enabled")
  val roomCapacityEnabled: Boolean? = null,

  @SerialName("gym_team_enabled")
  val gymTeamEnabled: Boolean? = null,

  @SerialName("weather_boost_enabled")
  val weatherBoostEnabled: Boolean? = null,

  @SerialName("non_weather_boost_enabled")
  val nonWeatherBoostEnabled: Boolean? = null,

  @SerialName("min_host_rating_enabled")
  val minHostRatingEnabled: Boolean? = null,

  @SerialName("min_host_rating_value")
  val minHostRatingValue: Double? = null,

  @SerialName("only_verified_hosts_enabled")
  val onlyVerifiedHostsEnabled: Boolean? = null,

  @SerialName("min_guest_rating_enabled")
  val minGuestRatingEnabled: Boolean? = null,

  @SerialName("min_guest_rating_value")
  val minGuestRatingValue: Double? = null,

  @SerialName("min_guest_level_enabled")
  val minGuestLevelEnabled: Boolean? = null,

  @SerialName("min_guest_level_options")
  val minGuestLevelOptions: List<Int>? = null,

  @SerialName("user")
  val user: FilterUser? = null
) : Result
