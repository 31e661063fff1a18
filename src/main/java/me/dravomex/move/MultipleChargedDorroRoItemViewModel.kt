package me.dravomex.move

import dev.icerock.moko.mvvm.livedata.map
import app.icons.DrawableIds
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.getLocalizedString
import dev.icerock.moko.resources.ImageResource as BannerModel
import app.observable.MutableObservableData
import app.metadata.query.PokemonTypeStyles
import alert.support.Bindable2
import alert.support.CountryProvider

class MultipleChargedDorroRoItemViewModel(
    private val skillTypeHelper: PokemonTypeStyles,
    private val localeUtils: CountryProvider,
    private val onSelect: ((MoveItem) -> Unit)?,
    private val onDeselect: ((MoveItem) -> Unit)?
) :
    Bindable2 {

    /**
     * Changing the selection refreshes the checkbox for the current item without a rebind.
     */
    var selectedMoves: List<MoveItem>? = null
        set(value) {
            field = value
            // Moves match by id, not by object equality.
            checkboxChecked.setValue2(value?.any { it.id == currentItem?.id } == true)
        }
    var currentItem: MoveItem? = null
    var primaryMoves: List<MoveItem>? = null
    val nameText = MutableObservableData<String?>(null)
    val typeIcon = MutableObservableData<BannerModel?>(null)
    val barIcon = MutableObservableData<BannerModel?>(null)
    val typeText = MutableObservableData<String?>(null)
    val primaryChecked = MutableObservableData(false)
    val checkboxChecked = MutableObservableData(false)

    override fun bind(data: Any?) {
        val item = data as MoveItem?
        currentItem = item
        // A null selection list or null item leaves the box unchecked.
        checkboxChecked.setValue2((selectedMoves?.any { it.id == item?.id }) == true)
        primaryChecked.setValue2((primaryMoves?.any { it.id == item?.id }) == true)
        nameText.setValue2((item?.name?.getLocalizedString(localeUtils.getLocalCountryName())))
        // The type index must be within the typeIcons table; the same index reads typeColorHexes
        // below.
        typeIcon.setValue2((item?.type?.let { skillTypeHelper.typeIcons[it.index] }))
        // Only bar values 1 to 3 get an icon; anything else, including null, clears it.
        barIcon.setValue2((when (item?.bar) {
            1 -> DrawableIds.ic_bar_01
            2 -> DrawableIds.ic_bar_02
            3 -> DrawableIds.ic_bar_03
            else -> null
        }))
        typeText.setValue2((item?.type?.let { skillTypeHelper.typeColorHexes[it.index] }))
    }

    init {
        // Checkbox icon derived from the checked state; the mapped data is not kept
        checkboxChecked.map { if (it) DrawableIds.ic_checkbox_checked else DrawableIds.ic_checkbox_unchecked }
    }
}
