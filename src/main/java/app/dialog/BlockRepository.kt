package app.dialog

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

/**
 * The trade service and request manager the block list requests run on.
 */
class BlockRepository(
    val uClient: PriveZoService,
    val tradeDependency: NetworkRequestManager
)
