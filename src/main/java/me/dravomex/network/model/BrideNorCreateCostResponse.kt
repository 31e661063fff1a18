/*
 * Deserializes a cost response into per-option pricing plus host, subscription and room-limit
 * details, mapping snake_case JSON keys through SerialName; subscriptionInfo reads the key
 * "subscription".
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.subscription.model.SubscriptionInfo

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional: a missing
 * key yields null, or false for manyRoom and hasAvailableCoupons, rather than a
 * MissingFieldException.
 */
@Serializable
data class BrideNorCreateCostResponse(
	@SerialName("express_room") val expressRoom: OptionCost? = null,
	@SerialName("private_room") val privateRoom: BooleanHolder? = null,
	@SerialName("mostly_verified_guests") val mostlyVerifiedGuests: OptionCost? = null,
	@SerialName("only_verified_guests") val onlyVerifiedGuests: OptionCost? = null,
	@SerialName("mostly_high_rated_guests") val mostlyHighRatedGuests: RatingOptionCost? = null,
	@SerialName("only_high_rated_guests") val onlyHighRatedGuests: RatingOptionCost? = null,
	@SerialName("min_guest_level") val minGuestLevel: MinGuestLevelOption? = null,
	val user: HostInfo? = null,
	@SerialName("many_room") val manyRoom: Boolean = false,
	@SerialName("room_count") val roomCount: Int? = null,
	@SerialName("has_available_coupons") val hasAvailableCoupons: Boolean = false,
	@SerialName("subscription") val subscriptionInfo: SubscriptionInfo? = null,
	@SerialName("room_create_limit") val roomCreateLimit: CreateLimitOptions? = null,
)
