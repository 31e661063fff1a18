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
     * messageOnlyByFriends is sent as message_only_by_friends.
     */
    override fun invoke(): Any {
        return repository.priveZoService.request<PrivacySettings, UpdatePrivacySettingsResponse>(
            method = HttpMethod.Post,
            path = "user/settings/privacy",
            body = PrivacySettings.serializer(),
            bodySerializer = UpdatePrivacySettingsResponse.serializer(),
            builder = UpdatePrivacySettingsBody(
                PrivacySettings(
                    isPrivate = isPrivate,
                    messageOnlyByFriends = messageOnlyByFriends
                )
            )
        )
    }

}
