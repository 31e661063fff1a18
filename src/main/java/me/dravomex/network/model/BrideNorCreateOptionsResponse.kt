/*
 * Serializable reply to the create-options request that maps snake_case JSON keys onto properties
 * and implements ServerResultMessage through the overriding isSuccess. Every property has a
 * default, so any key missing from the reply decodes to false or null instead of failing.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result as ServerResultMessage

/**
 * Because message is private, the decoded msg text cannot be read from outside this class.
 */
@Serializable
data class BrideNorCreateOptionsResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    private val message: String? = null,
    @SerialName("default_variant")
    val defaultVariant: Int? = null,
    @SerialName("weather_boost")
    val weatherBoost: RoomOption? = null,
    @SerialName("manual_current_weather")
    val manualCurrentWeather: RoomOption? = null,
    @SerialName("manual_gym_team")
    val manualGymTeam: RoomOption? = null,

    @SerialName("manual_pokemon_ml_failed")
    val manualPokemonMlFailed: UserCapability? = null,
    @SerialName("manual_pokemon_undetected_dex")
    val manualPokemonUndetectedDex: UserCapability? = null,
    @SerialName("manual_pokemon_undetected_variant")
    val manualPokemonUndetectedVariant: UserCapability? = null,
    @SerialName("manual_pokemon_incorrect_dex")
    val manualPokemonIncorrectDex: UserCapability? = null,

    @SerialName("result_code")
    val resultCode: Int? = null
) : ServerResultMessage
