package me.dravomex.network

import me.dravomex.network.model.PrivacySettings
import network.QueryBuilder

/**
 * The privacy settings become the body, encoded only with a serializer.
 */
class UpdatePrivacySettingsBody(private val settings: PrivacySettings) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = settings
    }
}
