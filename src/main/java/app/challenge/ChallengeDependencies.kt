/*
 * Bundles the service and request manager passed to ChallengeStatusRequest.
 */
package app.challenge

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

class ChallengeDependencies(
    val service: PriveZoService,
    val repository: NetworkRequestManager
)
