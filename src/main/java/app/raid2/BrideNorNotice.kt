/*
 * Defines the fixed set of notices a raid screen can show. Each notice has an icon id, a main
 * message and an optional detail. Fixed states such as loading, empty, error, retry and closed are
 * singletons. Count and range notices are classes because their message is formatted from numbers
 * given at construction.
 */
package app.raid2

import app.icons.DrawableIds
import app.icons.StringIds
import app.observable.StringResolver
import app.raid3.BrideNorUtilsKt
import me.dravomex.extensions.format
import dev.icerock.moko.resources.desc.StringDesc

/**
 * titleRes receives drawable ids through getIntValue in every predefined case. The Item variants
 * take it from the caller.
 */
sealed class BrideNorNotice(val titleRes: Int, val message: StringDesc, val detail: StringDesc?) {
    object LoadingNotice : BrideNorNotice(BrideNorUtilsKt.getIntValue(DrawableIds.ic_raid), StringResolver.resource(StringIds.raid_loading), null)
    object EmptyNotice : BrideNorNotice(BrideNorUtilsKt.getIntValue(DrawableIds.ic_empty), StringResolver.resource(StringIds.raid_empty), null)
    object ErrorNotice : BrideNorNotice(BrideNorUtilsKt.getIntValue(DrawableIds.ic_error), StringResolver.resource(StringIds.raid_error), null)
    object RetryNotice : BrideNorNotice(BrideNorUtilsKt.getIntValue(DrawableIds.ic_retry), StringResolver.resource(StringIds.raid_unstable), null)
    /**
     * MembersNotice, OpenSlotsNotice and CountNotice share one count format and differ only in
     * icon and detail text. For example, count 3 fills raid_members_format with 3.
     */
    class MembersNotice(count: Int) : BrideNorNotice(BrideNorUtilsKt.getIntValue(DrawableIds.ic_raid), format(StringIds.raid_members_format, count), StringResolver.resource(StringIds.raid_members_body))
    class OpenSlotsNotice(count: Int) : BrideNorNotice(BrideNorUtilsKt.getIntValue(DrawableIds.ic_open_slots), format(StringIds.raid_members_format, count), StringResolver.resource(StringIds.raid_open_slots_body))
    class CountNotice(count: Int) : BrideNorNotice(BrideNorUtilsKt.getIntValue(DrawableIds.ic_count), format(StringIds.raid_members_format, count), StringResolver.resource(StringIds.raid_count_body))
    /**
     * Both bounds go into raid_range_member_body in the order min, max.
     */
    class RangeNotice(min: Int, max: Int) : BrideNorNotice(
        BrideNorUtilsKt.getIntValue(DrawableIds.ic_range), format(StringIds.raid_range_member_body, min, max),
        StringResolver.resource(StringIds.raid_range_detail)
    )

    /**
     * The closed message resource goes in the message slot and the closed title resource goes in
     * the detail slot.
     */
    object ClosedNotice : BrideNorNotice(
        BrideNorUtilsKt.getIntValue(DrawableIds.ic_closed), StringResolver.resource(StringIds.raid_closed_message),
        StringResolver.resource(StringIds.raid_closed_title)
    )

    /**
     * The caller supplies the icon id and the text. The two Item variants differ only in their
     * fixed detail resource.
     */
    class ItemNotice(titleRes: Int, text: StringDesc) : BrideNorNotice(titleRes, text, StringResolver.resource(StringIds.raid_detail_notice))
    class ItemWithTextNotice(titleRes: Int, text: StringDesc) : BrideNorNotice(titleRes, text, StringResolver.resource(StringIds.raid_detail_dialog_title))
}
