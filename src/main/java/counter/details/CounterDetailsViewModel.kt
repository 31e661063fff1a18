package counter.details

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import app.metadata.query.PokemonTypeStyles
import app.logging.Logger
import h3.p0_2
import me.dravomex.network.model.CounterInformation
import ui.text.e_2
import bridenor.resolveColor
import base.BaseViewModel

class CounterDetailsViewModel(
        val counterInformation: CounterInformation,
        skillTypeHelper: PokemonTypeStyles,
        logger: Logger
) : BaseViewModel(logger) {

    override val tag = "CounterDetailsViewModel"

    val events = EventsDispatcher<Listener>(p0_2.c())

    /**
     * Entries with a null type are dropped, and a null list gives an empty list. isDouble picks
     * the icon from set B, and anything else uses set A.
     */
    val weaknessLabels = MutableLiveData(
            counterInformation.weaknessTypes?.mapNotNull { weakness ->
                weakness.type?.let {
                    if (weakness.isDouble) resolveColor(skillTypeHelper.typeIconSetB[it.id])
                    else resolveColor(skillTypeHelper.typeIconSetA[it.id])
                }
            } ?: emptyList()
    )

    interface Listener {
        fun onBackClicked()
        fun onWeaknessClicked(weakness: e_2)
        fun onWeaknessClickedWithName(weakness: e_2, weaknessName: String)
    }
}
