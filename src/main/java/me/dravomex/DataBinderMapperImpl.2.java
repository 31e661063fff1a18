package me.dravomex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AddWelsaLixBinding;
import app.databinding.BoundRecyclerLayoutBinding;
import app.databinding.CreateAccountBinding;
import app.databinding.CreatePvpRoomBinding2;
import app.databinding.EditPokemonBinding;
import app.databinding.FragmentPvpShowdownBattleBinding;
import app.databinding.FragmentBrideNorMembersBinding;
import app.databinding.MainTabsBinding3;
import app.databinding.NotificationPermissionBinding;
import app.databinding.OfferPokemonBinding2;
import app.databinding.OnboardingReadyBinding;
import databinding.PokemonBoostBinding;
import app.databinding.PrivacySettingsBinding3;
import databinding.PrivacySettingsFragmentBinding;
import app.databinding.ProfileTrainerBinding;
import app.databinding.ProfileVerificationFragmentBinding;
import app.databinding.PromotedUsersBinding2;
import app.databinding.PublishActivityBinding;
import app.databinding.PvpAssistantFragmentBinding;
import app.databinding.PvpHistoryBinding2;
import app.databinding.PvpMatcherFilterBinding;
import app.databinding.PvpMatcherOnboardingBinding;
import app.databinding.PvpMatcherOnboardingCreateAccountBinding;
import app.databinding.PvpMatcherOnboardingRankSelectorBinding;
import app.databinding.PvpMatcherRoomListBinding2;
import app.databinding.PvpMatcherRoomPreviewBinding2;
import app.databinding.PvpMatcherRoomPreviewBinding3;
import app.databinding.PvpMatcherTabBinding3;
import app.databinding.PvpOnboardingReadyBinding;
import app.databinding.PvpShowdownMainBinding;
import app.databinding.PvpShowdownOnboardingTutorialBinding2;
import app.databinding.RaidChatInputBinding;
import app.databinding.RaidCoordinatorBinding4;
import app.databinding.RaidCoordinatorDashboardBinding3;
import app.databinding.RaidCoordinatorInfoBinding;
import app.databinding.RaidCoordinatorInfoBinding3;
import app.databinding.RaidCoordinatorMembersBinding;
import app.databinding.RaidCoordinatorMembersBinding2;
import app.databinding.RaidRecognitionBinding2;
import app.databinding.BrideNorBinding;
import app.databinding.BrideNorBinding2;
import app.databinding.BrideNorRatingHistoryBinding2;
import app.databinding.RaidTabFragmentBinding;
import app.databinding.SolvaTixBinding2;
import app.databinding.RateUserBinding;
import app.databinding.RateUserBinding3;
import app.databinding.RecyclerBinding5;
import app.databinding.TrainerProfileBinding;
import app.databinding.TutorialStepBinding;
import app.databinding.UserPokemonListBinding2;

