package me.dravomex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ViewAutoJoinCoinAmountBindingImpl;
import databinding.ViewAutoJoinDeactivateBindingImpl;
import databinding.ViewBannerAnnouncementBindingImpl;
import databinding.ViewBaseMultipleSelectorBindingImpl;
import databinding.ViewBaseSelectorBindingImpl;
import databinding.ViewBattleHintBindingImpl;
import databinding.ViewBoundToolbarBindingImpl;
import databinding.ViewBoundToolbarDescBindingImpl;
import databinding.ViewBoundToolbarTransparentBindingImpl;
import databinding.ViewChallengeCollapsedBannerBindingImpl;
import databinding.ViewChallengeExpandedBannerBindingImpl;
import databinding.ViewClanInfoHeaderBindingImpl;
import databinding.ViewClanSearchPreviewBindingImpl;
import databinding.ViewCoinAmountBindingImpl;
import databinding.ViewCoinAmountPokemonBoostBindingImpl;
import databinding.ViewCoinAmountRemoveAdsBindingImpl;
import databinding.ViewConversationContentBindingImpl;
import databinding.ViewCouponEmptyBindingImpl;
import databinding.ViewEliteRaidGymSearchPreviewBindingImpl;
import databinding.ViewEmptyScreenBindingImpl;
import databinding.ViewExploreClanSearchBarBindingImpl;
import databinding.ViewFriendshipTrackerHelpHeaderBindingImpl;
import databinding.ViewGuestNewJoinStateBindingImpl;
import databinding.ViewGymInfoHeaderBindingImpl;
import databinding.ViewIapPromotionBannerAdBindingImpl;
import databinding.ViewInfoBindingImpl;
import databinding.ViewInformationCardBindingImpl;
import databinding.ViewKickLayerBindingImpl;
import databinding.ViewNewsBindingImpl;
import databinding.ViewOptionItemTitleAndValueBindingImpl;
import databinding.ViewOptionItemTitleSubtitleIconBindingImpl;
import databinding.ViewProgressBindingImpl;
import databinding.ViewPromotedUsersHeaderBindingImpl;
import databinding.ViewPvpMatcherConversationHeaderBindingImpl;
import databinding.ViewPvpMatcherRoomListRankHeaderBindingImpl;
import databinding.ViewPvpShowdownBattleChargedMoveButtonBindingImpl;
import databinding.ViewPvpShowdownBattleSwitchPokemonItemBindingImpl;
import databinding.ViewPvpShowdownCurrentPlayerOtherPokemonBindingImpl;
import databinding.ViewPvpShowdownProgressBarBindingImpl;
import databinding.ViewRaidCoordinatorDashboardStateBindingImpl;
import databinding.ViewRaidCoordinatorDashboardStateHostInfoBindingImpl;
import databinding.ViewRaidCoordinatorLeftMenuBindingImpl;
import databinding.ViewRecapCard2022BindingImpl;
import databinding.ViewRemoveAdsGenericScreenBindingImpl;
import databinding.ViewRemoveAdsSubscriptionScreenBindingImpl;
import databinding.ViewRequestRefundSelectReasonBindingImpl;
import databinding.ViewRequestRefundSuccessBindingImpl;
import databinding.ViewSameAccountBindingImpl;
import databinding.ViewSettingItemWithSubtitleBindingImpl;
import databinding.ViewSettingItemWithSwitchBindingImpl;
import databinding.ViewStatefulDataBindingImpl;
import databinding.ViewStatefulDataWithBannerBindingImpl;
import databinding.ViewStaticInAppBannerAdBindingImpl;
import databinding.ViewSubscriptionDetailsBenefitsHeaderBindingImpl;
import databinding.ViewSubscriptionFreeLabelBindingImpl;
import databinding.ViewSubscriptionPacketsBenefitsHeaderBindingImpl;
import databinding.ViewSubscriptionStateBoxBindingImpl;
import databinding.ViewSwitchItemTitleSubtitleBindingImpl;
import databinding.ViewUserClanListExploreHeaderBindingImpl;
import databinding.ViewUserProfileCoinAmountBindingImpl;
import databinding.ViewWarningBindingImpl;
import databinding.ViewYourFriendsEmptySearchResultBindingImpl;
import databinding.ViewYourFriendsSearchbarBindingImpl;
import databinding.ViewZoneFilterHeaderBindingImpl;
import util.StringUtil;

