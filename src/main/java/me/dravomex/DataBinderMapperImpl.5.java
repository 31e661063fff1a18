package me.dravomex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ItemPromotedUserBinding;
import app.databinding.PublishedPokemonItemBindingImpl;
import app.databinding.PvpHistoryItemBinding;
import app.databinding.ItemPvpHistoryPokemonBinding;
import app.databinding.PvpMatcherRoomItemBindingImpl;
import app.databinding.LeagueItemBinding2;
import app.databinding.PokemonStatsBinding;
import app.databinding.ToggleRowBinding;
import app.databinding.ItemRaidCoordinatorMemberBinding;
import app.databinding.ItemInfoBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.BrideNorItemBindingImpl;
import app.databinding.ItemCardBindingImpl;
import app.databinding.BrideNorMemberBinding;
import app.databinding.BrideNorMessageItemBindingImpl;
import app.databinding.BrideNorMessageItemBinding3;
import app.databinding.BrideNorMessageItemBinding5;
import app.databinding.BrideNorRatingHistoryBinding3;
import app.databinding.RatingBarBinding;
import app.databinding.ReservationSlotItemBinding;
import app.databinding.ClickableTextBinding2;
import app.databinding.ItemSelectableClanColorBinding;
import app.databinding.ImageButtonBinding;
import app.databinding.SelectorOptionBinding2;
import app.databinding.IconLabelBinding;
import app.databinding.SubscriptionSwitchBindingImpl;
import app.databinding.SubscriptionBinding;
import app.databinding.SingleFastDorroRoItemBindingImpl;
import app.databinding.SomethingWentWrongOptionBinding;
import app.databinding.SubscriptionBenefitItemBinding2;
import app.databinding.BenefitItemBinding;
import app.databinding.SubscriptionPacketItemBinding;
import app.databinding.ItemTextBinding;
import app.databinding.TextRowBinding2;
import app.databinding.ActionRowBinding;
import app.databinding.TipOptionButtonsBinding;
import app.databinding.ReservationTosParagraphItemBinding;
import app.databinding.TradeOfferItemBinding;
import app.databinding.TraderItemBindingImpl;
import app.databinding.TrainerSearchItemBinding;
import app.databinding.TransactionItemBinding;
import app.databinding.DialogButtonsBinding;
import app.databinding.UserClanListBinding3;
import app.databinding.UserClanListBinding4;
import app.databinding.ClanListTitleBinding;
import app.databinding.EliteRaidGymItemBinding2;
import app.databinding.UserJoinedClanBinding;
import app.databinding.PendingClanItemBinding;
import app.databinding.ReservationItemBinding;
import app.databinding.ZoneToolsCardBinding;

