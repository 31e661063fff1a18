/*
 * Defines the fixed set of raid list rows, each with an icon value, a message and an optional
 * button label. Rows that take numbers are classes that format them into the message; fixed rows
 * are singleton objects.
 */
package app.raid

import app.icons.DrawableIds
import app.icons.StringIds
import app.raid3.BrideNorUtilsKt
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format

/**
 * button is null on the loading, error, timeout and empty rows, so code showing it must handle a
 * missing button.
 */
sealed class RaidListItem(val titleRes: Int, val message: StringDesc, val button: StringDesc?) {
    /**
     * Slot, join and placeholder rows format slots into the same slotsMessage and differ only in
     * icon and button.
     */
    class RaidSlotItem(slots: Int): RaidListItem(BrideNorUtilsKt.getIntValue(DrawableIds.slotIcon), StringIds.slotsMessage.format(slots), StringIds.slotButton.desc())
    class RaidJoinItem(slots: Int): RaidListItem(BrideNorUtilsKt.getIntValue(DrawableIds.joinIcon), StringIds.slotsMessage.format(slots), StringIds.joinButton.desc())
    class RaidRangeItem(lowerLevel: Int, upperLevel: Int): RaidListItem(BrideNorUtilsKt.getIntValue(DrawableIds.rangeIcon), StringIds.rangeMessage.format(lowerLevel, upperLevel), StringIds.rangeButton.desc())
    /**
     * Message and custom rows take the title value and message from the caller.
     */
    class RaidMessageItem(titleRes: Int, message: StringDesc): RaidListItem(titleRes, message, StringIds.messageButton.desc())
    class RaidCustomItem(titleRes: Int, message: StringDesc): RaidListItem(titleRes, message, StringIds.customButton.desc()){
    }
    class RaidPlaceholderItem(slots: Int): RaidListItem(BrideNorUtilsKt.getIntValue(DrawableIds.placeholderIcon), StringIds.slotsMessage.format(slots), StringIds.placeholderButton.desc())
    object RaidDoneItem : RaidListItem(BrideNorUtilsKt.getIntValue(DrawableIds.doneIcon), StringIds.doneMessage.desc(), StringIds.doneButton.desc())
    object RaidLoadingItem : RaidListItem(BrideNorUtilsKt.getIntValue(DrawableIds.loadingIcon), StringIds.loadingMessage.desc(), null)
    object RaidErrorItem : RaidListItem(BrideNorUtilsKt.getIntValue(DrawableIds.errorIcon), StringIds.errorMessage.desc(), null)
    object RaidTimeoutItem : RaidListItem(BrideNorUtilsKt.getIntValue(DrawableIds.timeoutIcon), StringIds.timeoutMessage.desc(), null)
    /**
     * Reuses the placeholder icon, but with its own message and no button.
     */
    object RaidEmptyItem : RaidListItem(BrideNorUtilsKt.getIntValue(DrawableIds.placeholderIcon), StringIds.emptyMessage.desc(), null)
}