/**
 * Resolves a binding class from an integer layout id plus the tag on the root view. Ids 301..364
 * are split across two methods, 301..350 and 351..364. Each case pairs one id, one tag string and
 * one binding class, and all three must agree. The ids rise in the alphabetical order of the
 * layout names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Handles ids 301..350. A matching id and tag yields a new binding. A matching id with any
     * other tag, null included, throws IllegalArgumentException. Every other id returns null.
     */
    public final ViewDataBinding getBindingForTag(DataBindingComponent component, View view, int id, Object tag) {
        switch (id) {
            case 301: {
                // The string literal is the receiver of equals, so a null tag compares as false
                // rather than throwing NullPointerException, and it then reaches the throw below.
                // The match is exact and case-sensitive. A tag without the "_0" suffix, or with
                // any other suffix, is rejected the same way as an unrelated tag.
                if ("layout/view_auto_join_coin_amount_0".equals(tag)) {
                    // Each call constructs a new binding for the given view, and nothing here
                    // caches it. Calling twice for the same view yields two separate binding
                    // objects.
                    return new ViewAutoJoinCoinAmountBindingImpl(component, view);
                }
                // A known id with a non-matching tag is treated as an error, not as an unknown id:
                // it throws instead of returning null. The message includes the received tag so
                // the mismatched view can be identified. Keep the layout name in the text in step
                // with the string tested above.
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_auto_join_coin_amount is invalid. Received: ", tag));
            }
            case 302: {
                if ("layout/view_auto_join_deactivate_0".equals(tag)) {
                    return new ViewAutoJoinDeactivateBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_auto_join_deactivate is invalid. Received: ", tag));
            }
            case 303: {
                if ("layout/view_banner_announcement_0".equals(tag)) {
                    return new ViewBannerAnnouncementBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_banner_announcement is invalid. Received: ", tag));
            }
            case 304: {
                if ("layout/view_base_multiple_selector_0".equals(tag)) {
                    return new ViewBaseMultipleSelectorBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_base_multiple_selector is invalid. Received: ", tag));
            }
            case 305: {
                if ("layout/view_base_selector_0".equals(tag)) {
                    return new ViewBaseSelectorBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_base_selector is invalid. Received: ", tag));
            }
            case 306: {
                if ("layout/view_battle_hint_0".equals(tag)) {
                    return new ViewBattleHintBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_battle_hint is invalid. Received: ", tag));
            }
            case 307: {
                // Cases 307, 308 and 309 share the view_bound_toolbar prefix. Only the full
                // string, suffix included, decides which binding class is built.
                if ("layout/view_bound_toolbar_0".equals(tag)) {
                    return new ViewBoundToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_bound_toolbar is invalid. Received: ", tag));
            }
            case 308: {
                if ("layout/view_bound_toolbar_desc_0".equals(tag)) {
                    return new ViewBoundToolbarDescBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_bound_toolbar_desc is invalid. Received: ", tag));
            }
            case 309: {
                if ("layout/view_bound_toolbar_transparent_0".equals(tag)) {
                    return new ViewBoundToolbarTransparentBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_bound_toolbar_transparent is invalid. Received: ", tag));
            }
            case 310: {
                if ("layout/view_challenge_collapsed_banner_0".equals(tag)) {
                    return new ViewChallengeCollapsedBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_challenge_collapsed_banner is invalid. Received: ", tag));
            }
            case 311: {
                if ("layout/view_challenge_expanded_banner_0".equals(tag)) {
                    return new ViewChallengeExpandedBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_challenge_expanded_banner is invalid. Received: ", tag));
            }
            case 312: {
                if ("layout/view_clan_info_header_0".equals(tag)) {
                    return new ViewClanInfoHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_clan_info_header is invalid. Received: ", tag));
            }
            case 313: {
                if ("layout/view_clan_search_preview_0".equals(tag)) {
                    return new ViewClanSearchPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_clan_search_preview is invalid. Received: ", tag));
            }
            case 314: {
                // Cases 314, 315 and 316 all begin with view_coin_amount. The exact match keeps a
                // view from one of the longer layouts from being bound as the plain coin amount
                // view.
                if ("layout/view_coin_amount_0".equals(tag)) {
                    return new ViewCoinAmountBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_coin_amount is invalid. Received: ", tag));
            }
            case 315: {
                if ("layout/view_coin_amount_pokemon_boost_0".equals(tag)) {
                    return new ViewCoinAmountPokemonBoostBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_coin_amount_pokemon_boost is invalid. Received: ", tag));
            }
            case 316: {
                if ("layout/view_coin_amount_remove_ads_0".equals(tag)) {
                    return new ViewCoinAmountRemoveAdsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_coin_amount_remove_ads is invalid. Received: ", tag));
            }
            case 317: {
                if ("layout/view_conversation_content_0".equals(tag)) {
                    return new ViewConversationContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_conversation_content is invalid. Received: ", tag));
            }
            case 318: {
                if ("layout/view_coupon_empty_0".equals(tag)) {
                    return new ViewCouponEmptyBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_coupon_empty is invalid. Received: ", tag));
            }
            case 319: {
                if ("layout/view_elite_raid_gym_search_preview_0".equals(tag)) {
                    return new ViewEliteRaidGymSearchPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_elite_raid_gym_search_preview is invalid. Received: ", tag));
            }
            case 320: {
                if ("layout/view_empty_screen_0".equals(tag)) {
                    return new ViewEmptyScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_empty_screen is invalid. Received: ", tag));
            }
            case 321: {
                if ("layout/view_explore_clan_search_bar_0".equals(tag)) {
                    return new ViewExploreClanSearchBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_explore_clan_search_bar is invalid. Received: ", tag));
            }
            case 322: {
                if ("layout/view_friendship_tracker_help_header_0".equals(tag)) {
                    return new ViewFriendshipTrackerHelpHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_friendship_tracker_help_header is invalid. Received: ", tag));
            }
            case 323: {
                if ("layout/view_guest_new_join_state_0".equals(tag)) {
                    return new ViewGuestNewJoinStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_guest_new_join_state is invalid. Received: ", tag));
            }
            case 324: {
                if ("layout/view_gym_info_header_0".equals(tag)) {
                    return new ViewGymInfoHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_gym_info_header is invalid. Received: ", tag));
            }
            case 325: {
                if ("layout/view_iap_promotion_banner_ad_0".equals(tag)) {
                    return new ViewIapPromotionBannerAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_iap_promotion_banner_ad is invalid. Received: ", tag));
            }
            case 326: {
                // Because the comparison is exact, "layout/view_info_0" stays distinct from
                // "layout/view_information_card_0" in case 327. A prefix or contains check would
                // let one tag match the other.
                if ("layout/view_info_0".equals(tag)) {
                    return new ViewInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_info is invalid. Received: ", tag));
            }
            case 327: {
                if ("layout/view_information_card_0".equals(tag)) {
                    return new ViewInformationCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_information_card is invalid. Received: ", tag));
            }
            case 328: {
                if ("layout/view_kick_layer_0".equals(tag)) {
                    return new ViewKickLayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_kick_layer is invalid. Received: ", tag));
            }
            case 329: {
                if ("layout/view_news_0".equals(tag)) {
                    return new ViewNewsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_news is invalid. Received: ", tag));
            }
            case 330: {
                if ("layout/view_option_item_title_and_value_0".equals(tag)) {
                    return new ViewOptionItemTitleAndValueBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_option_item_title_and_value is invalid. Received: ", tag));
            }
            case 331: {
                if ("layout/view_option_item_title_subtitle_icon_0".equals(tag)) {
                    return new ViewOptionItemTitleSubtitleIconBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_option_item_title_subtitle_icon is invalid. Received: ", tag));
            }
            case 332: {
                if ("layout/view_progress_0".equals(tag)) {
                    return new ViewProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_progress is invalid. Received: ", tag));
            }
            case 333: {
                if ("layout/view_promoted_users_header_0".equals(tag)) {
                    return new ViewPromotedUsersHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_promoted_users_header is invalid. Received: ", tag));
            }
            case 334: {
                if ("layout/view_pvp_matcher_conversation_header_0".equals(tag)) {
                    return new ViewPvpMatcherConversationHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_pvp_matcher_conversation_header is invalid. Received: ", tag));
            }
            case 335: {
                if ("layout/view_pvp_matcher_room_list_rank_header_0".equals(tag)) {
                    return new ViewPvpMatcherRoomListRankHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_pvp_matcher_room_list_rank_header is invalid. Received: ", tag));
            }
            case 336: {
                if ("layout/view_pvp_showdown_battle_charged_move_button_0".equals(tag)) {
                    return new ViewPvpShowdownBattleChargedMoveButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_pvp_showdown_battle_charged_move_button is invalid. Received: ", tag));
            }
            case 337: {
                if ("layout/view_pvp_showdown_battle_switch_pokemon_item_0".equals(tag)) {
                    return new ViewPvpShowdownBattleSwitchPokemonItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_pvp_showdown_battle_switch_pokemon_item is invalid. Received: ", tag));
            }
            case 338: {
                if ("layout/view_pvp_showdown_current_player_other_pokemon_0".equals(tag)) {
                    return new ViewPvpShowdownCurrentPlayerOtherPokemonBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_pvp_showdown_current_player_other_pokemon is invalid. Received: ", tag));
            }
            case 339: {
                if ("layout/view_pvp_showdown_progress_bar_0".equals(tag)) {
                    return new ViewPvpShowdownProgressBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_pvp_showdown_progress_bar is invalid. Received: ", tag));
            }
            case 340: {
                if ("layout/view_raid_coordinator_dashboard_state_0".equals(tag)) {
                    return new ViewRaidCoordinatorDashboardStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_raid_coordinator_dashboard_state is invalid. Received: ", tag));
            }
            case 341: {
                if ("layout/view_raid_coordinator_dashboard_state_host_info_0".equals(tag)) {
                    return new ViewRaidCoordinatorDashboardStateHostInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_raid_coordinator_dashboard_state_host_info is invalid. Received: ", tag));
            }
            case 342: {
                if ("layout/view_raid_coordinator_left_menu_0".equals(tag)) {
                    return new ViewRaidCoordinatorLeftMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_raid_coordinator_left_menu is invalid. Received: ", tag));
            }
            case 343: {
                if ("layout/view_recap_card_2022_0".equals(tag)) {
                    return new ViewRecapCard2022BindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_recap_card_2022 is invalid. Received: ", tag));
            }
            case 344: {
                if ("layout/view_remove_ads_generic_screen_0".equals(tag)) {
                    return new ViewRemoveAdsGenericScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_remove_ads_generic_screen is invalid. Received: ", tag));
            }
            case 345: {
                if ("layout/view_remove_ads_subscription_screen_0".equals(tag)) {
                    return new ViewRemoveAdsSubscriptionScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_remove_ads_subscription_screen is invalid. Received: ", tag));
            }
            case 346: {
                if ("layout/view_request_refund_select_reason_0".equals(tag)) {
                    return new ViewRequestRefundSelectReasonBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_request_refund_select_reason is invalid. Received: ", tag));
            }
            case 347: {
                if ("layout/view_request_refund_success_0".equals(tag)) {
                    return new ViewRequestRefundSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_request_refund_success is invalid. Received: ", tag));
            }
            case 348: {
                if ("layout/view_same_account_0".equals(tag)) {
                    return new ViewSameAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_same_account is invalid. Received: ", tag));
            }
            case 349: {
                if ("layout/view_setting_item_with_subtitle_0".equals(tag)) {
                    return new ViewSettingItemWithSubtitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_setting_item_with_subtitle is invalid. Received: ", tag));
            }
            // 350 is the last id this switch handles. A layout given id 351 or higher belongs in
            // getBindingForTagExtended; placed here, it would never be reached through the other
            // method.
            case 350: {
                if ("layout/view_setting_item_with_switch_0".equals(tag)) {
                    return new ViewSettingItemWithSwitchBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_setting_item_with_switch is invalid. Received: ", tag));
            }
        }
        // Reached only when id is outside 301..350. Returning null means this method has no
        // binding for that id, which differs from a known id with a wrong tag. Ids 351..364 also
        // end up here, so they must be resolved through getBindingForTagExtended.
        return null;
    }

    /**
     * Same contract as getBindingForTag, for ids 351..364. A match yields a new binding, a wrong
     * or null tag throws IllegalArgumentException, and any other id returns null.
     */
    public final ViewDataBinding getBindingForTagExtended(DataBindingComponent component, View view, int id, Object tag) {
        switch (id) {
            // The ids here continue from 350 in getBindingForTag without a gap. Ids 301..350 are
            // not handled in this switch and return null from it, so each id has exactly one
            // method that can build its binding.
            case 351: {
                // view_stateful_data and view_stateful_data_with_banner in case 352 share a
                // prefix. Each id accepts only its own full tag.
                if ("layout/view_stateful_data_0".equals(tag)) {
                    return new ViewStatefulDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_stateful_data is invalid. Received: ", tag));
            }
            case 352: {
                if ("layout/view_stateful_data_with_banner_0".equals(tag)) {
                    return new ViewStatefulDataWithBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_stateful_data_with_banner is invalid. Received: ", tag));
            }
            case 353: {
                if ("layout/view_static_in_app_banner_ad_0".equals(tag)) {
                    return new ViewStaticInAppBannerAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_static_in_app_banner_ad is invalid. Received: ", tag));
            }
            case 354: {
                if ("layout/view_subscription_details_benefits_header_0".equals(tag)) {
                    return new ViewSubscriptionDetailsBenefitsHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_subscription_details_benefits_header is invalid. Received: ", tag));
            }
            case 355: {
                if ("layout/view_subscription_free_label_0".equals(tag)) {
                    return new ViewSubscriptionFreeLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_subscription_free_label is invalid. Received: ", tag));
            }
            case 356: {
                if ("layout/view_subscription_packets_benefits_header_0".equals(tag)) {
                    return new ViewSubscriptionPacketsBenefitsHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_subscription_packets_benefits_header is invalid. Received: ", tag));
            }
            case 357: {
                if ("layout/view_subscription_state_box_0".equals(tag)) {
                    return new ViewSubscriptionStateBoxBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_subscription_state_box is invalid. Received: ", tag));
            }
            case 358: {
                if ("layout/view_switch_item_title_subtitle_0".equals(tag)) {
                    return new ViewSwitchItemTitleSubtitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_switch_item_title_subtitle is invalid. Received: ", tag));
            }
            case 359: {
                if ("layout/view_user_clan_list_explore_header_0".equals(tag)) {
                    return new ViewUserClanListExploreHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_user_clan_list_explore_header is invalid. Received: ", tag));
            }
            case 360: {
                if ("layout/view_user_profile_coin_amount_0".equals(tag)) {
                    return new ViewUserProfileCoinAmountBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_user_profile_coin_amount is invalid. Received: ", tag));
            }
            case 361: {
                if ("layout/view_warning_0".equals(tag)) {
                    return new ViewWarningBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_warning is invalid. Received: ", tag));
            }
            case 362: {
                if ("layout/view_your_friends_empty_search_result_0".equals(tag)) {
                    return new ViewYourFriendsEmptySearchResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_your_friends_empty_search_result is invalid. Received: ", tag));
            }
            case 363: {
                if ("layout/view_your_friends_searchbar_0".equals(tag)) {
                    return new ViewYourFriendsSearchbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_your_friends_searchbar is invalid. Received: ", tag));
            }
            case 364: {
                if ("layout/view_zone_filter_header_0".equals(tag)) {
                    return new ViewZoneFilterHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for view_zone_filter_header is invalid. Received: ", tag));
            }
        }
        // Ids outside 351..364, including 301..350, return null from this method rather than
        // throwing.
        return null;
    }
}
