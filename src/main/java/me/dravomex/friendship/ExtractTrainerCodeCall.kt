/*
 * Wraps a scanned QR string in an ExtractTrainerCodeRequest and sends it through the repository's
 * service when invoked, returning the response unchanged.
 */
package me.dravomex.friendship

import me.dravomex.network.model.ExtractTrainerCodeRequest
import me.dravomex.network.model.ExtractTrainerCodeResponse

class ExtractTrainerCodeCall(
    val repository: FriendshipRepository,
    val qrCode: String,
) : () -> ExtractTrainerCodeResponse {
    override operator fun invoke(): ExtractTrainerCodeResponse {
        val body = ExtractTrainerCodeRequest(qrCode)
        return repository.service.extractTrainerCode(body)
    }
}
