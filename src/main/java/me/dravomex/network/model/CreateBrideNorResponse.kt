/*
 * Deserializes a JSON reply, mapping the keys msg, raid_room_id and result_code onto properties;
 * any absent key takes its default, so a reply without success counts as failed.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateBrideNorResponse(
    val success: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("raid_room_id")
    val brideNorId: Int? = null,
    @SerialName("result_code")
    val resultCode: Int? = null,
) : Result {
    /**
     * Result's success check reads only the success field, so a nonzero resultCode does not change
     * it.
     */
    override val isSuccess: Boolean get() {
        return success
    }

    override fun toString(): String {
        return "CreateBrideNorResponse(isSuccess=$success, message=$message, brideNorId=$brideNorId, resultCode=$resultCode)"
    }
}
