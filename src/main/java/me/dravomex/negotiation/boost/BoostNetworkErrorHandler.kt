/*
 * Handles a failed boost request by logging the throwable at debug level, then having the view
 * show the boost-failed message.
 */
package me.dravomex.negotiation.boost

class BoostNetworkErrorHandler(
    private val model: PokemonBoostViewModel
) : kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    override fun invoke(p1: Throwable) {
        model.logger.debug(model.logTag, "Boost Pokemon failed: Network Error", p1)
        model.events.dispatchEvent(ShowBoostErrorMessage)
    }
}
