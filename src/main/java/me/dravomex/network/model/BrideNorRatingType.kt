package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BrideNorRatingType {
    /**
     * The JSON uses these strings, so Kotlin constant names can change freely.
     */
    @SerialName("rate_host")
    HOST,
    @SerialName("rate_guest")
    GUEST;

    companion object {
        /** The rating the host starts from the dashboard: the host rates the guests. */
        val Start get() = GUEST
    }
}
