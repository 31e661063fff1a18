/*
 * Sends a publish body through the network service. When the call returns, it asks the profile
 * manager to refresh the profile, then hands the response back to the caller.
 */
package me.dravomex.publish.publish

import me.dravomex.network.PriveZoService
import me.dravomex.network.model.PublishBody
import me.dravomex.network.model.PublishResponse
import me.dravomex.profile.ProfileManager

class PublishRepository(
    private val service: PriveZoService,
    private val profileManager: ProfileManager
) {

    fun publish(publishBody: PublishBody): PublishResponse {
        return request(
            { service.publish(publishBody) },
            { profileManager.refreshProfile(0) }
        )
    }

    // Runs the call and hands its response to onSuccess before returning it
    private fun <T> request(call: () -> T, onSuccess: (T) -> Unit): T {
        // If call throws, onSuccess is skipped and the exception propagates, so the profile is
        // refreshed only after a returned response.
        val response = call()
        onSuccess(response)
        return response
    }

}
