/*
 * Models a server alert of the dialog experiment kind, decoded when the JSON class discriminator
 * is "dialog_experiment" and parcelable for passing between Android components; equality and
 * hashing depend only on experimentCode.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("dialog_experiment")
class ServerAlertExperiment(
    @SerialName("experiment")
    val experimentCode: String? = null
) : ServerAlertResponse(), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerAlertExperiment) return false

        if (experimentCode != other.experimentCode) return false

        return true
    }

    override fun hashCode(): Int {
        // A null code hashes to 0 through Kotlin's nullable hashCode extension, which stays
        // consistent with equals treating two null codes as equal.
        return experimentCode.hashCode()
    }

    override fun toString(): String {
        return "ServerAlertExperiment(experimentCode=$experimentCode)"
    }
}
