/*
 * Holds the display state of one move row. bind stores the move and fills its name and sprite
 * through the text helper. It then sets the selected and same-type flags by checking whether the
 * move's id is in moveList or in sameTypeMoves, so both lists must be assigned before bind for the
 * flags to be current.
 */
package me.dravomex.move

import app.observable.MutableObservableData
import app.observable.map
import me.dravomex.metadata.MoveItem
import me.dravomex.utils.TextHelper
import dev.icerock.moko.resources.ImageResource as BannerModel
import app.icons.DrawableIds
import alert.support.Bindable2

class SingleFastDorroRoItemViewModel(private val textHelper: TextHelper, val onItemSelected: (MoveItem) -> Unit) : Bindable2<MoveItem?> {
    var moveList: List<MoveItem>? = null
    var sameTypeMoves: List<MoveItem>? = null

    val nameText = MutableObservableData<String?>(null)
    val spriteData = MutableObservableData<BannerModel?>(null)

    var selectedItem: MoveItem? = null
    val isSameType = MutableObservableData<Boolean>(false)

    val isSelected = MutableObservableData<Boolean>(false)

    /**
     * Follows isSelected; any value other than true shows the unchecked icon.
     */
    val radioButtonIcon = isSelected.map { if (it == true) DrawableIds.radioButtonChecked else DrawableIds.radioButtonUnchecked }

    override fun bind(item: MoveItem?) {
        this.selectedItem = item
        // A null item clears name and sprite, and both flags come out false.
        if (item == null) {
            nameText.value = null
            spriteData.value = null
        } else {
            this.textHelper.fillMoveInfo(item.id, true, nameText, spriteData)
        }
        this.isSelected.value = containsSelected(moveList)

        // two lists and check contains
        this.isSameType.value = containsSelected(sameTypeMoves)
    }

    fun containsSelected(list: List<MoveItem>?): Boolean {
        if (list == null || list.isEmpty()) return false
        // The elvis return leaves containsSelected itself, so a null selectedItem yields false;
        // with ids 5 and 7 listed and selected id 7 the result is true.
        return list.any { it.id == (selectedItem?.id ?: return false) }
    }
}
