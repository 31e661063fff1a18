/*
 * Maps a floating window's string tag to a new window fragment, building a fresh one on every call
 * and passing it the FloatingWindowService and the direction's args. The args arrive as the common
 * FloatingWindowArgs type, and each branch casts them to the args class its window expects. A tag
 * paired with the wrong args therefore fails with a ClassCastException instead of building a
 * window. A new window needs its own tag and constructor call added to the when in create.
 */
package codec

import app.floating.FloatingWindowArgs
import me.dravomex.raid.counter.CounterDetailsFloatingWindowFragment
import me.dravomex.clan.channel.ClanChannelFloatingWindowFragment
import me.dravomex.view.BaseFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import report.UserReportWindow
import me.dravomex.raid.autojoin.Args as AutoJoinArgs
import me.dravomex.raid.autojoin.AutoJoinFloatingWindowFragment
import me.dravomex.clan.list.UserLastMessagesFloatingWindowFragment
import me.dravomex.conversation.directmessage.ConversationFloatingWindowFragment
import app.selector.SelectorFloatingWindowFragment
import me.dravomex.pokemon.floatingwindow.AllPokemonSelectorFloatingWindowFragment
import me.dravomex.coupon.selector.floatingwindow.CouponSelectorFloatingWindowFragment
import me.dravomex.conversation.bridenor.floatingwindow.Args as BrideNorArgs
import me.dravomex.conversation.bridenor.floatingwindow.BrideNorFloatingWindowFragment
import me.dravomex.userrating.rate.RateHostFloatingWindowFragment
import app.solvatix.SolvaTixFragment
import me.dravomex.raid.members.BrideNorMembersFloatingWindowFragment
import me.dravomex.pokemon.floatingwindow.SuggestedPokemonSelectorFloatingWindowFragment
import app.coupon2.ClaimCouponFragment as ClaimCouponWindow
import me.dravomex.raid.coordinator.RaidCoordinatorRoomFloatingWindowFragment
import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersFloatingWindowFragment
import app.raid.RaidCoordinatorInfoWindow
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardFloatingWindowFragment
import me.dravomex.raid.coordinator.dashboard.GuestHostStateSomethingWentWrongFloatingWindowFragment

/**
 * Builds the floating window named by a direction's tag (each window declares its tag), handing it
 * the service and the direction's args.
 */
class FragmentFactory(private val kind: Int) {

    /**
     * The user_last_messages and claim_coupon windows take only the service, so their args are
     * ignored and may be null. Every other branch ends in a non-null cast, so null args throw
     * there. The auto_join_background, raid_room and raid_coordinator_info branches accept either
     * the window's own Args or another args type, and rebuild the window's Args from one field of
     * it. For example, raid_room given a BrideNorArgs becomes BrideNorFloatingWindowFragment.Args
     * carrying its brideNorId. An unknown tag throws an IllegalArgumentException that names the
     * tag.
     */
    fun create(service: FloatingWindowService, tag: String, args: FloatingWindowArgs?): BaseFloatingWindowFragment =
        when (tag) {
            "user_report" -> UserReportWindow(service, args as UserReportWindow.UserReportArgs)
            "clan_channel" -> ClanChannelFloatingWindowFragment(service, args as ClanChannelFloatingWindowFragment.Args)
            "counter_details" -> CounterDetailsFloatingWindowFragment(service, args as CounterDetailsFloatingWindowFragment.Args)
            "auto_join_background" -> AutoJoinFloatingWindowFragment(service, args as? AutoJoinFloatingWindowFragment.Args
                ?: AutoJoinFloatingWindowFragment.Args((args as AutoJoinArgs).shouldApplyVideoDiscount))
            "user_last_messages" -> UserLastMessagesFloatingWindowFragment(service)
            "conversation" -> ConversationFloatingWindowFragment(service, args as ConversationFloatingWindowFragment.Args)
            "selector" -> SelectorFloatingWindowFragment(service, args as SelectorFloatingWindowFragment.Args)
            "all_pokemon_selector" -> AllPokemonSelectorFloatingWindowFragment(service, args as AllPokemonSelectorFloatingWindowFragment.Args)
            "suggested_pokemon_selector" -> SuggestedPokemonSelectorFloatingWindowFragment(service, args as SuggestedPokemonSelectorFloatingWindowFragment.Args)
            "claim_coupon" -> ClaimCouponWindow(service)
            "coupon_selector" -> CouponSelectorFloatingWindowFragment(service, args as CouponSelectorFloatingWindowFragment.Args)
            "raid_room" -> BrideNorFloatingWindowFragment(service, args as? BrideNorFloatingWindowFragment.Args
                ?: BrideNorFloatingWindowFragment.Args((args as BrideNorArgs).brideNorId))
            "raid_room_members" -> BrideNorMembersFloatingWindowFragment(service, args as BrideNorMembersFloatingWindowFragment.Args)
            "rate_host" -> RateHostFloatingWindowFragment(service, args as RateHostFloatingWindowFragment.Args)
            "rate_guests" -> SolvaTixFragment(service, args as SolvaTixFragment.SolvaTixArgs)
            "raid_coordinator" -> RaidCoordinatorRoomFloatingWindowFragment(service, args as RaidCoordinatorRoomFloatingWindowFragment.Args)
            "raid_coordinator_info" -> RaidCoordinatorInfoWindow(service, args as? RaidCoordinatorInfoWindow.Args
                ?: RaidCoordinatorInfoWindow.Args((args as RaidCoordinatorInfoWindow.RaidCoordinatorInfoArgs).brideNorId))
            "raid_coordinator_members" -> RaidCoordinatorMembersFloatingWindowFragment(service, args as RaidCoordinatorMembersFloatingWindowFragment.Args)
            "raid_coordinator_dashboard" -> RaidCoordinatorDashboardFloatingWindowFragment(service, args as RaidCoordinatorDashboardFloatingWindowFragment.Args)
            "something_went_wrong" -> GuestHostStateSomethingWentWrongFloatingWindowFragment(service, args as GuestHostStateSomethingWentWrongFloatingWindowFragment.Args)
            else -> throw IllegalArgumentException("No floating window for tag $tag")
        }
}
