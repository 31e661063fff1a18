package app.raid

import app.icons.DrawableIds
import app.icons.StringIds
import app.raid3.getIntValue
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format

/**
 * button is null only for the loading, error, timeout and empty states, which offer no action.
 */
sealed class RaidListItem(val titleRes: Int, val message: StringDesc, val button: StringDesc?) {
    /**
     * Slot, join and placeholder items share slotsMessage formatted with slots and differ only in
     * icon and button.
     */
    class RaidSlotItem(slots: Int): RaidListItem(DrawableIds.slotIcon.getIntValue(), StringIds.slotsMessage.format(slots), StringIds.slotButton.desc())
    class RaidJoinItem(slots: Int): RaidListItem(DrawableIds.joinIcon.getIntValue(), StringIds.slotsMessage.format(slots), StringIds.joinButton.desc())
    class RaidRangeItem(lowerLevel: Int, upperLevel: Int): RaidListItem(DrawableIds.rangeIcon.getIntValue(), StringIds.rangeMessage.format(lowerLevel, upperLevel), StringIds.rangeButton.desc())
    class RaidMessageItem(titleRes: Int, message: StringDesc): RaidListItem(titleRes, message, StringIds.messageButton.desc())
    class RaidCustomItem(titleRes: Int, message: StringDesc): RaidListItem(titleRes, message, StringIds.customButton.desc()){
    }
    class RaidPlaceholderItem(slots: Int): RaidListItem(DrawableIds.placeholderIcon.getIntValue(), StringIds.slotsMessage.format(slots), StringIds.placeholderButton.desc())
    /**
     * Each object builds its icon id and strings once, on first access.
     */
    object RaidDoneItem : RaidListItem(DrawableIds.doneIcon.getIntValue(), StringIds.doneMessage.desc(), StringIds.doneButton.desc())
    object RaidLoadingItem : RaidListItem(DrawableIds.loadingIcon.getIntValue(), StringIds.loadingMessage.desc(), null)
    object RaidErrorItem : RaidListItem(DrawableIds.errorIcon.getIntValue(), StringIds.errorMessage.desc(), null)
    object RaidTimeoutItem : RaidListItem(DrawableIds.timeoutIcon.getIntValue(), StringIds.timeoutMessage.desc(), null)
    /**
     * Reuses the placeholder icon, paired with the empty message.
     */
    object RaidEmptyItem : RaidListItem(DrawableIds.placeholderIcon.getIntValue(), StringIds.emptyMessage.desc(), null)
}