/**
 * Turns a layout's internal id plus the tag found on its root view into the matching
 * ViewDataBinding. Every case accepts exactly one tag string and one binding class, so adding or
 * renaming a layout means keeping the id, the tag and the class in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The 364 is only an initial capacity. SparseIntArray grows when more keys are put, so the
   * number avoids resizing and does not cap how many layouts can be registered.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(364);

  // Creates the binding for internal layout ids 101 to 150 after checking the view's tag.
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only internal ids 101 to 150 have a case here. Any other id skips the switch and reaches the
    // null return below.
    switch(internalId) {
      case  101: {
        // The tag must equal "layout/<name>_0" exactly, with the "_0" suffix included. equals is
        // called on the literal, so a null tag simply fails the test and leads to the exception
        // rather than a NullPointerException.
        if ("layout/fragment_message_box_tab_0".equals(tag)) {
          return new MainTabsBinding3(component, view);
        }
        // A mismatched tag throws instead of returning null. Callers therefore see a hard failure
        // when a view was inflated from a different layout than its id claims. The message shows
        // the tag as received, which prints "null" when the view had none.
        throw new IllegalArgumentException("The tag for fragment_message_box_tab is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_notification_permission_0".equals(tag)) {
          return new NotificationPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_permission is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_offer_pokemon_0".equals(tag)) {
          return new OfferPokemonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_pokemon is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_offer_pokemon_content_0".equals(tag)) {
          // The class name does not follow the layout name here. The binding for
          // fragment_offer_pokemon_content is BoundRecyclerLayoutBinding, so a search by layout
          // name will not find it.
          return new BoundRecyclerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_pokemon_content is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_pokemon_boost_0".equals(tag)) {
          return new PokemonBoostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pokemon_boost is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_pokemon_list_0".equals(tag)) {
          return new UserPokemonListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pokemon_list is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_privacy_settings_0".equals(tag)) {
          // Cases 107 and 108 are an outer layout and its _content layout, each with its own
          // binding class. The same pairing appears at 109/110, 115/116 and 126/127. Swapping the
          // two classes in such a pair compiles but binds the wrong view tree.
          return new PrivacySettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_settings is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_privacy_settings_content_0".equals(tag)) {
          // fragment_privacy_settings_content uses PrivacySettingsBinding3, while the outer layout
          // uses PrivacySettingsFragmentBinding. The numeric suffix does not show which of the
          // pair is the outer one.
          return new PrivacySettingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_settings_content is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new TrainerProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_profile_content_0".equals(tag)) {
          return new ProfileTrainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_content is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_profile_verification_0".equals(tag)) {
          return new ProfileVerificationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_verification is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_promoted_users_0".equals(tag)) {
          return new PromotedUsersBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promoted_users is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_publish_pokemon_0".equals(tag)) {
          return new PublishActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_pokemon is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_pvp_assistant_0".equals(tag)) {
          return new PvpAssistantFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_assistant is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_pvp_history_0".equals(tag)) {
          return new PvpHistoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_history is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_pvp_history_content_0".equals(tag)) {
          // fragment_pvp_history_content is bound by RecyclerBinding5, which is not
          // PvpHistoryBinding2 from case 115.
          return new RecyclerBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_history_content is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_pvp_matcher_create_room_0".equals(tag)) {
          return new CreatePvpRoomBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_matcher_create_room is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_pvp_matcher_filter_0".equals(tag)) {
          return new PvpMatcherFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_matcher_filter is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_pvp_matcher_onboarding_0".equals(tag)) {
          return new PvpMatcherOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_matcher_onboarding is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_pvp_matcher_onboarding_add_friendship_code_0".equals(tag)) {
          return new AddWelsaLixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_matcher_onboarding_add_friendship_code is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_pvp_matcher_onboarding_create_account_0".equals(tag)) {
          return new PvpMatcherOnboardingCreateAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_matcher_onboarding_create_account is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_pvp_matcher_onboarding_rank_selector_0".equals(tag)) {
          return new PvpMatcherOnboardingRankSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_matcher_onboarding_rank_selector is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_pvp_matcher_onboarding_ready_0".equals(tag)) {
          return new OnboardingReadyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_matcher_onboarding_ready is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_pvp_matcher_onboarding_tutorial_0".equals(tag)) {
          return new TutorialStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_matcher_onboarding_tutorial is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_pvp_matcher_room_list_0".equals(tag)) {
          return new PvpMatcherRoomListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_matcher_room_list is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_pvp_matcher_room_preview_0".equals(tag)) {
          return new PvpMatcherRoomPreviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_matcher_room_preview is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_pvp_matcher_room_preview_content_0".equals(tag)) {
          return new PvpMatcherRoomPreviewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_matcher_room_preview_content is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_pvp_matcher_tab_0".equals(tag)) {
          return new PvpMatcherTabBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_matcher_tab is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_pvp_showdown_battle_0".equals(tag)) {
          return new FragmentPvpShowdownBattleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_showdown_battle is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_pvp_showdown_edit_pokemon_0".equals(tag)) {
          return new EditPokemonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_showdown_edit_pokemon is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_pvp_showdown_main_0".equals(tag)) {
          return new PvpShowdownMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_showdown_main is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_pvp_showdown_onboarding_create_account_0".equals(tag)) {
          return new CreateAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_showdown_onboarding_create_account is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_pvp_showdown_onboarding_ready_0".equals(tag)) {
          return new PvpOnboardingReadyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_showdown_onboarding_ready is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_pvp_showdown_onboarding_tutorial_0".equals(tag)) {
          return new PvpShowdownOnboardingTutorialBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_showdown_onboarding_tutorial is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_raid_coordinator_0".equals(tag)) {
          return new RaidCoordinatorBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_coordinator is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_raid_coordinator_dashboard_0".equals(tag)) {
          return new RaidCoordinatorDashboardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_coordinator_dashboard is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_raid_coordinator_dashboard_chat_0".equals(tag)) {
          return new RaidChatInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_coordinator_dashboard_chat is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_raid_coordinator_info_0".equals(tag)) {
          return new RaidCoordinatorInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_coordinator_info is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_raid_coordinator_info_floating_window_0".equals(tag)) {
          // Each floating_window layout has its own binding class, separate from its base layout.
          // 139 uses RaidCoordinatorInfoBinding3 rather than the class in 138, and 141 uses
          // RaidCoordinatorMembersBinding2 rather than the class in 140.
          return new RaidCoordinatorInfoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_coordinator_info_floating_window is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_raid_coordinator_members_0".equals(tag)) {
          return new RaidCoordinatorMembersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_coordinator_members is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fragment_raid_coordinator_members_floating_window_0".equals(tag)) {
          return new RaidCoordinatorMembersBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_coordinator_members_floating_window is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fragment_raid_recognition_0".equals(tag)) {
          return new RaidRecognitionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_recognition is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_raid_room_0".equals(tag)) {
          // fragment_raid_room is bound by BrideNorBinding2, and fragment_raid_room_common in the
          // next case by BrideNorBinding. The suffix order runs opposite to the layout order, so
          // the two are easy to swap.
          return new BrideNorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_room is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_raid_room_common_0".equals(tag)) {
          return new BrideNorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_room_common is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_raid_room_members_0".equals(tag)) {
          return new FragmentBrideNorMembersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_room_members is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_raid_room_rating_history_0".equals(tag)) {
          return new BrideNorRatingHistoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_room_rating_history is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fragment_raid_tab_0".equals(tag)) {
          return new RaidTabFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_tab is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_rate_guests_0".equals(tag)) {
          return new SolvaTixBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_guests is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fragment_rate_host_0".equals(tag)) {
          // fragment_rate_host uses RateUserBinding, and fragment_rate_user in case 150 uses
          // RateUserBinding3. The class names do not follow the layout names, so check the tag
          // string, not the class name, when editing either case.
          return new RateUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_host is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/fragment_rate_user_0".equals(tag)) {
          return new RateUserBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_user is invalid. Received: " + tag);
      }
    }
    // A null return means the id has no case in this method. It does not mean the tag was wrong,
    // because a wrong tag for a known id throws instead. Callers must handle null for any id
    // outside 101 to 150.
    return null;
  }

}
