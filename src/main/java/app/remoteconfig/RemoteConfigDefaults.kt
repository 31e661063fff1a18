/*
 * Holds fallback values for remote config keys, plus array forms of three list settings. Every
 * value is computed once, when the object is first accessed. Each entry that reads
 * AppState.isFirstLaunch therefore keeps whatever that flag was at that moment, and many feature
 * switches default to on only in that case. Keys holding JSON default to the string "null", and
 * list keys default to bracketed number strings.
 */
package app.remoteconfig

import me.dravomex.app.App
import app.core2.AppState
import me.dravomex.app.PokeRaidBottomNavigationExtraElement

object RemoteConfigDefaults {
    /**
     * These arrays hold the same numbers as the string defaults for
     * raid_auto_join_play_sound_threshold, daily_rewards and pokemon_boost_cost. Nothing links the
     * two copies, so a change has to be made in both.
     */
    val PLAY_SOUND_THRESHOLDS = intArrayOf(100, 50, 10, 1)
    val DAILY_REWARDS = intArrayOf(5, 5, 10, 10, 20, 20, 50)
    val POKEMON_BOOST_COSTS = intArrayOf(1000, 500, 250, 80)

    /**
     * The when is an expression with no else branch, so it must name every App value, and a new
     * value stops compilation here. The first four branches give the same string and the last
     * gives a different one. The result becomes help_content_url.
     */
    private fun getPlaylistUrl(): String = when (AppState.currentApp) {
        App.PokeZone -> "https://www.youtube.com/playlist?list=PLN69rD8ku8iSuN_9xhxw9_LxPH6Y6aqOq"
        App.PriveZo -> "https://www.youtube.com/playlist?list=PLN69rD8ku8iSuN_9xhxw9_LxPH6Y6aqOq"
        App.PokeRaid -> "https://www.youtube.com/playlist?list=PLN69rD8ku8iSuN_9xhxw9_LxPH6Y6aqOq"
        App.PokeMate -> "https://www.youtube.com/playlist?list=PLN69rD8ku8iSuN_9xhxw9_LxPH6Y6aqOq"
        App.PokeBattle -> "https://youtu.be/kU0619dDu5U"
    }

    /**
     * This must stay above DEFAULTS. Object properties initialize top to bottom, so if this line
     * moved below the map, alert_fetch_interval_ms would capture 0L. The value is 10000 ms on
     * first launch and 30000 ms otherwise.
     */
    val pollIntervalMs: Long = if (AppState.isFirstLaunch) 10000L else 30000L

