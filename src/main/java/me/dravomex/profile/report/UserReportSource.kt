/*
 * The possible report origins, each carrying its requestParam string; for GYM_CHANNEL that string
 * differs from the name.
 */
package me.dravomex.profile.report

enum class UserReportSource(val requestParam: String) {
    RAID_ROOM("raid_room"),
    CONVERSATION("conversation"),
    PROFILE("profile"),
    CLAN_CHANNEL("clan_channel"),
    GYM_CHANNEL("elite_raid_channel")
}
