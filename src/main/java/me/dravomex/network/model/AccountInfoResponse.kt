/*
 * Serializable Result read from the success, msg and account_info keys. If success or msg is
 * absent, it falls back to false or null, but account_info must be present.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

@Serializable
public data class AccountInfoResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    public val message: String? = null,
    @SerialName("account_info")
    val accountInfo: AccountInfo
) : Result
