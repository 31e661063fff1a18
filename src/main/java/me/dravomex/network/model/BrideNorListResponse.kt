/*
 * Models a serialized reply listing BrideNorInfo rooms under raid_rooms, plus a result code, a
 * message, an optional reservation and a RaidExperiment decoded by RaidExperimentSerializer.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.experiment.RaidExperiment
import me.dravomex.experiment.RaidExperimentSerializer

/**
 * Missing keys fall back to the defaults, so an empty object decodes with isSuccess false,
 * resultCode 0 and every other field null.
 */
@Serializable
data class BrideNorListResponse(
        @SerialName("success") override val isSuccess: Boolean = false,
        @SerialName("result_code") val resultCode: Int = 0,
        val message: String? = null,
        @SerialName("raid_rooms") val raidRooms: List<BrideNorInfo>? = null,
        val reservation: UserReservationItem? = null,
        @Serializable(with = RaidExperimentSerializer::class) val experiment: RaidExperiment? = null,
) : Result
