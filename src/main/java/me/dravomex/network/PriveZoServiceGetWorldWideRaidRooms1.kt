/*
 * Captures fourteen optional raid-room filters and, when invoked, writes each one into the
 * QueryBuilder under a snake_case key. Every parameter is nullable, and each is handed to the
 * builder unchanged except the tier set, which is flattened to a string; how the builder treats
 * null entries is left to QueryBuilder.
 */
package me.dravomex.network

import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Query parameters for PriveZoService.getWorldWideRaidRooms.
internal class PriveZoServiceGetWorldWideRaidRooms1(
  private val `$dex`: Int?,
  private val `$variantId`: Int?,
  private val `$tiers`: Set<Int>?,
  private val `$onlyEmpty`: Boolean?,
  private val `$onlyActive`: Boolean?,
  private val `$minRoomCapacity`: Int?,
  private val `$maxRoomCapacity`: Int?,
  private val `$gymTeam`: String?,
  private val `$weatherBoost`: String?,
  private val `$minHostRating`: Double?,
  private val `$onlyVerifiedHosts`: Boolean?,
  private val `$minGuestRating`: Double?,
  private val `$minGuestLevel`: Int?,
  private val `$captcha`: String?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value["dex"] = `$dex`
    // The key is "variant", not the parameter's name.
    value["variant"] = `$variantId`
    // Joins tiers with commas in the set's iteration order, so {1, 3, 5} becomes "1,3,5"; a null
    // set stays null.
    value["tier"] = `$tiers`?.joinToString(",")
    value["only_empty"] = `$onlyEmpty`
    value["only_active"] = `$onlyActive`
    value["min_room_capacity"] = `$minRoomCapacity`
    value["max_room_capacity"] = `$maxRoomCapacity`
    value["gym_team"] = `$gymTeam`
    value["weather_boost"] = `$weatherBoost`
    value["min_host_rating"] = `$minHostRating`
    value["only_verified_hosts"] = `$onlyVerifiedHosts`
    value["min_guest_rating"] = `$minGuestRating`
    value["min_guest_level"] = `$minGuestLevel`
    value["captcha"] = `$captcha`
  }
}