    /**
     * The map is typed Map<String, Any>, so each value keeps its own type: Int, Long, Double,
     * Boolean or String. The intervals are products. 1000 * 60 * 60 * 24L is 86,400,000 ms, and
     * the trailing L makes the last step a Long. 2 * 60 * 1000L is 120,000 ms, 24 * 5 is 120 hours
     * and 1440 * 7 is 10,080 minutes. The navigation element default is the serverValue string of
     * PromotedUsers, not the enum constant.
     */
    val DEFAULTS: Map<String, Any> = mapOf(
        "raid_trainer_invite_limit" to 5,
        "raid_remote_trainers_limit" to 10,
        "raid_auto_join_coin_amount" to 50,
        "floating_window_enabled" to AppState.isFirstLaunch,
        "facebook_share_coin_amount" to 60,
        "daily_rewards" to "[5, 5, 10, 10, 20, 20, 50]",
        "unverified_raids_enabled" to true,
        "raid_display_zero_reserved_join" to AppState.isFirstLaunch,
        "raid_recognition_dex_threshold" to 0.7,
        "banner_announcement_json" to "null", // For json, we put null string
        "bounty_json" to "null",
        "raid_auto_join_pokemon_filter_enabled" to true,
        "suggested_pokemon_list" to "",
        "cloud_recognition_enabled" to true,
        "raid_user_rating_coin_amount" to 0,
        "profile_verification_enabled" to true,
        "profile_verification_trainer_name_similarity_threshold" to 0.8,
        "profile_pokemate_enabled" to AppState.isFirstLaunch,
        "location_settings_enabled" to AppState.isFirstLaunch,
        "raid_auto_join_facebook_hint_enabled" to true,
        "twitter_share_enabled" to true,
        "twitter_share_coin_amount" to 5,

        "pokemon_definitions" to "null",
        "fast_move_definitions" to "null",
        "charged_move_definitions" to "null",
        "pokemon_move_definitions" to "null",

        "room_boost_create_cost" to 80,
        "room_boost_raid_cost" to 100,

        "help_content_url" to getPlaylistUrl(),
        "pokeraid_2_batch_invite_url" to "https://www.youtube.com/watch?v=K4NEMRRW1BI",

        "raid_auto_join_background_enabled" to AppState.isFirstLaunch,
        "raid_auto_join_message_title" to "null",
        "raid_auto_join_message_description" to "null",

        "raid_auto_join_play_sound_threshold" to "[100, 50, 10, 1]",
        "auto_join_auto_select_free_options" to false,

        "auto_join_ads_enabled" to AppState.isFirstLaunch,
        "pokemon_boost_cost" to "[1000, 500, 250, 80]",
        "idfa_enabled" to true,

        "daily_rewarded_video_enabled" to AppState.isFirstLaunch,
        "hedged_request_enabled" to AppState.isFirstLaunch,
        "hedged_request_ignore_first_request_error" to AppState.isFirstLaunch,
        "hedged_request_grace_period_ms" to 3000, // 3 seconds
        "pvp_debug_upload_rate" to 0.01, // 1%

        "coin_display_transaction_history" to AppState.isFirstLaunch,

        "purchase_notify_interval_ms" to 1000,
        "raid_counters_json" to "null",

        "challenge_enabled" to AppState.isFirstLaunch,
        "default_challenge_code" to "",
        "in_app_banner_ad" to "",
        "coupons_enabled" to AppState.isFirstLaunch,
        "coupons_reservation_enabled" to AppState.isFirstLaunch,
        "coupons_raid_room_create_enabled" to AppState.isFirstLaunch,
        "coupons_auto_join_enabled" to AppState.isFirstLaunch,
        "coupons_remove_ads_enabled" to AppState.isFirstLaunch,
        "coupons_promote_profile_enabled" to AppState.isFirstLaunch,
        "mega_legendary_enabled" to AppState.isFirstLaunch,
        "primal_enabled" to AppState.isFirstLaunch,
        "banner_load_strategy" to "",
        "rewarded_video_load_strategy" to "",
        "host_tip_enabled" to AppState.isFirstLaunch,
        "raid_coordinator_enabled" to AppState.isFirstLaunch,
        "guest_state_countdown_seconds_normal" to 90,
        "guest_state_countdown_seconds_warning" to 30,
        "server_limited_retry_ms" to 2000,
        "clan_create_max_radius_km" to 100,
        "clan_create_default_areas" to "",
        "pvp_matcher_hook_enabled" to AppState.isFirstLaunch,
        "pvp_showdown_enabled" to AppState.isFirstLaunch,
        "raid_auto_join_vibrate_phone_on_join_enabled" to AppState.isFirstLaunch,
        "clan_hook_enabled" to AppState.isFirstLaunch,
        "pokeraid_clan_enabled" to AppState.isFirstLaunch,

        "alert_fetch_interval_ms" to pollIntervalMs,
        "daily_rewarded_video_reminder_interval_ms" to 1000 * 60 * 60 * 24L,
        "profile_verification_alert_interval_ms" to 1000 * 60 * 60 * 24L,
        "daily_reward_interval_ms" to 2 * 60 * 1000L,

        "unregistered_pokemon_list" to "",
        "elite_raid_description" to "",
        "elite_raid_enabled" to true,

        "pokeraid_bottom_navigation_extra_element" to PokeRaidBottomNavigationExtraElement.PromotedUsers.serverValue,
        "recap_enabled" to true,
        "vivillon_enabled" to true,

        "subscription_introduction_dialog_interval_hours" to 24 * 5,
        "subscription_introduction_dialog_for_daily_reward_interval_hours" to 24 * 5,
        "subscription_introduction_dialog_minimum_time_between_daily_and_others_hours" to 24,
        "friendship_tracker_enabled" to AppState.isFirstLaunch,
        "push_permission_interval_minutes" to 1440 * 7, // 1 week
        "in_house_promotion" to "",
        "reservation_checkbox_confirmation_enabled" to true,

        "master_league_top_ranked_pokemon_list" to "",

        "pvp_showdown_great_league_enabled" to AppState.isFirstLaunch,
        "pvp_showdown_ultra_league_enabled" to AppState.isFirstLaunch,

        "friendship_tracker_tutorial_url" to ""
    )
}
