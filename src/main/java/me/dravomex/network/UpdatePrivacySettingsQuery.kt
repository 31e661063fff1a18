/*
 * Query builder block that only sets the given PrivacySettings as the QueryBuilder's value.
 */
package me.dravomex.network

import me.dravomex.network.model.PrivacySettings
import network.QueryBuilder

class UpdatePrivacySettingsQuery(
    private val request: PrivacySettings
) : (QueryBuilder) -> Unit {

    override fun invoke(builder: QueryBuilder) {
        builder.value = request
    }
}
