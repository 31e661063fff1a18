package me.dravomex;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import me.pokemate.R;

// Static table that maps layout resource IDs to their binding codes, filled once when the class loads.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The initial capacity of 364 equals the number of put calls below, so filling the table never
   * has to grow its backing arrays. If a layout is added without raising this number, the table
   * still works; it just reallocates once during class initialization. The field is final, which
   * fixes only the reference and not the contents. put and delete can still be called on this one
   * shared instance, and every reader sees the same entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(364);

  static {
    // The static block runs once, when the class is initialized. The JVM completes it before any
    // other thread can read the field through this class, so no reader sees a half-filled table.
    // Codes start at 1, never 0. SparseIntArray.get(key) returns 0 for a key it does not hold, so
    // a 0 result always means the layout is absent and never collides with a real entry.
    // activity_main through activity_zone_onboarding take codes 1 to 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
    // Codes run from 1 to 364 with no gaps, in alphabetical order of the layout name: activity_,
    // bottom_sheet_, bound_, dialog_, floating_, fragment_, header_, item_, view_. Inserting a new
    // layout at its alphabetical place shifts the code of every layout after it by one. Any code
    // that compares or switches on these numbers must then change in the same commit. Appending at
    // the end as 365 leaves every existing code where it is.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_pokemon_selector, 2);
    // Each key is a distinct R.layout field, so no key repeats. If a layout were listed twice, put
    // would replace the earlier value and keep only the later code, leaving the first number
    // unused and the 1-to-364 run broken.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pvp_showdown_onboarding, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zone_onboarding, 4);
    // bottom_sheet_something_went_wrong is code 5, the only bottom_sheet_ layout here. Every
    // R.layout field named in this block must exist in the me.pokemate resources or the class does
    // not compile. Deleting a layout file therefore means deleting its line here and renumbering
    // whatever followed it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_something_went_wrong, 5);
    // The six bound_recycler_view variants take codes 6 to 11. Each divider style is a separate
    // layout resource with its own code, so choosing a style means choosing a different layout ID,
    // not setting a flag on one entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bound_recycler_view, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bound_recycler_view_centered_divider, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bound_recycler_view_full_divider, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bound_recycler_view_full_divider_4dp, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bound_recycler_view_gray_divider, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bound_recycler_view_no_divider, 11);
    // dialog_ layouts take codes 12 to 42, 31 entries in all.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_collaborative_interaction, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clan_download_pokemate, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coin_refund, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_counter_details, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_reward, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_rewarded_video, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_elite_raid_how_to, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_elite_raid_introduction, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_elite_raid_join_confirmation, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_floating_window_starter, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_iap_promotion, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_permission, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pokemate_invitation, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_private_room_created, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promoted_users, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pvp_matcher_download_pokebattle, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pvp_matcher_onboarding, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pvp_showdown_battle_charged_attack, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pvp_showdown_battle_switch_pokemon, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pvp_showdown_battle_use_shield, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pvp_showdown_main_league_info, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pvp_showdown_onboarding, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recap, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_received_tip, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reply_friendship_tracker_request, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reset_password, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscriptions, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_personal_interactions, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade_friendship_tracker_plan, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vivillon_introduction, 42);
    // floating_window_collapsed is code 43. It sorts before the fragment_ names, so it sits alone
    // between the dialog_ and fragment_ ranges.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_window_collapsed, 43);
    // fragment_ layouts take codes 44 to 196, 153 entries, the largest group in the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, 44);
    // A screen and its _content layout are two resources with two codes. fragment_account_settings
    // is 44 and fragment_account_settings_content is 45. A code names exactly one layout file,
    // never a pair.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings_content, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_raids, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_raids_filter, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_raids_filter_content, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_raids_tab, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_pokemon_selector, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archived_conversation_list, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_join, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_join_additional_criteria, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_join_filter, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_join_notification_test, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_join_queue, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blocked_users, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bounties, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_status, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_status_content, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_claim_coupon, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clan_channel, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clan_info, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_tab, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_container, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_counter_details, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_history, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list_content, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_selector, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_clan_details, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_clan_location, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_elite_raid, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_friendship_tracker, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_friendship_tracker_edit_info, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_friendship_tracker_plan_selector, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_friendship_tracker_preview, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_friendship_tracker_screenshot_selector, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_friendship_tracker_type_selector, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_raid_room, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_email, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile_content, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elite_raids_tab, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_clans, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_elite_raid_gyms, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, 88);
    // The fragment_floating_window_ layouts take 89 to 92. They fall inside the fragment_ range,
    // not next to floating_window_collapsed at 43, because placement follows the full name only.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_floating_window_raid_coordinator_dashboard, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_floating_window_raid_coordinator_room, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_floating_window_something_went_wrong, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_floating_window_user_last_messages, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friendship_tab, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_settings, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_settings_content, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gym_channel, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gym_info, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_getter, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_settings, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_box_tab, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_permission, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_pokemon, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_pokemon_content, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pokemon_boost, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pokemon_list, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_settings, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_settings_content, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_content, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_verification, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promoted_users, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_pokemon, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_assistant, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_history, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_history_content, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_matcher_create_room, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_matcher_filter, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_matcher_onboarding, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_matcher_onboarding_add_friendship_code, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_matcher_onboarding_create_account, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_matcher_onboarding_rank_selector, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_matcher_onboarding_ready, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_matcher_onboarding_tutorial, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_matcher_room_list, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_matcher_room_preview, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_matcher_room_preview_content, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_matcher_tab, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_showdown_battle, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_showdown_edit_pokemon, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_showdown_main, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_showdown_onboarding_create_account, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_showdown_onboarding_ready, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvp_showdown_onboarding_tutorial, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raid_coordinator, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raid_coordinator_dashboard, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raid_coordinator_dashboard_chat, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raid_coordinator_info, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raid_coordinator_info_floating_window, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raid_coordinator_members, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raid_coordinator_members_floating_window, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raid_recognition, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raid_room, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raid_room_common, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raid_room_members, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raid_room_rating_history, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raid_tab, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_guests, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_host, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_user, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recap, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recap_content, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_ads, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_ads_content, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_refund, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_refund_content, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservation_calendar, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservation_calendar_content, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservation_confirmation, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservation_confirmation_content, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservation_notification_test, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_setting, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheduled_pokemon, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheduled_pokemon_content, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_pokemon, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_pokemon_filter, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_pokemon_tab, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_trainers, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selector, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_content, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_loading, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_details, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_details_content, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_packets, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggested_pokemon_selector, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_offer_list, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_tab, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trader_list, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_details, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_history, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_twitter_share, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_twitter_share_content, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_tracker_screenshot_selector, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_clan_list, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_coin, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_coin_content, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_elite_raid_list, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_location, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_report, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_reservation, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_reservation_content, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_onboarding, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_tools, 196);
    // header_raid_room_members is code 197, the only header_ layout, between the last fragment_
    // code, 196, and the first item_ code, 198.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_raid_room_members, 197);
    // item_ layouts take codes 198 to 300, 103 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_removal_package, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_join_reservation_slot, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_join_selected_pokemon, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battle_move, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blocked_user, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bounty, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bounty_card, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bounty_footer, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_challenge_target, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_message_incoming, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_message_outgoing, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_message_system, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clan_info_join_requests_header, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clan_info_members_header, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clan_join_request, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clan_member, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clan_search_result, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_package, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_package_grid, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_source_social_media, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_history, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_list, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_selector, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_reward, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_picker, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friendship_request_pending, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friendship_request_waiting_for_response, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friendship_tracker, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friendship_tracker_common, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friendship_tracker_header, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friendship_tracker_pending_request, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friendship_tracker_plan, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friendship_tracker_plan_header, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friendship_tracker_waiting_for_response, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guest_state_guest_list, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gym_info_members_header, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gym_member, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_joined_raid_room, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kick_layer, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_message, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_raid_message, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_late_guest, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_incoming, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_outgoing, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_move, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multiple_charged_move_selector, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pokemon, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pokemon_event, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pokemon_variant, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promoted_user, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_published_pokemon, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pvp_history, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pvp_history_pokemon, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pvp_matcher_room, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pvp_showdown_main_league, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pvp_showdown_main_pokemon, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio_button_selector, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_raid_coordinator_member, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_raid_coordinator_menu, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_raid_pokemon, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_raid_room, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_raid_room_info, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_raid_room_member, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_raid_room_message_incoming, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_raid_room_message_outgoing, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_raid_room_message_system, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_raid_room_rating_history, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_raid_room_rating_history_user, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reservation_slot, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scheduled_pokemon, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selectable_clan_color, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selectable_clan_logo, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selector, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_option, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_switch, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_text, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_fast_move_selector, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_something_went_wrong, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_benefit, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_benefit_icon, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_packet, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_body1, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_icon, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tip_option, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tos_paragraph, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_offer, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trader, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trainer_search_result, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_two_sided_text, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_clan_list_empty_clans_message, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_clan_list_joined_clans_header, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_clan_list_pending_clans_header, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_elite_raid_gym, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_joined_clan, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_pending_clan, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_reservation, 299);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_tools_card, 300);
    // view_ layouts take codes 301 to 364, 64 entries. Group sizes 4, 1, 6, 31, 1, 153, 1, 103 and
    // 64 sum to 364, matching the capacity above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_auto_join_coin_amount, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_auto_join_deactivate, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_banner_announcement, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_base_multiple_selector, 304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_base_selector, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_battle_hint, 306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bound_toolbar, 307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bound_toolbar_desc, 308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bound_toolbar_transparent, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_challenge_collapsed_banner, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_challenge_expanded_banner, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_clan_info_header, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_clan_search_preview, 313);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coin_amount, 314);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coin_amount_pokemon_boost, 315);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coin_amount_remove_ads, 316);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_conversation_content, 317);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coupon_empty, 318);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_elite_raid_gym_search_preview, 319);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_screen, 320);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_explore_clan_search_bar, 321);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_friendship_tracker_help_header, 322);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_guest_new_join_state, 323);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gym_info_header, 324);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_iap_promotion_banner_ad, 325);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_info, 326);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_information_card, 327);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_kick_layer, 328);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_news, 329);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_option_item_title_and_value, 330);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_option_item_title_subtitle_icon, 331);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress, 332);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_promoted_users_header, 333);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pvp_matcher_conversation_header, 334);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pvp_matcher_room_list_rank_header, 335);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pvp_showdown_battle_charged_move_button, 336);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pvp_showdown_battle_switch_pokemon_item, 337);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pvp_showdown_current_player_other_pokemon, 338);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pvp_showdown_progress_bar, 339);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_raid_coordinator_dashboard_state, 340);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_raid_coordinator_dashboard_state_host_info, 341);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_raid_coordinator_left_menu, 342);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recap_card_2022, 343);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_remove_ads_generic_screen, 344);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_remove_ads_subscription_screen, 345);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_request_refund_select_reason, 346);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_request_refund_success, 347);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_same_account, 348);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_item_with_subtitle, 349);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_item_with_switch, 350);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stateful_data, 351);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stateful_data_with_banner, 352);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_static_in_app_banner_ad, 353);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscription_details_benefits_header, 354);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscription_free_label, 355);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscription_packets_benefits_header, 356);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscription_state_box, 357);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_switch_item_title_subtitle, 358);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_clan_list_explore_header, 359);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_profile_coin_amount, 360);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_warning, 361);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_your_friends_empty_search_result, 362);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_your_friends_searchbar, 363);
    // This is the last entry. Its code, 364, equals both the entry count and the capacity given to
    // the SparseIntArray. A layout added after it takes 365, and the capacity should rise to 365
    // with it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_zone_filter_header, 364);
  }

}
