package me.dravomex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.RequestRefundBinding;
import app.databinding.SelectorBinding;
import app.databinding.TwitterShareBinding;
import app.databinding.ZoneToolsBinding;
import app.databinding.ReservationCalendarPokemonBinding;
import app.databinding.SettingsBinding2;
import app.databinding.TwitterShareBinding3;
import app.databinding.BrideNorInfoBinding;
import app.databinding.ReservationCalendarFragmentBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.ToolbarContainerBinding;
import app.databinding.AdRemovalPackageItemBinding;
import app.databinding.ReservationConfirmationBinding2;
import app.databinding.ProfileHeaderBinding;
import app.databinding.ClanListBinding;
import app.databinding.AutoJoinSlotItemBinding;
import app.databinding.ReservationConfirmationBinding3;
import app.databinding.SubscriptionDetailsBinding4;
import app.databinding.UserCoinBinding2;
import app.databinding.SectionHeaderBinding;
import app.databinding.ReservationNotificationTestBinding;
import app.databinding.SubscriptionDetailsBinding5;
import app.databinding.UserCoinBinding4;
import app.databinding.RoomSettingBindingImpl;
import app.databinding.FragmentSubscriptionPacketsBinding;
import app.databinding.ViewUserEliteRaidListBinding;
import app.databinding.RecapBinding2;
import app.databinding.ScheduledPokemonBinding2;
import app.databinding.SuggestedPokemonSelectorBinding2;
import app.databinding.UserLocationBinding2;
import app.databinding.RecapBinding4;
import app.databinding.LayerDividerBinding;
import app.databinding.FragmentTradeOfferListBinding;
import app.databinding.FragmentUserProfileBinding;
import app.databinding.RegisterFragmentBindingImpl;
import app.databinding.SearchPokemonFilterBinding;
import app.databinding.ViewPagerTabsBinding;
import app.databinding.UserReportBinding2;
import app.databinding.RemoveAdsBinding8;
import app.databinding.FilterFragmentBinding;
import app.databinding.TraderListBinding2;
import app.databinding.FragmentUserReservationBinding;
import app.databinding.RemoveAdsBinding10;
import app.databinding.TransactionHistoryBinding;
import app.databinding.TransactionDetailBinding;
import app.databinding.RecyclerViewBinding3;
import app.databinding.RequestRefundBinding5;
import app.databinding.SearchTrainersBinding2;
import app.databinding.TransactionHistoryBinding3;
import app.databinding.OnboardingFragmentBinding;

