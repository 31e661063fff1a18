package me.dravomex.raid.filter

import alert.support.DialogDefinition
import alert.support.PickerOption
import alert.support.SelectorDefinition
import app.icons.StringIds
import app.model3.ParcelableInt
import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format as formatDesc

/**
 * The minimum guest level field's picker (the filter content binding's click dispatches it): the
 * levels the host may ask of guests, "any" first; the choice goes into minGuestLevel.
 */
class MinGuestLevelSelectorEvent(
    private val viewModel: ActiveRaidsFilterViewModel,
    private val levels: List<Int>,
) : (ActiveRaidsFilterViewModel.ViewEvents) -> Unit {
    override fun invoke(events: ActiveRaidsFilterViewModel.ViewEvents) {
        events.showSelector(
            SelectorDefinition(
                StringIds.minGuestLevelTitle.desc(),
                viewModel.minGuestLevel.value?.let { level -> ParcelableInt(level) },
                listOf(PickerOption(text = StringIds.filterAny.desc(), value = null)) +
                    levels.map { level ->
                        PickerOption(
                            text = StringIds.minGuestLevelOption.formatDesc(level),
                            value = ParcelableInt(level),
                        )
                    },
                null,
            )
        ) { selected ->
            viewModel.minGuestLevel.value = (selected as ParcelableInt?)?.value
        }
    }
}

/**
 * Shown instead of the picker when the host may ask for no level: names the level it takes.
 */
class MinGuestLevelRequiredEvent(
    private val level: Int?,
) : (ActiveRaidsFilterViewModel.ViewEvents) -> Unit {
    override fun invoke(events: ActiveRaidsFilterViewModel.ViewEvents) {
        events.showDialog(
            DialogDefinition(
                message = StringIds.minGuestLevelRequired.formatDesc(checkNotNull(level)),
                positiveButton = StringIds.ok.desc(),
            )
        )
    }
}
