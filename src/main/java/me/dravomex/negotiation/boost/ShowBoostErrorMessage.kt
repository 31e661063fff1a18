/*
 * Event dispatched by BoostNetworkErrorHandler, which makes the view display the boostFailed
 * string as an error message.
 */
package me.dravomex.negotiation.boost

import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc

object ShowBoostErrorMessage : (PokemonBoostViewModel.ViewEvents) -> Unit {
    override fun invoke(p1: PokemonBoostViewModel.ViewEvents) {
        p1.showErrorMessage(StringIds.boostFailed.desc())
    }
}
