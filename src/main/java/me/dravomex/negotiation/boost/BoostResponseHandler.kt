/*
 * Handles the response to a boost request. On success it logs two analytics events, refreshes the
 * profile and dispatches BoostFinishAction to close the screen. Otherwise it logs the server
 * message and dispatches ShowBoostServerErrorMessage. The constructor values are used only as
 * analytics parameters.
 */
package me.dravomex.negotiation.boost

import me.dravomex.network.model.BoostResponse

class BoostResponseHandler(
    private val model: PokemonBoostViewModel,
    private val boostCoinAmount: Int,
    private val boostType: Int,
    private val boostCountry: Int,
    private val boostState: Int,
    private val boostCity: Int
) : kotlin.jvm.functions.Function1<BoostResponse, kotlin.Unit> {
    override fun invoke(p1: BoostResponse) {
        if (p1.isSuccess) {
            val signalRepository = model.analytics
            signalRepository.analytics.logEventWithParams(
                "pt_bo_boosted",
                Pair("value", boostType)
            )
            // For boostCountry 1, boostState 5 and boostCity 9, the location parameter reads
            // Country 1, State 5, City 9.
            signalRepository.analytics.logEventWithParams(
                "spend_virtual_currency",
                Pair("item_name", "Boost $boostType"),
                Pair("virtual_currency_name", "Coins"),
                Pair("value", boostCoinAmount),
                Pair("location", "Country $boostCountry, State $boostState, City $boostCity")
            )

            val profileManager = model.profileManager
            profileManager.refreshProfile(0)

            model.logger.error(model.logTag, "Boost Pokemon successful")
            model.events.dispatchEvent(BoostFinishAction)
            // Returning here keeps the failure logging and the error event for non-success
            // responses only.
            return
        }
        model.logger.error(
            model.logTag,
            "Boost Pokemon failed: Server Error: " + p1.message
        )
        model.events.dispatchEvent(ShowBoostServerErrorMessage)
    }
}
