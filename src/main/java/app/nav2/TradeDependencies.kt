/*
 * Groups a nullable PriveZoService with a ProfileManager so both travel together.
 */
package app.nav2

import me.dravomex.network.PriveZoService
import me.dravomex.profile.ProfileManager

class TradeDependencies(
    val tradeService: PriveZoService?,
    val profileManager: ProfileManager,
)
