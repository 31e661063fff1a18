package me.dravomex;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

import binding.LayoutKeyTable;
import me.pokemate.R;

/**
 * Table that androidx data binding consults to find binding tags and variable names. Every value
 * here is filled in by static initializers, so adding or removing a layout or variable means
 * editing the matching block and its size hint by hand.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The 364 is only an initial capacity, equal to the number of layouts registered in LayoutIds:
   * 91 putFour calls with 4 layouts each. The array still grows if more entries are put in. Keep
   * this number in step with that count when layouts change.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(364);

  // Maps each layout's binding tag to its layout resource id.
  public static class LayoutIds {
    /**
     * Capacity 364 matches the 91 × 4 entries put below. HashMap rounds the capacity up to a table
     * of 512, and with the default 0.75 load factor it resizes only past 384 entries. So the
     * static block fills the map without a rehash. Past 384 layouts, raise this hint too or the
     * map will resize while it loads. A key that is put twice replaces the earlier value. Such a
     * map then holds fewer than 364 entries, and the first layout id for that key is lost.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(364);
    static {
      // Each call takes the first layout id, then the target map, then that layout's key, then
      // three more (id, key) pairs, so the map argument sits between the first id and its key.
      // Every key is "layout/" plus the layout file name plus "_0". A lookup by key is a plain
      // string match, so a misspelt or wrongly suffixed key makes HashMap.get return null for that
      // layout. Calls run in alphabetical order of layout name, four per call. A new layout should
      // go in at its sorted place, and the groups of four after it shift, or it can be added as a
      // separate put.
      LayoutKeyTable.putFour(R.layout.activity_main, sKeys, "layout/activity_main_0",
          R.layout.activity_multiple_pokemon_selector, "layout/activity_multiple_pokemon_selector_0",
          R.layout.activity_pvp_showdown_onboarding, "layout/activity_pvp_showdown_onboarding_0",
          R.layout.activity_zone_onboarding, "layout/activity_zone_onboarding_0");
      // From here the names move from activity_ layouts to bottom_sheet_ and bound_recycler_view
      // layouts. Sorting is by the full name, so the prefix groups are not padded out to whole
      // calls and one call can hold two groups.
      LayoutKeyTable.putFour(R.layout.bottom_sheet_something_went_wrong, sKeys, "layout/bottom_sheet_something_went_wrong_0",
          R.layout.bound_recycler_view, "layout/bound_recycler_view_0",
          R.layout.bound_recycler_view_centered_divider, "layout/bound_recycler_view_centered_divider_0",
          R.layout.bound_recycler_view_full_divider, "layout/bound_recycler_view_full_divider_0");
      // This call ends with the first dialog_ layout. The dialog_ group begins inside a call
      // rather than at a call boundary, so counting calls does not give the size of any one prefix
      // group.
      LayoutKeyTable.putFour(R.layout.bound_recycler_view_full_divider_4dp, sKeys, "layout/bound_recycler_view_full_divider_4dp_0",
          R.layout.bound_recycler_view_gray_divider, "layout/bound_recycler_view_gray_divider_0",
          R.layout.bound_recycler_view_no_divider, "layout/bound_recycler_view_no_divider_0",
          R.layout.dialog_add_collaborative_interaction, "layout/dialog_add_collaborative_interaction_0");
      LayoutKeyTable.putFour(R.layout.dialog_clan_download_pokemate, sKeys, "layout/dialog_clan_download_pokemate_0",
          R.layout.dialog_coin_refund, "layout/dialog_coin_refund_0",
          R.layout.dialog_counter_details, "layout/dialog_counter_details_0",
          R.layout.dialog_daily_reward, "layout/dialog_daily_reward_0");
      LayoutKeyTable.putFour(R.layout.dialog_daily_rewarded_video, sKeys, "layout/dialog_daily_rewarded_video_0",
          R.layout.dialog_elite_raid_how_to, "layout/dialog_elite_raid_how_to_0",
          R.layout.dialog_elite_raid_introduction, "layout/dialog_elite_raid_introduction_0",
          R.layout.dialog_elite_raid_join_confirmation, "layout/dialog_elite_raid_join_confirmation_0");
      LayoutKeyTable.putFour(R.layout.dialog_floating_window_starter, sKeys, "layout/dialog_floating_window_starter_0",
          R.layout.dialog_iap_promotion, "layout/dialog_iap_promotion_0",
          R.layout.dialog_notification_permission, "layout/dialog_notification_permission_0",
          R.layout.dialog_pokemate_invitation, "layout/dialog_pokemate_invitation_0");
      LayoutKeyTable.putFour(R.layout.dialog_private_room_created, sKeys, "layout/dialog_private_room_created_0",
          R.layout.dialog_promoted_users, "layout/dialog_promoted_users_0",
          R.layout.dialog_pvp_matcher_download_pokebattle, "layout/dialog_pvp_matcher_download_pokebattle_0",
          R.layout.dialog_pvp_matcher_onboarding, "layout/dialog_pvp_matcher_onboarding_0");
      LayoutKeyTable.putFour(R.layout.dialog_pvp_showdown_battle_charged_attack, sKeys, "layout/dialog_pvp_showdown_battle_charged_attack_0",
          R.layout.dialog_pvp_showdown_battle_switch_pokemon, "layout/dialog_pvp_showdown_battle_switch_pokemon_0",
          R.layout.dialog_pvp_showdown_battle_use_shield, "layout/dialog_pvp_showdown_battle_use_shield_0",
          R.layout.dialog_pvp_showdown_main_league_info, "layout/dialog_pvp_showdown_main_league_info_0");
      LayoutKeyTable.putFour(R.layout.dialog_pvp_showdown_onboarding, sKeys, "layout/dialog_pvp_showdown_onboarding_0",
          R.layout.dialog_rating, "layout/dialog_rating_0",
          R.layout.dialog_recap, "layout/dialog_recap_0",
          R.layout.dialog_received_tip, "layout/dialog_received_tip_0");
      LayoutKeyTable.putFour(R.layout.dialog_reply_friendship_tracker_request, sKeys, "layout/dialog_reply_friendship_tracker_request_0",
          R.layout.dialog_reset_password, "layout/dialog_reset_password_0",
          R.layout.dialog_subscriptions, "layout/dialog_subscriptions_0",
          R.layout.dialog_update_personal_interactions, "layout/dialog_update_personal_interactions_0");
      // The dialog_ group ends here and the floating_window_ and first fragment_ layouts share
      // this call. Because of the alphabetical order, a name added near such a boundary can move
      // entries between neighbouring calls.
      LayoutKeyTable.putFour(R.layout.dialog_upgrade_friendship_tracker_plan, sKeys, "layout/dialog_upgrade_friendship_tracker_plan_0",
          R.layout.dialog_vivillon_introduction, "layout/dialog_vivillon_introduction_0",
          R.layout.floating_window_collapsed, "layout/floating_window_collapsed_0",
          R.layout.fragment_account_settings, "layout/fragment_account_settings_0");
      LayoutKeyTable.putFour(R.layout.fragment_account_settings_content, sKeys, "layout/fragment_account_settings_content_0",
          R.layout.fragment_active_raids, "layout/fragment_active_raids_0",
          R.layout.fragment_active_raids_filter, "layout/fragment_active_raids_filter_0",
          R.layout.fragment_active_raids_filter_content, "layout/fragment_active_raids_filter_content_0");
      LayoutKeyTable.putFour(R.layout.fragment_active_raids_tab, sKeys, "layout/fragment_active_raids_tab_0",
          R.layout.fragment_all_pokemon_selector, "layout/fragment_all_pokemon_selector_0",
          R.layout.fragment_archived_conversation_list, "layout/fragment_archived_conversation_list_0",
          R.layout.fragment_auto_join, "layout/fragment_auto_join_0");
      LayoutKeyTable.putFour(R.layout.fragment_auto_join_additional_criteria, sKeys, "layout/fragment_auto_join_additional_criteria_0",
          R.layout.fragment_auto_join_filter, "layout/fragment_auto_join_filter_0",
          R.layout.fragment_auto_join_notification_test, "layout/fragment_auto_join_notification_test_0",
          R.layout.fragment_auto_join_queue, "layout/fragment_auto_join_queue_0");
      LayoutKeyTable.putFour(R.layout.fragment_blocked_users, sKeys, "layout/fragment_blocked_users_0",
          R.layout.fragment_bounties, "layout/fragment_bounties_0",
          R.layout.fragment_challenge_status, "layout/fragment_challenge_status_0",
          R.layout.fragment_challenge_status_content, "layout/fragment_challenge_status_content_0");
      LayoutKeyTable.putFour(R.layout.fragment_claim_coupon, sKeys, "layout/fragment_claim_coupon_0",
          R.layout.fragment_clan_channel, "layout/fragment_clan_channel_0",
          R.layout.fragment_clan_info, "layout/fragment_clan_info_0",
          R.layout.fragment_community_tab, "layout/fragment_community_tab_0");
      LayoutKeyTable.putFour(R.layout.fragment_container, sKeys, "layout/fragment_container_0",
          R.layout.fragment_conversation, "layout/fragment_conversation_0",
          R.layout.fragment_counter_details, "layout/fragment_counter_details_0",
          R.layout.fragment_coupon_history, "layout/fragment_coupon_history_0");
      LayoutKeyTable.putFour(R.layout.fragment_coupon_list, sKeys, "layout/fragment_coupon_list_0",
          R.layout.fragment_coupon_list_content, "layout/fragment_coupon_list_content_0",
          R.layout.fragment_coupon_selector, "layout/fragment_coupon_selector_0",
          R.layout.fragment_create_clan_details, "layout/fragment_create_clan_details_0");
      LayoutKeyTable.putFour(R.layout.fragment_create_clan_location, sKeys, "layout/fragment_create_clan_location_0",
          R.layout.fragment_create_elite_raid, "layout/fragment_create_elite_raid_0",
          R.layout.fragment_create_friendship_tracker, "layout/fragment_create_friendship_tracker_0",
          R.layout.fragment_create_friendship_tracker_edit_info, "layout/fragment_create_friendship_tracker_edit_info_0");
      LayoutKeyTable.putFour(R.layout.fragment_create_friendship_tracker_plan_selector, sKeys, "layout/fragment_create_friendship_tracker_plan_selector_0",
          R.layout.fragment_create_friendship_tracker_preview, "layout/fragment_create_friendship_tracker_preview_0",
          R.layout.fragment_create_friendship_tracker_screenshot_selector, "layout/fragment_create_friendship_tracker_screenshot_selector_0",
          R.layout.fragment_create_friendship_tracker_type_selector, "layout/fragment_create_friendship_tracker_type_selector_0");
      LayoutKeyTable.putFour(R.layout.fragment_create_raid_room, sKeys, "layout/fragment_create_raid_room_0",
          R.layout.fragment_edit_email, "layout/fragment_edit_email_0",
          R.layout.fragment_edit_profile, "layout/fragment_edit_profile_0",
          R.layout.fragment_edit_profile_content, "layout/fragment_edit_profile_content_0");
      LayoutKeyTable.putFour(R.layout.fragment_elite_raids_tab, sKeys, "layout/fragment_elite_raids_tab_0",
          R.layout.fragment_explore_clans, "layout/fragment_explore_clans_0",
          R.layout.fragment_explore_elite_raid_gyms, "layout/fragment_explore_elite_raid_gyms_0",
          R.layout.fragment_feedback, "layout/fragment_feedback_0");
      LayoutKeyTable.putFour(R.layout.fragment_floating_window_raid_coordinator_dashboard, sKeys, "layout/fragment_floating_window_raid_coordinator_dashboard_0",
          R.layout.fragment_floating_window_raid_coordinator_room, "layout/fragment_floating_window_raid_coordinator_room_0",
          R.layout.fragment_floating_window_something_went_wrong, "layout/fragment_floating_window_something_went_wrong_0",
          R.layout.fragment_floating_window_user_last_messages, "layout/fragment_floating_window_user_last_messages_0");
      LayoutKeyTable.putFour(R.layout.fragment_friendship_tab, sKeys, "layout/fragment_friendship_tab_0",
          R.layout.fragment_guest_settings, "layout/fragment_guest_settings_0",
          R.layout.fragment_guest_settings_content, "layout/fragment_guest_settings_content_0",
          R.layout.fragment_gym_channel, "layout/fragment_gym_channel_0");
      LayoutKeyTable.putFour(R.layout.fragment_gym_info, sKeys, "layout/fragment_gym_info_0",
          R.layout.fragment_location_getter, "layout/fragment_location_getter_0",
          R.layout.fragment_location_settings, "layout/fragment_location_settings_0",
          R.layout.fragment_login, "layout/fragment_login_0");
      LayoutKeyTable.putFour(R.layout.fragment_message_box_tab, sKeys, "layout/fragment_message_box_tab_0",
          R.layout.fragment_notification_permission, "layout/fragment_notification_permission_0",
          R.layout.fragment_offer_pokemon, "layout/fragment_offer_pokemon_0",
          R.layout.fragment_offer_pokemon_content, "layout/fragment_offer_pokemon_content_0");
      LayoutKeyTable.putFour(R.layout.fragment_pokemon_boost, sKeys, "layout/fragment_pokemon_boost_0",
          R.layout.fragment_pokemon_list, "layout/fragment_pokemon_list_0",
          R.layout.fragment_privacy_settings, "layout/fragment_privacy_settings_0",
          R.layout.fragment_privacy_settings_content, "layout/fragment_privacy_settings_content_0");
      LayoutKeyTable.putFour(R.layout.fragment_profile, sKeys, "layout/fragment_profile_0",
          R.layout.fragment_profile_content, "layout/fragment_profile_content_0",
          R.layout.fragment_profile_verification, "layout/fragment_profile_verification_0",
          R.layout.fragment_promoted_users, "layout/fragment_promoted_users_0");
      LayoutKeyTable.putFour(R.layout.fragment_publish_pokemon, sKeys, "layout/fragment_publish_pokemon_0",
          R.layout.fragment_pvp_assistant, "layout/fragment_pvp_assistant_0",
          R.layout.fragment_pvp_history, "layout/fragment_pvp_history_0",
          R.layout.fragment_pvp_history_content, "layout/fragment_pvp_history_content_0");
      LayoutKeyTable.putFour(R.layout.fragment_pvp_matcher_create_room, sKeys, "layout/fragment_pvp_matcher_create_room_0",
          R.layout.fragment_pvp_matcher_filter, "layout/fragment_pvp_matcher_filter_0",
          R.layout.fragment_pvp_matcher_onboarding, "layout/fragment_pvp_matcher_onboarding_0",
          R.layout.fragment_pvp_matcher_onboarding_add_friendship_code, "layout/fragment_pvp_matcher_onboarding_add_friendship_code_0");
      LayoutKeyTable.putFour(R.layout.fragment_pvp_matcher_onboarding_create_account, sKeys, "layout/fragment_pvp_matcher_onboarding_create_account_0",
          R.layout.fragment_pvp_matcher_onboarding_rank_selector, "layout/fragment_pvp_matcher_onboarding_rank_selector_0",
          R.layout.fragment_pvp_matcher_onboarding_ready, "layout/fragment_pvp_matcher_onboarding_ready_0",
          R.layout.fragment_pvp_matcher_onboarding_tutorial, "layout/fragment_pvp_matcher_onboarding_tutorial_0");
      LayoutKeyTable.putFour(R.layout.fragment_pvp_matcher_room_list, sKeys, "layout/fragment_pvp_matcher_room_list_0",
          R.layout.fragment_pvp_matcher_room_preview, "layout/fragment_pvp_matcher_room_preview_0",
          R.layout.fragment_pvp_matcher_room_preview_content, "layout/fragment_pvp_matcher_room_preview_content_0",
          R.layout.fragment_pvp_matcher_tab, "layout/fragment_pvp_matcher_tab_0");
      LayoutKeyTable.putFour(R.layout.fragment_pvp_showdown_battle, sKeys, "layout/fragment_pvp_showdown_battle_0",
          R.layout.fragment_pvp_showdown_edit_pokemon, "layout/fragment_pvp_showdown_edit_pokemon_0",
          R.layout.fragment_pvp_showdown_main, "layout/fragment_pvp_showdown_main_0",
          R.layout.fragment_pvp_showdown_onboarding_create_account, "layout/fragment_pvp_showdown_onboarding_create_account_0");
      LayoutKeyTable.putFour(R.layout.fragment_pvp_showdown_onboarding_ready, sKeys, "layout/fragment_pvp_showdown_onboarding_ready_0",
          R.layout.fragment_pvp_showdown_onboarding_tutorial, "layout/fragment_pvp_showdown_onboarding_tutorial_0",
          R.layout.fragment_raid_coordinator, "layout/fragment_raid_coordinator_0",
          R.layout.fragment_raid_coordinator_dashboard, "layout/fragment_raid_coordinator_dashboard_0");
      LayoutKeyTable.putFour(R.layout.fragment_raid_coordinator_dashboard_chat, sKeys, "layout/fragment_raid_coordinator_dashboard_chat_0",
          R.layout.fragment_raid_coordinator_info, "layout/fragment_raid_coordinator_info_0",
          R.layout.fragment_raid_coordinator_info_floating_window, "layout/fragment_raid_coordinator_info_floating_window_0",
          R.layout.fragment_raid_coordinator_members, "layout/fragment_raid_coordinator_members_0");
      LayoutKeyTable.putFour(R.layout.fragment_raid_coordinator_members_floating_window, sKeys, "layout/fragment_raid_coordinator_members_floating_window_0",
          R.layout.fragment_raid_recognition, "layout/fragment_raid_recognition_0",
          R.layout.fragment_raid_room, "layout/fragment_raid_room_0",
          R.layout.fragment_raid_room_common, "layout/fragment_raid_room_common_0");
      LayoutKeyTable.putFour(R.layout.fragment_raid_room_members, sKeys, "layout/fragment_raid_room_members_0",
          R.layout.fragment_raid_room_rating_history, "layout/fragment_raid_room_rating_history_0",
          R.layout.fragment_raid_tab, "layout/fragment_raid_tab_0",
          R.layout.fragment_rate_guests, "layout/fragment_rate_guests_0");
      LayoutKeyTable.putFour(R.layout.fragment_rate_host, sKeys, "layout/fragment_rate_host_0",
          R.layout.fragment_rate_user, "layout/fragment_rate_user_0",
          R.layout.fragment_recap, "layout/fragment_recap_0",
          R.layout.fragment_recap_content, "layout/fragment_recap_content_0");
      LayoutKeyTable.putFour(R.layout.fragment_register, sKeys, "layout/fragment_register_0",
          R.layout.fragment_remove_ads, "layout/fragment_remove_ads_0",
          R.layout.fragment_remove_ads_content, "layout/fragment_remove_ads_content_0",
          R.layout.fragment_request_refund, "layout/fragment_request_refund_0");
      LayoutKeyTable.putFour(R.layout.fragment_request_refund_content, sKeys, "layout/fragment_request_refund_content_0",
          R.layout.fragment_reservation_calendar, "layout/fragment_reservation_calendar_0",
          R.layout.fragment_reservation_calendar_content, "layout/fragment_reservation_calendar_content_0",
          R.layout.fragment_reservation_confirmation, "layout/fragment_reservation_confirmation_0");
      LayoutKeyTable.putFour(R.layout.fragment_reservation_confirmation_content, sKeys, "layout/fragment_reservation_confirmation_content_0",
          R.layout.fragment_reservation_notification_test, "layout/fragment_reservation_notification_test_0",
          R.layout.fragment_room_setting, "layout/fragment_room_setting_0",
          R.layout.fragment_scheduled_pokemon, "layout/fragment_scheduled_pokemon_0");
      LayoutKeyTable.putFour(R.layout.fragment_scheduled_pokemon_content, sKeys, "layout/fragment_scheduled_pokemon_content_0",
          R.layout.fragment_search_pokemon, "layout/fragment_search_pokemon_0",
          R.layout.fragment_search_pokemon_filter, "layout/fragment_search_pokemon_filter_0",
          R.layout.fragment_search_pokemon_tab, "layout/fragment_search_pokemon_tab_0");
      LayoutKeyTable.putFour(R.layout.fragment_search_trainers, sKeys, "layout/fragment_search_trainers_0",
          R.layout.fragment_selector, "layout/fragment_selector_0",
          R.layout.fragment_settings, "layout/fragment_settings_0",
          R.layout.fragment_settings_content, "layout/fragment_settings_content_0");
      LayoutKeyTable.putFour(R.layout.fragment_settings_loading, sKeys, "layout/fragment_settings_loading_0",
          R.layout.fragment_subscription_details, "layout/fragment_subscription_details_0",
          R.layout.fragment_subscription_details_content, "layout/fragment_subscription_details_content_0",
          R.layout.fragment_subscription_packets, "layout/fragment_subscription_packets_0");
      LayoutKeyTable.putFour(R.layout.fragment_suggested_pokemon_selector, sKeys, "layout/fragment_suggested_pokemon_selector_0",
          R.layout.fragment_trade_offer_list, "layout/fragment_trade_offer_list_0",
          R.layout.fragment_trade_tab, "layout/fragment_trade_tab_0",
          R.layout.fragment_trader_list, "layout/fragment_trader_list_0");
      LayoutKeyTable.putFour(R.layout.fragment_transaction_details, sKeys, "layout/fragment_transaction_details_0",
          R.layout.fragment_transaction_history, "layout/fragment_transaction_history_0",
          R.layout.fragment_twitter_share, "layout/fragment_twitter_share_0",
          R.layout.fragment_twitter_share_content, "layout/fragment_twitter_share_content_0");
      LayoutKeyTable.putFour(R.layout.fragment_update_tracker_screenshot_selector, sKeys, "layout/fragment_update_tracker_screenshot_selector_0",
          R.layout.fragment_user_clan_list, "layout/fragment_user_clan_list_0",
          R.layout.fragment_user_coin, "layout/fragment_user_coin_0",
          R.layout.fragment_user_coin_content, "layout/fragment_user_coin_content_0");
      LayoutKeyTable.putFour(R.layout.fragment_user_elite_raid_list, sKeys, "layout/fragment_user_elite_raid_list_0",
          R.layout.fragment_user_location, "layout/fragment_user_location_0",
          R.layout.fragment_user_profile, "layout/fragment_user_profile_0",
          R.layout.fragment_user_report, "layout/fragment_user_report_0");
      LayoutKeyTable.putFour(R.layout.fragment_user_reservation, sKeys, "layout/fragment_user_reservation_0",
          R.layout.fragment_user_reservation_content, "layout/fragment_user_reservation_content_0",
          R.layout.fragment_zone_onboarding, "layout/fragment_zone_onboarding_0",
          R.layout.fragment_zone_tools, "layout/fragment_zone_tools_0");
      // header_raid_room_members sorts between the fragment_ and item_ groups, so it opens the
      // item_ block rather than having a call of its own.
      LayoutKeyTable.putFour(R.layout.header_raid_room_members, sKeys, "layout/header_raid_room_members_0",
          R.layout.item_ad_removal_package, "layout/item_ad_removal_package_0",
          R.layout.item_auto_join_reservation_slot, "layout/item_auto_join_reservation_slot_0",
          R.layout.item_auto_join_selected_pokemon, "layout/item_auto_join_selected_pokemon_0");
      LayoutKeyTable.putFour(R.layout.item_battle_move, sKeys, "layout/item_battle_move_0",
          R.layout.item_blocked_user, "layout/item_blocked_user_0",
          R.layout.item_bounty, "layout/item_bounty_0",
          R.layout.item_bounty_card, "layout/item_bounty_card_0");
      LayoutKeyTable.putFour(R.layout.item_bounty_footer, sKeys, "layout/item_bounty_footer_0",
          R.layout.item_challenge_target, "layout/item_challenge_target_0",
          R.layout.item_channel_message_incoming, "layout/item_channel_message_incoming_0",
          R.layout.item_channel_message_outgoing, "layout/item_channel_message_outgoing_0");
      LayoutKeyTable.putFour(R.layout.item_channel_message_system, sKeys, "layout/item_channel_message_system_0",
          R.layout.item_clan_info_join_requests_header, "layout/item_clan_info_join_requests_header_0",
          R.layout.item_clan_info_members_header, "layout/item_clan_info_members_header_0",
          R.layout.item_clan_join_request, "layout/item_clan_join_request_0");
      LayoutKeyTable.putFour(R.layout.item_clan_member, sKeys, "layout/item_clan_member_0",
          R.layout.item_clan_search_result, "layout/item_clan_search_result_0",
          R.layout.item_coin_package, "layout/item_coin_package_0",
          R.layout.item_coin_package_grid, "layout/item_coin_package_grid_0");
      LayoutKeyTable.putFour(R.layout.item_coin_source_social_media, sKeys, "layout/item_coin_source_social_media_0",
          R.layout.item_conversation, "layout/item_conversation_0",
          R.layout.item_coupon, "layout/item_coupon_0",
          R.layout.item_coupon_history, "layout/item_coupon_history_0");
      LayoutKeyTable.putFour(R.layout.item_coupon_list, sKeys, "layout/item_coupon_list_0",
          R.layout.item_coupon_selector, "layout/item_coupon_selector_0",
          R.layout.item_daily_reward, "layout/item_daily_reward_0",
          R.layout.item_date_picker, "layout/item_date_picker_0");
      LayoutKeyTable.putFour(R.layout.item_friend, sKeys, "layout/item_friend_0",
          R.layout.item_friendship_request_pending, "layout/item_friendship_request_pending_0",
          R.layout.item_friendship_request_waiting_for_response, "layout/item_friendship_request_waiting_for_response_0",
          R.layout.item_friendship_tracker, "layout/item_friendship_tracker_0");
      LayoutKeyTable.putFour(R.layout.item_friendship_tracker_common, sKeys, "layout/item_friendship_tracker_common_0",
          R.layout.item_friendship_tracker_header, "layout/item_friendship_tracker_header_0",
          R.layout.item_friendship_tracker_pending_request, "layout/item_friendship_tracker_pending_request_0",
          R.layout.item_friendship_tracker_plan, "layout/item_friendship_tracker_plan_0");
      LayoutKeyTable.putFour(R.layout.item_friendship_tracker_plan_header, sKeys, "layout/item_friendship_tracker_plan_header_0",
          R.layout.item_friendship_tracker_waiting_for_response, "layout/item_friendship_tracker_waiting_for_response_0",
          R.layout.item_guest_state_guest_list, "layout/item_guest_state_guest_list_0",
          R.layout.item_gym_info_members_header, "layout/item_gym_info_members_header_0");
      LayoutKeyTable.putFour(R.layout.item_gym_member, sKeys, "layout/item_gym_member_0",
          R.layout.item_joined_raid_room, "layout/item_joined_raid_room_0",
          R.layout.item_kick_layer, "layout/item_kick_layer_0",
          R.layout.item_last_message, "layout/item_last_message_0");
      LayoutKeyTable.putFour(R.layout.item_last_raid_message, sKeys, "layout/item_last_raid_message_0",
          R.layout.item_late_guest, "layout/item_late_guest_0",
          R.layout.item_location, "layout/item_location_0",
          R.layout.item_message_incoming, "layout/item_message_incoming_0");
      LayoutKeyTable.putFour(R.layout.item_message_outgoing, sKeys, "layout/item_message_outgoing_0",
          R.layout.item_move, "layout/item_move_0",
          R.layout.item_multiple_charged_move_selector, "layout/item_multiple_charged_move_selector_0",
          R.layout.item_pokemon, "layout/item_pokemon_0");
      LayoutKeyTable.putFour(R.layout.item_pokemon_event, sKeys, "layout/item_pokemon_event_0",
          R.layout.item_pokemon_variant, "layout/item_pokemon_variant_0",
          R.layout.item_promoted_user, "layout/item_promoted_user_0",
          R.layout.item_published_pokemon, "layout/item_published_pokemon_0");
      LayoutKeyTable.putFour(R.layout.item_pvp_history, sKeys, "layout/item_pvp_history_0",
          R.layout.item_pvp_history_pokemon, "layout/item_pvp_history_pokemon_0",
          R.layout.item_pvp_matcher_room, "layout/item_pvp_matcher_room_0",
          R.layout.item_pvp_showdown_main_league, "layout/item_pvp_showdown_main_league_0");
      LayoutKeyTable.putFour(R.layout.item_pvp_showdown_main_pokemon, sKeys, "layout/item_pvp_showdown_main_pokemon_0",
          R.layout.item_radio_button_selector, "layout/item_radio_button_selector_0",
          R.layout.item_raid_coordinator_member, "layout/item_raid_coordinator_member_0",
          R.layout.item_raid_coordinator_menu, "layout/item_raid_coordinator_menu_0");
      LayoutKeyTable.putFour(R.layout.item_raid_pokemon, sKeys, "layout/item_raid_pokemon_0",
          R.layout.item_raid_room, "layout/item_raid_room_0",
          R.layout.item_raid_room_info, "layout/item_raid_room_info_0",
          R.layout.item_raid_room_member, "layout/item_raid_room_member_0");
      LayoutKeyTable.putFour(R.layout.item_raid_room_message_incoming, sKeys, "layout/item_raid_room_message_incoming_0",
          R.layout.item_raid_room_message_outgoing, "layout/item_raid_room_message_outgoing_0",
          R.layout.item_raid_room_message_system, "layout/item_raid_room_message_system_0",
          R.layout.item_raid_room_rating_history, "layout/item_raid_room_rating_history_0");
      LayoutKeyTable.putFour(R.layout.item_raid_room_rating_history_user, sKeys, "layout/item_raid_room_rating_history_user_0",
          R.layout.item_reservation_slot, "layout/item_reservation_slot_0",
          R.layout.item_scheduled_pokemon, "layout/item_scheduled_pokemon_0",
          R.layout.item_selectable_clan_color, "layout/item_selectable_clan_color_0");
      LayoutKeyTable.putFour(R.layout.item_selectable_clan_logo, sKeys, "layout/item_selectable_clan_logo_0",
          R.layout.item_selector, "layout/item_selector_0",
          R.layout.item_setting_option, "layout/item_setting_option_0",
          R.layout.item_setting_switch, "layout/item_setting_switch_0");
      LayoutKeyTable.putFour(R.layout.item_setting_text, sKeys, "layout/item_setting_text_0",
          R.layout.item_single_fast_move_selector, "layout/item_single_fast_move_selector_0",
          R.layout.item_something_went_wrong, "layout/item_something_went_wrong_0",
          R.layout.item_subscription_benefit, "layout/item_subscription_benefit_0");
      LayoutKeyTable.putFour(R.layout.item_subscription_benefit_icon, sKeys, "layout/item_subscription_benefit_icon_0",
          R.layout.item_subscription_packet, "layout/item_subscription_packet_0",
          R.layout.item_text, "layout/item_text_0",
          R.layout.item_text_body1, "layout/item_text_body1_0");
      LayoutKeyTable.putFour(R.layout.item_text_icon, sKeys, "layout/item_text_icon_0",
          R.layout.item_tip_option, "layout/item_tip_option_0",
          R.layout.item_tos_paragraph, "layout/item_tos_paragraph_0",
          R.layout.item_trade_offer, "layout/item_trade_offer_0");
      LayoutKeyTable.putFour(R.layout.item_trader, sKeys, "layout/item_trader_0",
          R.layout.item_trainer_search_result, "layout/item_trainer_search_result_0",
          R.layout.item_transaction, "layout/item_transaction_0",
          R.layout.item_two_sided_text, "layout/item_two_sided_text_0");
      LayoutKeyTable.putFour(R.layout.item_user_clan_list_empty_clans_message, sKeys, "layout/item_user_clan_list_empty_clans_message_0",
          R.layout.item_user_clan_list_joined_clans_header, "layout/item_user_clan_list_joined_clans_header_0",
          R.layout.item_user_clan_list_pending_clans_header, "layout/item_user_clan_list_pending_clans_header_0",
          R.layout.item_user_elite_raid_gym, "layout/item_user_elite_raid_gym_0");
      LayoutKeyTable.putFour(R.layout.item_user_joined_clan, sKeys, "layout/item_user_joined_clan_0",
          R.layout.item_user_pending_clan, "layout/item_user_pending_clan_0",
          R.layout.item_user_reservation, "layout/item_user_reservation_0",
          R.layout.item_zone_tools_card, "layout/item_zone_tools_card_0");
      // The view_ group runs from here to the end, 64 layouts in 16 calls. Together with the
      // earlier calls this gives the 364 total used as the capacity above.
      LayoutKeyTable.putFour(R.layout.view_auto_join_coin_amount, sKeys, "layout/view_auto_join_coin_amount_0",
          R.layout.view_auto_join_deactivate, "layout/view_auto_join_deactivate_0",
          R.layout.view_banner_announcement, "layout/view_banner_announcement_0",
          R.layout.view_base_multiple_selector, "layout/view_base_multiple_selector_0");
      LayoutKeyTable.putFour(R.layout.view_base_selector, sKeys, "layout/view_base_selector_0",
          R.layout.view_battle_hint, "layout/view_battle_hint_0",
          R.layout.view_bound_toolbar, "layout/view_bound_toolbar_0",
          R.layout.view_bound_toolbar_desc, "layout/view_bound_toolbar_desc_0");
      LayoutKeyTable.putFour(R.layout.view_bound_toolbar_transparent, sKeys, "layout/view_bound_toolbar_transparent_0",
          R.layout.view_challenge_collapsed_banner, "layout/view_challenge_collapsed_banner_0",
          R.layout.view_challenge_expanded_banner, "layout/view_challenge_expanded_banner_0",
          R.layout.view_clan_info_header, "layout/view_clan_info_header_0");
      LayoutKeyTable.putFour(R.layout.view_clan_search_preview, sKeys, "layout/view_clan_search_preview_0",
          R.layout.view_coin_amount, "layout/view_coin_amount_0",
          R.layout.view_coin_amount_pokemon_boost, "layout/view_coin_amount_pokemon_boost_0",
          R.layout.view_coin_amount_remove_ads, "layout/view_coin_amount_remove_ads_0");
      LayoutKeyTable.putFour(R.layout.view_conversation_content, sKeys, "layout/view_conversation_content_0",
          R.layout.view_coupon_empty, "layout/view_coupon_empty_0",
          R.layout.view_elite_raid_gym_search_preview, "layout/view_elite_raid_gym_search_preview_0",
          R.layout.view_empty_screen, "layout/view_empty_screen_0");
      LayoutKeyTable.putFour(R.layout.view_explore_clan_search_bar, sKeys, "layout/view_explore_clan_search_bar_0",
          R.layout.view_friendship_tracker_help_header, "layout/view_friendship_tracker_help_header_0",
          R.layout.view_guest_new_join_state, "layout/view_guest_new_join_state_0",
          R.layout.view_gym_info_header, "layout/view_gym_info_header_0");
      LayoutKeyTable.putFour(R.layout.view_iap_promotion_banner_ad, sKeys, "layout/view_iap_promotion_banner_ad_0",
          R.layout.view_info, "layout/view_info_0",
          R.layout.view_information_card, "layout/view_information_card_0",
          R.layout.view_kick_layer, "layout/view_kick_layer_0");
      LayoutKeyTable.putFour(R.layout.view_news, sKeys, "layout/view_news_0",
          R.layout.view_option_item_title_and_value, "layout/view_option_item_title_and_value_0",
          R.layout.view_option_item_title_subtitle_icon, "layout/view_option_item_title_subtitle_icon_0",
          R.layout.view_progress, "layout/view_progress_0");
      LayoutKeyTable.putFour(R.layout.view_promoted_users_header, sKeys, "layout/view_promoted_users_header_0",
          R.layout.view_pvp_matcher_conversation_header, "layout/view_pvp_matcher_conversation_header_0",
          R.layout.view_pvp_matcher_room_list_rank_header, "layout/view_pvp_matcher_room_list_rank_header_0",
          R.layout.view_pvp_showdown_battle_charged_move_button, "layout/view_pvp_showdown_battle_charged_move_button_0");
      LayoutKeyTable.putFour(R.layout.view_pvp_showdown_battle_switch_pokemon_item, sKeys, "layout/view_pvp_showdown_battle_switch_pokemon_item_0",
          R.layout.view_pvp_showdown_current_player_other_pokemon, "layout/view_pvp_showdown_current_player_other_pokemon_0",
          R.layout.view_pvp_showdown_progress_bar, "layout/view_pvp_showdown_progress_bar_0",
          R.layout.view_raid_coordinator_dashboard_state, "layout/view_raid_coordinator_dashboard_state_0");
      LayoutKeyTable.putFour(R.layout.view_raid_coordinator_dashboard_state_host_info, sKeys, "layout/view_raid_coordinator_dashboard_state_host_info_0",
          R.layout.view_raid_coordinator_left_menu, "layout/view_raid_coordinator_left_menu_0",
          R.layout.view_recap_card_2022, "layout/view_recap_card_2022_0",
          R.layout.view_remove_ads_generic_screen, "layout/view_remove_ads_generic_screen_0");
      LayoutKeyTable.putFour(R.layout.view_remove_ads_subscription_screen, sKeys, "layout/view_remove_ads_subscription_screen_0",
          R.layout.view_request_refund_select_reason, "layout/view_request_refund_select_reason_0",
          R.layout.view_request_refund_success, "layout/view_request_refund_success_0",
          R.layout.view_same_account, "layout/view_same_account_0");
      LayoutKeyTable.putFour(R.layout.view_setting_item_with_subtitle, sKeys, "layout/view_setting_item_with_subtitle_0",
          R.layout.view_setting_item_with_switch, "layout/view_setting_item_with_switch_0",
          R.layout.view_stateful_data, "layout/view_stateful_data_0",
          R.layout.view_stateful_data_with_banner, "layout/view_stateful_data_with_banner_0");
      LayoutKeyTable.putFour(R.layout.view_static_in_app_banner_ad, sKeys, "layout/view_static_in_app_banner_ad_0",
          R.layout.view_subscription_details_benefits_header, "layout/view_subscription_details_benefits_header_0",
          R.layout.view_subscription_free_label, "layout/view_subscription_free_label_0",
          R.layout.view_subscription_packets_benefits_header, "layout/view_subscription_packets_benefits_header_0");
      LayoutKeyTable.putFour(R.layout.view_subscription_state_box, sKeys, "layout/view_subscription_state_box_0",
          R.layout.view_switch_item_title_subtitle, "layout/view_switch_item_title_subtitle_0",
          R.layout.view_user_clan_list_explore_header, "layout/view_user_clan_list_explore_header_0",
          R.layout.view_user_profile_coin_amount, "layout/view_user_profile_coin_amount_0");
      // Last call. 91 calls × 4 = 364 entries. A layout list whose length is not a multiple of
      // four needs a put outside putFour for the remainder.
      LayoutKeyTable.putFour(R.layout.view_warning, sKeys, "layout/view_warning_0",
          R.layout.view_your_friends_empty_search_result, "layout/view_your_friends_empty_search_result_0",
          R.layout.view_your_friends_searchbar, "layout/view_your_friends_searchbar_0",
          R.layout.view_zone_filter_header, "layout/view_zone_filter_header_0");
    }
  }

  // Maps binding variable ids to their names.
  public static class BindingVariableNames {
    /**
     * Capacity 63 covers ids 0 through 62 as put below. SparseArray still grows past it, but a new
     * variable should bump this number in step.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(63);
    static {
      // Id 0 is "_all". Every real variable name follows from 1 up in alphabetical order, and in
      // ASCII "_" sorts before the lowercase letters that start the other names. Because ids
      // follow that order, putting a new name in the middle moves every later name up by one.
      // Every id after it has to be renumbered, not just appended.
      sKeys.put(0, "_all");
      // The keys go in strictly ascending, so each SparseArray.put lands at the end of its sorted
      // key array and no earlier entries have to shift. Putting ids out of order still works but
      // moves elements on each insert.
      sKeys.put(1, "actionIcon");
      sKeys.put(2, "actionText");
      sKeys.put(3, "actionVisible");
      sKeys.put(4, "adapter");
      sKeys.put(5, "banner");
      sKeys.put(6, "checkboxVisible");
      sKeys.put(7, "checked");
      sKeys.put(8, "chevronIcon");
      sKeys.put(9, "chevronVisible");
      sKeys.put(10, "coinIcon");
      sKeys.put(11, "color");
      sKeys.put(12, "coordinatorViewModel");
      sKeys.put(13, "costBackgroundTint");
      sKeys.put(14, "costText");
      sKeys.put(15, "costTextColor");
      sKeys.put(16, "costVisible");
      sKeys.put(17, "dashboardViewModel");
      sKeys.put(18, "description");
      sKeys.put(19, "descriptionText");
      sKeys.put(20, "descriptionVisible");
      sKeys.put(21, "discountBackgroundColorHex");
      sKeys.put(22, "discountText");
      sKeys.put(23, "discountTextColorHex");
      sKeys.put(24, "displayExpiringSoonIcon");
      sKeys.put(25, "displaySubscriptionFreeLabel");
      sKeys.put(26, "displaySubtitle");
      sKeys.put(27, "emptyAlpha");
      sKeys.put(28, "emptyRatio");
      sKeys.put(29, "emptyWeight");
      // Names are compared with case, so "enabled" sorts before "expiringSoonIcon", and
      // "isChecked" and "isSelected" come before "item". A new name's id has to be placed by this
      // same case-sensitive order.
      sKeys.put(30, "enabled");
      sKeys.put(31, "expiringSoonIcon");
      sKeys.put(32, "filledAlpha");
      sKeys.put(33, "filledRatio");
      sKeys.put(34, "filterIcon");
      sKeys.put(35, "headerText");
      sKeys.put(36, "hideFilterButton");
      sKeys.put(37, "hpBarStrokeColorHex");
      sKeys.put(38, "hpChangeWeight");
      sKeys.put(39, "hpWeight");
      sKeys.put(40, "icon");
      sKeys.put(41, "iconColor");
      sKeys.put(42, "index");
      sKeys.put(43, "infoText");
      sKeys.put(44, "isChecked");
      sKeys.put(45, "isSelected");
      sKeys.put(46, "item");
      sKeys.put(47, "onActionButtonClick");
      sKeys.put(48, "onClick");
      sKeys.put(49, "onFilterButtonClicked");
      sKeys.put(50, "progressColorHex");
      sKeys.put(51, "selected");
      sKeys.put(52, "service");
      sKeys.put(53, "settingText");
      sKeys.put(54, "subtitle");
      sKeys.put(55, "subtitleTextColorHex");
      sKeys.put(56, "text");
      sKeys.put(57, "title");
      sKeys.put(58, "titleTextColorHex");
      sKeys.put(59, "translucent");
      // The lookup is by exact id. A missing id gives null from SparseArray.get rather than an
      // exception, so a gap in the numbering shows up as a null name, not a failure here.
      sKeys.put(60, "userRating");
      sKeys.put(61, "value");
      // Highest id is 62, which is why the capacity above is 63. A new variable that sorts after
      // "viewModel" takes id 63 and needs the capacity raised to 64 to keep this exact fit.
      sKeys.put(62, "viewModel");
    }
  }

}
