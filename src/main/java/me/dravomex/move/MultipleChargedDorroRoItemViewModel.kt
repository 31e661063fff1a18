/*
 * Backs one row of the charged-move selector. bind casts the row's data to a MoveItem and pushes
 * its name, type icon, type colour, bar icon and checked flags into observable fields for the
 * layout. Both checked flags come from matching move ids against lists the owner supplies. Setting
 * selectedMoves refreshes the checkbox immediately for the current item.
 */
package me.dravomex.move

import app.observable.map
import app.icons.DrawableIds
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.getLocalizedValue
import dev.icerock.moko.resources.ImageResource as BannerModel
import app.observable.MutableObservableData
import app.metadata.query.PokemonTypeStyles
import alert.support.Bindable2
import alert.support.CountryProvider

class MultipleChargedDorroRoItemViewModel(
    private val skillTypeHelper: PokemonTypeStyles,
    private val localeUtils: CountryProvider,
    val onSelect: ((MoveItem) -> Unit)?,
    val onDeselect: ((MoveItem) -> Unit)?
) :
    Bindable2<Any?> {

    var selectedMoves: List<MoveItem>? = null
        set(value) {
            field = value
            // The null-safe result is compared with true, so a null list or a null current item
            // gives false rather than null.
            checkboxChecked.setValue(value?.any { it.id == currentItem?.id } == true)
        }
    var currentItem: MoveItem? = null
    /**
     * Read only inside bind, so changing it leaves primaryChecked stale until the row is bound
     * again.
     */
    var primaryMoves: List<MoveItem>? = null
    val nameText = MutableObservableData<String?>(null)
    val typeIcon = MutableObservableData<BannerModel?>(null)
    val barIcon = MutableObservableData<BannerModel?>(null)
    val typeText = MutableObservableData<String?>(null)
    val primaryChecked = MutableObservableData(false)
    val checkboxChecked = MutableObservableData(false)

    override fun bind(data: Any?) {
        // A non-null value that is not a MoveItem throws ClassCastException here.
        val item = data as MoveItem?
        currentItem = item
        checkboxChecked.setValue((selectedMoves?.any { it.id == item?.id }) == true)
        primaryChecked.setValue((primaryMoves?.any { it.id == item?.id }) == true)
        nameText.setValue((item?.name?.getLocalizedValue(localeUtils.getLocalCountryName())))
        typeIcon.setValue((item?.type?.let { skillTypeHelper.typeIconSetA[it.id] }))
        // Bar counts outside 1 to 3, or a null item, leave the icon empty; for example, bar 2
        // gives ic_bar_02 and bar 4 gives null.
        barIcon.setValue((when (item?.bar) {
            1 -> DrawableIds.ic_bar_01
            2 -> DrawableIds.ic_bar_02
            3 -> DrawableIds.ic_bar_03
            else -> null
        }))
        // Holds the colour hex looked up by type id, not a type name.
        typeText.setValue((item?.type?.let { skillTypeHelper.colorHexes[it.id] }))
    }

    init {
        // Checkbox icon derived from the checked state; the mapped data is not kept
        checkboxChecked.map { if (it == true) DrawableIds.ic_checkbox_checked else DrawableIds.ic_checkbox_unchecked }
    }
}
