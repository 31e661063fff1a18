package me.dravomex;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;
import app.databinding.DualTextBinding;
import app.databinding.CouponSelectorItemBinding2;
import app.databinding.RaidGuestStateItemBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.ClanInfoTitleBinding;
import app.databinding.RewardStatusBinding;
import app.databinding.TorbeTecTitleBinding;
import app.databinding.PokemonEventTextBinding;
import app.databinding.ClanInfoTitleBinding2;
import app.databinding.TextRowBinding;
import app.databinding.GymMemberItemBinding;
import app.databinding.VariantLabelBindingImpl;
import app.databinding.ClanJoinRequestBinding;
import app.databinding.FriendItemBinding;
import app.databinding.JoinedBrideNorItemBinding2;
import app.databinding.ClanMemberItemBinding;
import app.databinding.FriendshipRequestItemBindingImpl;
import app.databinding.KickLayerItemBindingImpl;
import app.databinding.BattleMoveItemBinding2;
import app.databinding.ClanSearchItemBinding;
import app.databinding.FriendshipRequestItemBinding;
import app.databinding.ClanListItemBinding;
import app.databinding.ProfileItemBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.FriendshipTrackerItemBinding2;
import app.databinding.ItemLastRaidMessageBinding;
import app.databinding.BountyItemBinding;
import app.databinding.CoinItemBinding;
import app.databinding.FriendshipTrackerItemBinding4;
import app.databinding.BrideNorMemberItemBinding;
import app.databinding.ItemBountyCardBinding;
import app.databinding.CoinSourceItemBinding;
import app.databinding.FriendsTrackerRowBinding;
import app.databinding.LocationTextBinding;
import app.databinding.SingleTextBinding;
import app.databinding.ConversationItemBinding2;
import app.databinding.FriendshipTrackerBinding;
import app.databinding.MessageItemBindingImpl;
import app.databinding.ItemChallengeTargetBinding;
import app.databinding.ItemCouponBinding;
import app.databinding.PlanOptionBinding;
import app.databinding.MessageItemBinding2;
import app.databinding.ChannelMessageBinding;
import app.databinding.CouponBinding;
import app.databinding.InfoBannerBinding;
import app.databinding.MoveItemBinding;
import app.databinding.ChannelMessageItemBinding;
import app.databinding.CouponListItemBinding2;
import app.databinding.FriendshipTrackerBinding2;
import app.databinding.DorroRoItemBinding;

