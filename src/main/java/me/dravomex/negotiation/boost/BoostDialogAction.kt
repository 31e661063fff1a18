/*
 * No-argument callback that makes the model's event dispatcher ask the view for the coin amount
 * picker.
 */
package me.dravomex.negotiation.boost

class BoostDialogAction(
    private val model: PokemonBoostViewModel
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        model.events.dispatchEvent(ShowCoinAmountPickerAction)
    }
}
