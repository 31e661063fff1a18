/*
 * Describes a user's profile as a kotlinx.serialization data class decoded from JSON, where
 * SerialName maps each snake_case key to a property name that may differ from it, as
 * friendship_code becomes welsaLix. The nested list, the friendship status and the subscription
 * info are decoded through their own serializable types.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.subscription.model.UserSubscriptionInfo

/**
 * Every property has a default, so any key may be absent from the input. A missing id, coin amount
 * or flag reads as 0 or false, which cannot be told apart from a sent 0 or false, while any other
 * missing field reads as null.
 */
@Serializable
data class UserProfile(
    @SerialName("id") val userId: Int = 0,
    val username: String? = null,
    @SerialName("friendship_code") val welsaLix: String? = null,
    val level: Int? = null,
    @SerialName("country_name") val countryName: String? = null,
    @SerialName("country") val countryId: Int? = null,
    @SerialName("state_name") val stateName: String? = null,
    @SerialName("state") val stateId: Int? = null,
    @SerialName("city_name") val cityName: String? = null,
    @SerialName("city") val cityId: Int? = null,
    val description: String? = null,
    @SerialName("coin") val coinAmount: Int = 0,
    @SerialName("is_facebook_like") val isLikedFacebook: Boolean = false,
    @SerialName("pokemons") val publishedPokemon: List<PublishedPokemonItem>? = null,
    @SerialName("host_rating") val hostRating: Double? = null,
    @SerialName("guest_rating") val guestRating: Double? = null,
    val verified: String? = null,
    @SerialName("friendship_status") val friendshipStatus: FriendshipStatus? = null,
    @SerialName("friendship_request_id") val friendshipRequestId: String? = null,
    @SerialName("friendship_id") val friendshipId: String? = null,
    @SerialName("is_private") val isPrivate: Boolean = false,
    @SerialName("is_blocked") val isBlocked: Boolean = false,
    @SerialName("message_only_by_friends") val messageOnlyByFriends: Boolean = false,
    val rank: Int? = null,
    @SerialName("is_recap_ready") val isRecapReady: Boolean = false,
    @SerialName("subscription") val userSubscriptionInfo: UserSubscriptionInfo? = null
)