/**
 * Maps a layout index and a root-view tag to a new binding over that view. This part covers the
 * contiguous indexes 251 through 300, which is 300 - 251 + 1 = 50 layouts, each with exactly one
 * case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 251..300 after checking that the view's tag matches the layout.
    public final ViewDataBinding createItemBinding(DataBindingComponent component, View view, int layoutIndex, Object tag) {
        // An index outside 251..300 is not an error here: it falls through to default and yields
        // null. Within the range, a tag mismatch throws. Null is the only sign that this method
        // does not handle the index.
        switch (layoutIndex) {
            case 251:
                // The literal is on the left of equals, so a null tag fails the check and reaches
                // the throw instead of raising a NullPointerException. The comparison is exact.
                // Both the "layout/" prefix and the "_0" suffix must match the tag on the inflated
                // root, or no binding is built. This stops a binding from reading child views out
                // of a tree that came from a different layout.
                if (!"layout/item_promoted_user_0".equals(tag)) {
                    // The message includes the tag actually received. That shows which layout the
                    // view came from when the index and the view disagree.
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_promoted_user is invalid. Received: ",
                            tag));
                }
                // Each case pairs one index, one tag string and one binding class. Renaming or
                // renumbering a layout means changing all three together. Changing only one of
                // them sends valid views to the throw or binds the wrong class.
                return new ItemPromotedUserBinding(component, view);
            case 252:
                if (!"layout/item_published_pokemon_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_published_pokemon is invalid. Received: ",
                            tag));
                }
                return new PublishedPokemonItemBindingImpl(component, view);
            case 253:
                if (!"layout/item_pvp_history_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_pvp_history is invalid. Received: ", tag));
                }
                return new PvpHistoryItemBinding(component, view);
            case 254:
                if (!"layout/item_pvp_history_pokemon_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_pvp_history_pokemon is invalid. Received: ",
                            tag));
                }
                return new ItemPvpHistoryPokemonBinding(component, view);
            case 255:
                if (!"layout/item_pvp_matcher_room_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_pvp_matcher_room is invalid. Received: ",
                            tag));
                }
                return new PvpMatcherRoomItemBindingImpl(component, view);
            case 256:
                if (!"layout/item_pvp_showdown_main_league_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_pvp_showdown_main_league is invalid. Received: ",
                            tag));
                }
                return new LeagueItemBinding2(component, view);
            case 257:
                if (!"layout/item_pvp_showdown_main_pokemon_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_pvp_showdown_main_pokemon is invalid. Received: ",
                            tag));
                }
                return new PokemonStatsBinding(component, view);
            case 258:
                if (!"layout/item_radio_button_selector_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_radio_button_selector is invalid. Received: ",
                            tag));
                }
                // The class name does not have to echo the layout name. Here
                // item_radio_button_selector builds a ToggleRowBinding. The pairing comes only
                // from this case, so don't match classes to layouts by name.
                return new ToggleRowBinding(component, view);
            case 259:
                if (!"layout/item_raid_coordinator_member_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_raid_coordinator_member is invalid. Received: ",
                            tag));
                }
                return new ItemRaidCoordinatorMemberBinding(component, view);
            case 260:
                if (!"layout/item_raid_coordinator_menu_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_raid_coordinator_menu is invalid. Received: ",
                            tag));
                }
                // item_raid_coordinator_menu builds an ItemInfoBinding. As elsewhere, only this
                // case ties the two together.
                return new ItemInfoBinding(component, view);
            case 261:
                if (!"layout/item_raid_pokemon_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_raid_pokemon is invalid. Received: ",
                            tag));
                }
                return new CheckableItemBinding(component, view);
            case 262:
                if (!"layout/item_raid_room_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_raid_room is invalid. Received: ", tag));
                }
                return new BrideNorItemBindingImpl(component, view);
            case 263:
                if (!"layout/item_raid_room_info_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_raid_room_info is invalid. Received: ",
                            tag));
                }
                return new ItemCardBindingImpl(component, view);
            case 264:
                if (!"layout/item_raid_room_member_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_raid_room_member is invalid. Received: ",
                            tag));
                }
                return new BrideNorMemberBinding(component, view);
            case 265:
                if (!"layout/item_raid_room_message_incoming_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_raid_room_message_incoming is invalid. Received: ",
                            tag));
                }
                // The incoming, outgoing and system message rows (265, 266, 267) each have their
                // own tag and binding class. Swapping two of these cases would throw for every
                // view of those layouts, because the tags would no longer match.
                return new BrideNorMessageItemBindingImpl(component, view);
            case 266:
                if (!"layout/item_raid_room_message_outgoing_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_raid_room_message_outgoing is invalid. Received: ",
                            tag));
                }
                return new BrideNorMessageItemBinding3(component, view);
            case 267:
                if (!"layout/item_raid_room_message_system_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_raid_room_message_system is invalid. Received: ",
                            tag));
                }
                return new BrideNorMessageItemBinding5(component, view);
            case 268:
                if (!"layout/item_raid_room_rating_history_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_raid_room_rating_history is invalid. Received: ",
                            tag));
                }
                // Indexes 268 and 269 are the rating history row and its per-user row. They differ
                // only by the "_user" part of the tag, so the tag check alone keeps them apart.
                return new BrideNorRatingHistoryBinding3(component, view);
            case 269:
                if (!"layout/item_raid_room_rating_history_user_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_raid_room_rating_history_user is invalid. Received: ",
                            tag));
                }
                return new RatingBarBinding(component, view);
            case 270:
                if (!"layout/item_reservation_slot_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_reservation_slot is invalid. Received: ",
                            tag));
                }
                return new ReservationSlotItemBinding(component, view);
            case 271:
                if (!"layout/item_scheduled_pokemon_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_scheduled_pokemon is invalid. Received: ",
                            tag));
                }
                return new ClickableTextBinding2(component, view);
            case 272:
                if (!"layout/item_selectable_clan_color_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_selectable_clan_color is invalid. Received: ",
                            tag));
                }
                return new ItemSelectableClanColorBinding(component, view);
            case 273:
                if (!"layout/item_selectable_clan_logo_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_selectable_clan_logo is invalid. Received: ",
                            tag));
                }
                return new ImageButtonBinding(component, view);
            case 274:
                if (!"layout/item_selector_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_selector is invalid. Received: ", tag));
                }
                // item_selector is a prefix of other tags in this switch, such as
                // item_selectable_clan_color. Because equals requires the whole string, a longer
                // tag never matches the shorter one.
                return new SelectorOptionBinding2(component, view);
            case 275:
                if (!"layout/item_setting_option_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_setting_option is invalid. Received: ",
                            tag));
                }
                return new IconLabelBinding(component, view);
            case 276:
                if (!"layout/item_setting_switch_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_setting_switch is invalid. Received: ",
                            tag));
                }
                // The three setting rows (276 switch, 277 text, 275 option) use unrelated binding
                // class names. The index and tag, not the class name, decide which one is built.
                return new SubscriptionSwitchBindingImpl(component, view);
            case 277:
                if (!"layout/item_setting_text_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_setting_text is invalid. Received: ",
                            tag));
                }
                return new SubscriptionBinding(component, view);
            case 278:
                if (!"layout/item_single_fast_move_selector_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_single_fast_move_selector is invalid. Received: ",
                            tag));
                }
                return new SingleFastDorroRoItemBindingImpl(component, view);
            case 279:
                if (!"layout/item_something_went_wrong_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_something_went_wrong is invalid. Received: ",
                            tag));
                }
                return new SomethingWentWrongOptionBinding(component, view);
            case 280:
                if (!"layout/item_subscription_benefit_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_subscription_benefit is invalid. Received: ",
                            tag));
                }
                return new SubscriptionBenefitItemBinding2(component, view);
            case 281:
                if (!"layout/item_subscription_benefit_icon_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_subscription_benefit_icon is invalid. Received: ",
                            tag));
                }
                return new BenefitItemBinding(component, view);
            case 282:
                if (!"layout/item_subscription_packet_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_subscription_packet is invalid. Received: ",
                            tag));
                }
                return new SubscriptionPacketItemBinding(component, view);
            case 283:
                if (!"layout/item_text_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_text is invalid. Received: ", tag));
                }
                // item_text, item_text_body1 and item_text_icon share a prefix and are told apart
                // only by the full tag. Each builds a different class: ItemTextBinding,
                // TextRowBinding2 and ActionRowBinding.
                return new ItemTextBinding(component, view);
            case 284:
                if (!"layout/item_text_body1_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_text_body1 is invalid. Received: ", tag));
                }
                return new TextRowBinding2(component, view);
            case 285:
                if (!"layout/item_text_icon_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_text_icon is invalid. Received: ", tag));
                }
                return new ActionRowBinding(component, view);
            case 286:
                if (!"layout/item_tip_option_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_tip_option is invalid. Received: ", tag));
                }
                return new TipOptionButtonsBinding(component, view);
            case 287:
                if (!"layout/item_tos_paragraph_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_tos_paragraph is invalid. Received: ",
                            tag));
                }
                return new ReservationTosParagraphItemBinding(component, view);
            case 288:
                if (!"layout/item_trade_offer_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_trade_offer is invalid. Received: ", tag));
                }
                return new TradeOfferItemBinding(component, view);
            case 289:
                if (!"layout/item_trader_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_trader is invalid. Received: ", tag));
                }
                return new TraderItemBindingImpl(component, view);
            case 290:
                if (!"layout/item_trainer_search_result_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_trainer_search_result is invalid. Received: ",
                            tag));
                }
                return new TrainerSearchItemBinding(component, view);
            case 291:
                if (!"layout/item_transaction_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_transaction is invalid. Received: ", tag));
                }
                return new TransactionItemBinding(component, view);
            case 292:
                if (!"layout/item_two_sided_text_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_two_sided_text is invalid. Received: ",
                            tag));
                }
                return new DialogButtonsBinding(component, view);
            case 293:
                // The empty-message row and the two header rows of the clan list (293, 294, 295)
                // have distinct tags. A view inflated from one of them and passed with another's
                // index is rejected.
                if (!"layout/item_user_clan_list_empty_clans_message_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_user_clan_list_empty_clans_message is invalid. Received: ",
                            tag));
                }
                // UserClanListBinding3 and UserClanListBinding4 are tied to indexes 293 and 294 by
                // these cases alone.
                return new UserClanListBinding3(component, view);
            case 294:
                if (!"layout/item_user_clan_list_joined_clans_header_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_user_clan_list_joined_clans_header is invalid. Received: ",
                            tag));
                }
                return new UserClanListBinding4(component, view);
            case 295:
                if (!"layout/item_user_clan_list_pending_clans_header_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_user_clan_list_pending_clans_header is invalid. Received: ",
                            tag));
                }
                return new ClanListTitleBinding(component, view);
            case 296:
                if (!"layout/item_user_elite_raid_gym_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_user_elite_raid_gym is invalid. Received: ",
                            tag));
                }
                return new EliteRaidGymItemBinding2(component, view);
            case 297:
                if (!"layout/item_user_joined_clan_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_user_joined_clan is invalid. Received: ",
                            tag));
                }
                return new UserJoinedClanBinding(component, view);
            case 298:
                if (!"layout/item_user_pending_clan_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_user_pending_clan is invalid. Received: ",
                            tag));
                }
                return new PendingClanItemBinding(component, view);
            case 299:
                if (!"layout/item_user_reservation_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_user_reservation is invalid. Received: ",
                            tag));
                }
                return new ReservationItemBinding(component, view);
            case 300:
                if (!"layout/item_zone_tools_card_0".equals(tag)) {
                    throw new IllegalArgumentException(util.BindingLookup.concat("The tag for item_zone_tools_card is invalid. Received: ",
                            tag));
                }
                return new ZoneToolsCardBinding(component, view);
            // Null here means the index lies outside this range. Inside the range, a wrong tag
            // always throws and never returns null.
            default:
                return null;
        }
    }
}
