/*
 * Exposes one counter's information to a details screen. events carries back, weakness and
 * named-weakness clicks to a Listener on the main looper. weaknessLabels turns the counter's
 * weakness types into values from BrideNorUtilsKt.getIntValue, looked up in the type style tables.
 */
package counter.details

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import app.metadata.query.PokemonTypeStyles
import app.logging.Logger2 as Logger
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import me.dravomex.network.model.CounterInformation
import ui.text.e_2
import app.raid3.BrideNorUtilsKt
import viewmodel.BaseViewModel

class CounterDetailsViewModel(
        val counterInformation: CounterInformation,
        skillTypeHelper: PokemonTypeStyles,
        logger: Logger
) : BaseViewModel(logger) {

    override val tag = "CounterDetailsViewModel"

    val events = EventsDispatcher<Listener>(createExecutorOnMainLooper())

    /**
     * Entries with no type are dropped. A double weakness reads typeIconSetB and any other reads
     * typeIconSetA. A null weakness list gives an empty list.
     */
    val weaknessLabels = MutableLiveData(
            counterInformation.weaknessTypes?.mapNotNull { weakness ->
                weakness.type?.let {
                    if (weakness.isDouble) BrideNorUtilsKt.getIntValue(skillTypeHelper.typeIconSetB[it.id])
                    else BrideNorUtilsKt.getIntValue(skillTypeHelper.typeIconSetA[it.id])
                }
            } ?: emptyList()
    )

    interface Listener {
        fun onBackClicked()
        fun onWeaknessClicked(weakness: e_2)
        fun onWeaknessClickedWithName(weakness: e_2, weaknessName: String)
    }
}
