/*
 * Treats a raid response as active when its user limit is missing or non-positive, or when
 * remaining invites are missing or positive.
 */
package app.raid2

import me.dravomex.network.model.BrideNorResponse

object BrideNorUtils {
    @JvmStatic
    fun isActive(response: BrideNorResponse): Boolean =
        ((response.userLimit ?: -1) <= 0) || (response.remainingInvite?.toInt() ?: 1) > 0
}
