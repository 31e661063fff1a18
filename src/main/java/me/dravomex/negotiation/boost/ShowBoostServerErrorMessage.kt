/*
 * Event dispatched by BoostResponseHandler for a non-success response; the view shows the same
 * boostFailed text as ShowBoostErrorMessage.
 */
package me.dravomex.negotiation.boost

import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc

object ShowBoostServerErrorMessage : (PokemonBoostViewModel.ViewEvents) -> Unit {
    override fun invoke(p1: PokemonBoostViewModel.ViewEvents) {
        p1.showErrorMessage(StringIds.boostFailed.desc())
    }
}
