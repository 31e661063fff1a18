/*
 * Groups the PriveZoService and NetworkRequestManager instances that conversation code receives
 * together.
 */
package conversation

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

class ConversationServices(
    val priveZoService: PriveZoService,
    val tradeRepository: NetworkRequestManager
)