/**
 * Maps layout ids 201 to 250 to their binding classes. Each case ties an id, one exact tag string
 * and one binding class together, so all three must change together when a layout is renamed,
 * added or removed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 201..250 after checking the view's layout tag.
  public final ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Ids outside 201..250 match no case and reach the null return below. The tag is never
    // inspected for those ids.
    switch(layoutId) {
      case 201: {
        // The literal is the receiver of equals, so a null tag takes the throw path with
        // "Received: null" instead of a NullPointerException. The "_0" suffix is part of the
        // match, so the same layout name with any other suffix is rejected too.
        if ("layout/item_battle_move_0".equals(tag)) {
          return new BattleMoveItemBinding2(component, view);
        }
        // This throws rather than returning null because the id is known here. A view whose root
        // tag names another layout must not be bound with this class.
        throw new IllegalArgumentException("The tag for item_battle_move is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/item_blocked_user_0".equals(tag)) {
          // The class name does not follow the layout name here. Find a layout's binding by its
          // case, not by matching names.
          return new ProfileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blocked_user is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/item_bounty_0".equals(tag)) {
          return new BountyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bounty is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_bounty_card_0".equals(tag)) {
          return new ItemBountyCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bounty_card is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/item_bounty_footer_0".equals(tag)) {
          // The generic class name gives no hint of this layout. Search by the tag
          // "layout/item_bounty_footer_0" to find where it is used.
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bounty_footer is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/item_challenge_target_0".equals(tag)) {
          return new ItemChallengeTargetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_challenge_target is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_channel_message_incoming_0".equals(tag)) {
          // The incoming and outgoing channel layouts (207 and 208) use different classes.
          // Swapping the two cases would pass the tag check only for views that carry the swapped
          // tags.
          return new ChannelMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_message_incoming is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_channel_message_outgoing_0".equals(tag)) {
          return new ChannelMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_message_outgoing is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_channel_message_system_0".equals(tag)) {
          return new DualTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_message_system is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_clan_info_join_requests_header_0".equals(tag)) {
          // Cases 210 and 211 differ only by the "2" suffix on the class. Keep each pairing with
          // its own header tag.
          return new ClanInfoTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clan_info_join_requests_header is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_clan_info_members_header_0".equals(tag)) {
          return new ClanInfoTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clan_info_members_header is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_clan_join_request_0".equals(tag)) {
          return new ClanJoinRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clan_join_request is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_clan_member_0".equals(tag)) {
          return new ClanMemberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clan_member is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_clan_search_result_0".equals(tag)) {
          return new ClanSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clan_search_result is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_coin_package_0".equals(tag)) {
          return new ActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_package is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_coin_package_grid_0".equals(tag)) {
          return new CoinItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_package_grid is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_coin_source_social_media_0".equals(tag)) {
          return new CoinSourceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_source_social_media is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_conversation_0".equals(tag)) {
          return new ConversationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new ItemCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_coupon_history_0".equals(tag)) {
          return new CouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_history is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_coupon_list_0".equals(tag)) {
          return new CouponListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_list is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_coupon_selector_0".equals(tag)) {
          return new CouponSelectorItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_selector is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_daily_reward_0".equals(tag)) {
          return new RewardStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_reward is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_date_picker_0".equals(tag)) {
          return new TextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_date_picker is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_friend_0".equals(tag)) {
          return new FriendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_friendship_request_pending_0".equals(tag)) {
          // The history layout (220) and the plain coupon layout (219) use separate classes
          // despite the similar names.
          return new FriendshipRequestItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendship_request_pending is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_friendship_request_waiting_for_response_0".equals(tag)) {
          // Pending (226) and waiting-for-response (227) requests use two classes whose names
          // differ only by "Impl". Keep each with its own tag.
          return new FriendshipRequestItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendship_request_waiting_for_response is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_friendship_tracker_0".equals(tag)) {
          // The plan row (232) and the plan header (233) are separate layouts with separate
          // classes. The header does not reuse PlanOptionBinding.
          return new FriendshipTrackerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendship_tracker is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_friendship_tracker_common_0".equals(tag)) {
          return new FriendshipTrackerItemBinding4(component, view);
        }
        // The tag is item_last_message, yet the class is named after a clan list. The pairing is
        // defined by this case alone.
        throw new IllegalArgumentException("The tag for item_friendship_tracker_common is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_friendship_tracker_header_0".equals(tag)) {
          // Incoming (244) and outgoing (245) messages are bound by different classes, just as the
          // channel messages are.
          return new FriendsTrackerRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendship_tracker_header is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/item_friendship_tracker_pending_request_0".equals(tag)) {
          return new FriendshipTrackerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendship_tracker_pending_request is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_friendship_tracker_plan_0".equals(tag)) {
          return new PlanOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendship_tracker_plan is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_friendship_tracker_plan_header_0".equals(tag)) {
          return new InfoBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendship_tracker_plan_header is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/item_friendship_tracker_waiting_for_response_0".equals(tag)) {
          return new FriendshipTrackerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendship_tracker_waiting_for_response is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_guest_state_guest_list_0".equals(tag)) {
          return new RaidGuestStateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guest_state_guest_list is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_gym_info_members_header_0".equals(tag)) {
          return new TorbeTecTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gym_info_members_header is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/item_gym_member_0".equals(tag)) {
          return new GymMemberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gym_member is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_joined_raid_room_0".equals(tag)) {
          return new JoinedBrideNorItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_joined_raid_room is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_kick_layer_0".equals(tag)) {
          return new KickLayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kick_layer is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/item_last_message_0".equals(tag)) {
          return new ClanListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_last_message is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/item_last_raid_message_0".equals(tag)) {
          return new ItemLastRaidMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_last_raid_message is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/item_late_guest_0".equals(tag)) {
          return new BrideNorMemberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_late_guest is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/item_location_0".equals(tag)) {
          return new LocationTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/item_message_incoming_0".equals(tag)) {
          return new MessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_incoming is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/item_message_outgoing_0".equals(tag)) {
          return new MessageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_outgoing is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/item_move_0".equals(tag)) {
          return new MoveItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_move is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/item_multiple_charged_move_selector_0".equals(tag)) {
          return new DorroRoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multiple_charged_move_selector is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/item_pokemon_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pokemon is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/item_pokemon_event_0".equals(tag)) {
          return new PokemonEventTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pokemon_event is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/item_pokemon_variant_0".equals(tag)) {
          return new VariantLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pokemon_variant is invalid. Received: " + tag);
      }
    }
    // Null here means no case in this mapper claimed the id. Callers must expect it rather than an
    // exception, which is thrown only when the id matched but the tag did not.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below. Adding more mappers only grows the
    // list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so that ids this mapper does not claim, including those
    // that return null above, can still be resolved through that library's own mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding resource id back into its name, for example in messages that report which
   * property failed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value from the lookup is returned as is. No default or fallback is applied here for ids
    // the table does not hold.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
}