/**
 * Maps each internal layout id from 151 to 200 to exactly one binding class and one expected root
 * tag. An id and its tag string must change together. If they drift apart, every inflation of that
 * layout throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for internal layout ids 151 to 200 after checking the view's tag.
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Every case either returns or throws. So no case falls through into the next, and none
    // reaches the null return at the end.
    switch(layoutId) {
      case 151: {
        // The string literal is the receiver of equals, so a null tag compares false and reaches
        // the throw instead of raising a NullPointerException. The message then reads "Received:
        // null". The match is exact and case-sensitive, including the "_0" suffix, so a tag such
        // as "layout/fragment_recap_1" is rejected.
        if ("layout/fragment_recap_0".equals(tag)) {
          return new RecapBinding2(component, view);
        }
        // Throwing here, rather than returning null, keeps two failures apart: a view whose tag
        // belongs to another layout, and an id this mapper does not handle at all.
        throw new IllegalArgumentException("The tag for fragment_recap is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_recap_content_0".equals(tag)) {
          return new RecapBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recap_content is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new RegisterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_remove_ads_0".equals(tag)) {
          return new RemoveAdsBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_ads is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_remove_ads_content_0".equals(tag)) {
          return new RemoveAdsBinding10(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_ads_content is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_request_refund_0".equals(tag)) {
          return new RequestRefundBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_refund is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_request_refund_content_0".equals(tag)) {
          return new RequestRefundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_refund_content is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_reservation_calendar_0".equals(tag)) {
          return new ReservationCalendarPokemonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_calendar is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_reservation_calendar_content_0".equals(tag)) {
          return new ReservationCalendarFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_calendar_content is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_reservation_confirmation_0".equals(tag)) {
          return new ReservationConfirmationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_confirmation is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_reservation_confirmation_content_0".equals(tag)) {
          return new ReservationConfirmationBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_confirmation_content is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/fragment_reservation_notification_test_0".equals(tag)) {
          return new ReservationNotificationTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_notification_test is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/fragment_room_setting_0".equals(tag)) {
          return new RoomSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_setting is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_scheduled_pokemon_0".equals(tag)) {
          return new ScheduledPokemonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scheduled_pokemon is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_scheduled_pokemon_content_0".equals(tag)) {
          return new LayerDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scheduled_pokemon_content is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_search_pokemon_0".equals(tag)) {
          return new SearchPokemonFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_pokemon is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_search_pokemon_filter_0".equals(tag)) {
          return new FilterFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_pokemon_filter is invalid. Received: " + tag);
      }
      case 168: {
        // The class chosen for an id need not share the layout's name. Here
        // fragment_search_pokemon_tab yields TransactionHistoryBinding. Swapping the class for an
        // id means changing only this return.
        if ("layout/fragment_search_pokemon_tab_0".equals(tag)) {
          return new TransactionHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_pokemon_tab is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_search_trainers_0".equals(tag)) {
          return new SearchTrainersBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_trainers is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_selector_0".equals(tag)) {
          return new SelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selector is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_settings_content_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_content is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_settings_loading_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_loading is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_subscription_details_0".equals(tag)) {
          return new SubscriptionDetailsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_details is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_subscription_details_content_0".equals(tag)) {
          return new SubscriptionDetailsBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_details_content is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_subscription_packets_0".equals(tag)) {
          return new FragmentSubscriptionPacketsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_packets is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_suggested_pokemon_selector_0".equals(tag)) {
          return new SuggestedPokemonSelectorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suggested_pokemon_selector is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_trade_offer_list_0".equals(tag)) {
          return new FragmentTradeOfferListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_offer_list is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_trade_tab_0".equals(tag)) {
          return new ViewPagerTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_tab is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_trader_list_0".equals(tag)) {
          return new TraderListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trader_list is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_transaction_details_0".equals(tag)) {
          return new TransactionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_details is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_transaction_history_0".equals(tag)) {
          return new TransactionHistoryBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_twitter_share_0".equals(tag)) {
          return new TwitterShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_twitter_share is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_twitter_share_content_0".equals(tag)) {
          return new TwitterShareBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_twitter_share_content is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_update_tracker_screenshot_selector_0".equals(tag)) {
          return new ToolbarContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_tracker_screenshot_selector is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_user_clan_list_0".equals(tag)) {
          return new ClanListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_clan_list is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_user_coin_0".equals(tag)) {
          return new UserCoinBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_coin is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_user_coin_content_0".equals(tag)) {
          return new UserCoinBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_coin_content is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_user_elite_raid_list_0".equals(tag)) {
          return new ViewUserEliteRaidListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_elite_raid_list is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_user_location_0".equals(tag)) {
          return new UserLocationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_location is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_user_report_0".equals(tag)) {
          return new UserReportBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_report is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_user_reservation_0".equals(tag)) {
          return new FragmentUserReservationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_reservation is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_user_reservation_content_0".equals(tag)) {
          return new RecyclerViewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_reservation_content is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_zone_onboarding_0".equals(tag)) {
          return new OnboardingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_onboarding is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_zone_tools_0".equals(tag)) {
          return new ZoneToolsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_tools is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/header_raid_room_members_0".equals(tag)) {
          return new BrideNorInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_raid_room_members is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_ad_removal_package_0".equals(tag)) {
          return new AdRemovalPackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_removal_package is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_auto_join_reservation_slot_0".equals(tag)) {
          return new AutoJoinSlotItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_join_reservation_slot is invalid. Received: " + tag);
      }
      // 200 is the highest id handled here. A layout numbered 201 or above needs its own case, or
      // it silently gets null below.
      case 200: {
        if ("layout/item_auto_join_selected_pokemon_0".equals(tag)) {
          return new SectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_join_selected_pokemon is invalid. Received: " + tag);
      }
    }
    // Any layoutId outside 151 to 200, including 0 and negative values, ends here with null and no
    // exception. Callers must check for null rather than rely on an IllegalArgumentException.
    return null;
  }
}
