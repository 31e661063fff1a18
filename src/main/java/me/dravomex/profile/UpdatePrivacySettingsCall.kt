package me.dravomex.profile

import me.dravomex.network.HttpMethod
import me.dravomex.network.UpdatePrivacySettingsBody
import me.dravomex.network.model.PrivacySettings
import me.dravomex.network.model.UpdatePrivacySettingsResponse

class UpdatePrivacySettingsCall(
    private val repository: ProfileRepository,
    private val isPrivate: Boolean,
    private val messageOnlyByFriends: Boolean
) : () -> Any {
    /**
     * Both flags are always sent together, so changing one needs the current value of the other.
     * messageOnlyByFriends is sent as only_friends_messaging.
     */
    override fun invoke(): Any {
        return repository.priveZoService.request<PrivacySettings, UpdatePrivacySettingsResponse>(
            method = HttpMethod.Post,
            path = "user/settings/privacy",
            requestSerializer = PrivacySettings.serializer(),
            responseSerializer = UpdatePrivacySettingsResponse.serializer(),
            body = UpdatePrivacySettingsBody(
                PrivacySettings(
                    is_private = isPrivate,
                    only_friends_messaging = messageOnlyByFriends
                )
            )
        )
    }

}
