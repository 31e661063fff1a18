package me.dravomex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;

import app.databinding.DescriptionBinding;
import app.databinding.ItemPairBinding;
import app.databinding.FriendshipTrackerUpdatePersonalInteractionsBinding;
import app.databinding.AutoJoinBinding;
import app.databinding.DirectMessageBinding;
import app.databinding.TrackerScreenshotSelectorBindingImpl;
import app.databinding.UserLastMessagesBindingImpl;
import app.databinding.CounterDetailsBinding2;
import app.databinding.SimpleTextBinding;
import app.databinding.TitleDescriptionBinding;
import app.databinding.AutoJoinFragmentBinding;
import app.databinding.CounterDetailsBinding3;
import app.databinding.TrackerTypeSelectorBinding;
import app.databinding.FriendshipTabBinding;
import app.databinding.MultiplePokemonSelectorBinding;
import app.databinding.DailyRewardBindingImpl;
import app.databinding.PvpShowdownBattleBinding2;
import app.databinding.SimpleInfoBinding;
import app.databinding.AutoJoinNotificationTestBinding2;
import app.databinding.CouponHistoryFragmentBinding;
import app.databinding.CreateBrideNorBinding2;
import app.databinding.GuestSettingsFragmentBindingImpl;
import app.databinding.FrameLayoutBinding2;
import app.databinding.DescriptionBinding2;
import app.databinding.PvpShowdownBattleBinding4;
import app.databinding.FloatingWindowBinding2;
import app.databinding.FragmentAutoJoinBindingImpl;
import app.databinding.CouponListBindingImpl;
import app.databinding.EditEmailBindingImpl;
import app.databinding.FragmentGuestSettingsContentBinding;
import app.databinding.SingleFrameBinding;
import app.databinding.VideoItemBindingImpl;
import app.databinding.ShieldDialogBinding;
import app.databinding.AccountSettingsBinding2;
import app.databinding.BlockedUsersBinding2;
import app.databinding.CouponListBinding2;
import app.databinding.EditProfileBinding2;
import app.databinding.GymChannelBinding2;
import app.databinding.GuestHostSomethingWentWrongBinding;
import app.databinding.ImageTextBindingImpl;
import app.databinding.TitleDescriptionBindingImpl;
import app.databinding.AccountSettingsBinding4;
import app.databinding.BountyBinding3;
import app.databinding.CouponSelectorBinding2;
import app.databinding.EditProfileBinding3;
import app.databinding.TorbeTecBinding3;
import app.databinding.ListItemDividerBinding;
import app.databinding.RaidInfoBinding;
import app.databinding.RaidDetailBinding2;
import app.databinding.ActiveRaidListBinding2;
import app.databinding.ChallengeStatusBinding2;
import app.databinding.CreateClanDetailsFragmentBinding;
import app.databinding.MainTabsBinding;
import app.databinding.EmptyScreenBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.ButtonContentBindingImpl;
import app.databinding.RatingBindingImpl;
import app.databinding.RaidFilterBinding;
import app.databinding.ChallengeStatusBinding3;
import app.databinding.ClanLocationBinding;
import app.databinding.ExploreClansBinding2;
import app.databinding.LocationSettingsBinding;
import app.databinding.RecyclerDividerBinding;
import app.databinding.IapPromotionAlertBinding;
import app.databinding.ActiveRaidsTabBinding2;
import app.databinding.ActiveRaidsFilterBinding3;
import app.databinding.ClaimCouponBinding2;
import app.databinding.CreateEliteRaidBindingImpl;
import app.databinding.ExploreEliteRaidGymsBinding2;
import app.databinding.LoginBinding2;
import app.databinding.ShapeDividerBinding;
import app.databinding.ContactBinding;
import app.databinding.ActiveRaidsItemBinding;
import app.databinding.ActiveRaidsTabBinding4;
import app.databinding.ClanChannelBindingImpl;
import app.databinding.FriendshipTrackerBindingImpl;
import app.databinding.FeedbackFragmentBinding;
import app.databinding.RecyclerDividerBinding2;
import app.databinding.TitleDescriptionBinding2;
import app.databinding.TrackerItemBinding;
import app.databinding.PokemonSelectorBinding;
import app.databinding.ClanInfoBinding4;
import app.databinding.ProfileEditBinding;
import app.databinding.RaidCoordinatorDashboardBinding4;
import app.databinding.RecyclerListBinding4;
import app.databinding.LoadingBinding;
import app.databinding.ResetPasswordBinding2;
import app.databinding.ConversationListBinding2;
import app.databinding.TabsLayoutBinding;
import app.databinding.FriendshipTrackerPlanBinding;
import app.databinding.FragmentRaidCoordinatorBinding;
import app.databinding.FriendshipTrackerAddInteractionBinding;
import app.databinding.PromotedUsersDialogBindingImpl;
import app.databinding.SubscriptionIntroductionDialogBindingImpl;
import app.databinding.FragmentAutoJoinAdditionalCriteriaBinding;
import app.databinding.ViewSubscriptionStateBoxBindingImpl;
import app.databinding.TrackerPreviewBindingImpl;
import app.databinding.NegotiationOptionsBinding;
import app.databinding.SimpleInfoBinding2;

/**
 * Turns a layout resource id into a binding object in two steps. INTERNAL_LAYOUT_ID_LOOKUP maps
 * the resource id to a small local id. The switch on that local id then picks the constructor, but
 * only after the view's tag matches the expected layout name. A local id of 0 means "not a layout
 * this mapper knows".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to stay
   * free to mean "unknown". These must stay compile-time constants (static final with a literal
   * value), because they are used as case labels. The ids run densely from 1 to 100 and are all
   * handled inline below. Changing a number also changes which block of 50 the id falls into in
   * the default branch.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMULTIPLEPOKEMONSELECTOR = 2;

  private static final int LAYOUT_ACTIVITYPVPSHOWDOWNONBOARDING = 3;

  private static final int LAYOUT_ACTIVITYZONEONBOARDING = 4;

  private static final int LAYOUT_BOTTOMSHEETSOMETHINGWENTWRONG = 5;

  private static final int LAYOUT_BOUNDRECYCLERVIEW = 6;

  private static final int LAYOUT_BOUNDRECYCLERVIEWCENTEREDDIVIDER = 7;

  private static final int LAYOUT_BOUNDRECYCLERVIEWFULLDIVIDER = 8;

  private static final int LAYOUT_BOUNDRECYCLERVIEWFULLDIVIDER4DP = 9;

  private static final int LAYOUT_BOUNDRECYCLERVIEWGRAYDIVIDER = 10;

  private static final int LAYOUT_BOUNDRECYCLERVIEWNODIVIDER = 11;

  private static final int LAYOUT_DIALOGADDCOLLABORATIVEINTERACTION = 12;

  private static final int LAYOUT_DIALOGCLANDOWNLOADPOKEMATE = 13;

  private static final int LAYOUT_DIALOGCOINREFUND = 14;

  private static final int LAYOUT_DIALOGCOUNTERDETAILS = 15;

  private static final int LAYOUT_DIALOGDAILYREWARD = 16;

  private static final int LAYOUT_DIALOGDAILYREWARDEDVIDEO = 17;

  private static final int LAYOUT_DIALOGELITERAIDHOWTO = 18;

  private static final int LAYOUT_DIALOGELITERAIDINTRODUCTION = 19;

  private static final int LAYOUT_DIALOGELITERAIDJOINCONFIRMATION = 20;

  private static final int LAYOUT_DIALOGFLOATINGWINDOWSTARTER = 21;

  private static final int LAYOUT_DIALOGIAPPROMOTION = 22;

  private static final int LAYOUT_DIALOGNOTIFICATIONPERMISSION = 23;

  private static final int LAYOUT_DIALOGPOKEMATEINVITATION = 24;

  private static final int LAYOUT_DIALOGPRIVATEROOMCREATED = 25;

  private static final int LAYOUT_DIALOGPROMOTEDUSERS = 26;

  private static final int LAYOUT_DIALOGPVPMATCHERDOWNLOADPOKEBATTLE = 27;

  private static final int LAYOUT_DIALOGPVPMATCHERONBOARDING = 28;

  private static final int LAYOUT_DIALOGPVPSHOWDOWNBATTLECHARGEDATTACK = 29;

  private static final int LAYOUT_DIALOGPVPSHOWDOWNBATTLESWITCHPOKEMON = 30;

  private static final int LAYOUT_DIALOGPVPSHOWDOWNBATTLEUSESHIELD = 31;

  private static final int LAYOUT_DIALOGPVPSHOWDOWNMAINLEAGUEINFO = 32;

  private static final int LAYOUT_DIALOGPVPSHOWDOWNONBOARDING = 33;

  private static final int LAYOUT_DIALOGRATING = 34;

  private static final int LAYOUT_DIALOGRECAP = 35;

  private static final int LAYOUT_DIALOGRECEIVEDTIP = 36;

  private static final int LAYOUT_DIALOGREPLYFRIENDSHIPTRACKERREQUEST = 37;

  private static final int LAYOUT_DIALOGRESETPASSWORD = 38;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONS = 39;

  private static final int LAYOUT_DIALOGUPDATEPERSONALINTERACTIONS = 40;

  private static final int LAYOUT_DIALOGUPGRADEFRIENDSHIPTRACKERPLAN = 41;

  private static final int LAYOUT_DIALOGVIVILLONINTRODUCTION = 42;

  private static final int LAYOUT_FLOATINGWINDOWCOLLAPSED = 43;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 44;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGSCONTENT = 45;

  private static final int LAYOUT_FRAGMENTACTIVERAIDS = 46;

  private static final int LAYOUT_FRAGMENTACTIVERAIDSFILTER = 47;

  private static final int LAYOUT_FRAGMENTACTIVERAIDSFILTERCONTENT = 48;

  private static final int LAYOUT_FRAGMENTACTIVERAIDSTAB = 49;

  private static final int LAYOUT_FRAGMENTALLPOKEMONSELECTOR = 50;

  private static final int LAYOUT_FRAGMENTARCHIVEDCONVERSATIONLIST = 51;

  private static final int LAYOUT_FRAGMENTAUTOJOIN = 52;

  private static final int LAYOUT_FRAGMENTAUTOJOINADDITIONALCRITERIA = 53;

  private static final int LAYOUT_FRAGMENTAUTOJOINFILTER = 54;

  private static final int LAYOUT_FRAGMENTAUTOJOINNOTIFICATIONTEST = 55;

  private static final int LAYOUT_FRAGMENTAUTOJOINQUEUE = 56;

  private static final int LAYOUT_FRAGMENTBLOCKEDUSERS = 57;

  private static final int LAYOUT_FRAGMENTBOUNTIES = 58;

  private static final int LAYOUT_FRAGMENTCHALLENGESTATUS = 59;

  private static final int LAYOUT_FRAGMENTCHALLENGESTATUSCONTENT = 60;

  private static final int LAYOUT_FRAGMENTCLAIMCOUPON = 61;

  private static final int LAYOUT_FRAGMENTCLANCHANNEL = 62;

  private static final int LAYOUT_FRAGMENTCLANINFO = 63;

  private static final int LAYOUT_FRAGMENTCOMMUNITYTAB = 64;

  private static final int LAYOUT_FRAGMENTCONTAINER = 65;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 66;

  private static final int LAYOUT_FRAGMENTCOUNTERDETAILS = 67;

  private static final int LAYOUT_FRAGMENTCOUPONHISTORY = 68;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 69;

  private static final int LAYOUT_FRAGMENTCOUPONLISTCONTENT = 70;

  private static final int LAYOUT_FRAGMENTCOUPONSELECTOR = 71;

  private static final int LAYOUT_FRAGMENTCREATECLANDETAILS = 72;

  private static final int LAYOUT_FRAGMENTCREATECLANLOCATION = 73;

  private static final int LAYOUT_FRAGMENTCREATEELITERAID = 74;

  private static final int LAYOUT_FRAGMENTCREATEFRIENDSHIPTRACKER = 75;

  private static final int LAYOUT_FRAGMENTCREATEFRIENDSHIPTRACKEREDITINFO = 76;

  private static final int LAYOUT_FRAGMENTCREATEFRIENDSHIPTRACKERPLANSELECTOR = 77;

  private static final int LAYOUT_FRAGMENTCREATEFRIENDSHIPTRACKERPREVIEW = 78;

  private static final int LAYOUT_FRAGMENTCREATEFRIENDSHIPTRACKERSCREENSHOTSELECTOR = 79;

  private static final int LAYOUT_FRAGMENTCREATEFRIENDSHIPTRACKERTYPESELECTOR = 80;

  private static final int LAYOUT_FRAGMENTCREATERAIDROOM = 81;

  private static final int LAYOUT_FRAGMENTEDITEMAIL = 82;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 83;

  private static final int LAYOUT_FRAGMENTEDITPROFILECONTENT = 84;

  private static final int LAYOUT_FRAGMENTELITERAIDSTAB = 85;

  private static final int LAYOUT_FRAGMENTEXPLORECLANS = 86;

  private static final int LAYOUT_FRAGMENTEXPLOREELITERAIDGYMS = 87;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 88;

  private static final int LAYOUT_FRAGMENTFLOATINGWINDOWRAIDCOORDINATORDASHBOARD = 89;

  private static final int LAYOUT_FRAGMENTFLOATINGWINDOWRAIDCOORDINATORROOM = 90;

  private static final int LAYOUT_FRAGMENTFLOATINGWINDOWSOMETHINGWENTWRONG = 91;

  private static final int LAYOUT_FRAGMENTFLOATINGWINDOWUSERLASTMESSAGES = 92;

  private static final int LAYOUT_FRAGMENTFRIENDSHIPTAB = 93;

  private static final int LAYOUT_FRAGMENTGUESTSETTINGS = 94;

  private static final int LAYOUT_FRAGMENTGUESTSETTINGSCONTENT = 95;

  private static final int LAYOUT_FRAGMENTGYMCHANNEL = 96;

  private static final int LAYOUT_FRAGMENTGYMINFO = 97;

  private static final int LAYOUT_FRAGMENTLOCATIONGETTER = 98;

  private static final int LAYOUT_FRAGMENTLOCATIONSETTINGS = 99;

  /**
   * 100 is the last id handled inline. Anything from 101 up goes through the (id - 1) / 50 routing
   * in getDataBinder's default branch. An inline constant with a value above 100 must also get its
   * own case, or it would be sent to a helper method instead.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 100;

  /**
   * Maps layout resource ids to the local ids above. The 364 is only an initial-capacity hint, so
   * more entries still fit after the arrays grow. Lookups use binary search over sorted keys, so a
   * miss costs O(log n) and gives back 0, not an exception.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(364);

  /**
   * Binds a single inflated root view. Returns null when the resource id is not in the lookup
   * table, or when its local id falls outside every routed block. Throws when the id is known but
   * the view has no tag, or a tag that does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
      int layoutId) {
    // An id missing from the table comes back as 0, which skips everything below and ends in the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are treated as known. 0 and any negative value both fall through to
    // null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read once here and reused by the inline cases and the helper methods. This
      // keeps a single getTag() call per bind.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be told apart from an unrelated view, so this
      // fails loudly rather than building a binding on the wrong hierarchy.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern. The tag must equal "layout/<name>_0" exactly, and only then
      // is that layout's binding class constructed. Any other tag value throws
      // IllegalArgumentException with the received value in the message. No case falls through,
      // because every branch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal is on the left of equals, so the comparison stays correct whatever the
          // tag's type. A tag that is not a String, or is a String with different text, is simply
          // unequal and leads to the throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new app.databinding.MainBinding(mapperComponent, view);
          }
          // The message includes the actual tag, so a mismatch between the inflated root and the
          // requested layout id shows up in the crash report.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIPLEPOKEMONSELECTOR: {
          if ("layout/activity_multiple_pokemon_selector_0".equals(tag)) {
            return new MultiplePokemonSelectorBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiple_pokemon_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPVPSHOWDOWNONBOARDING: {
          if ("layout/activity_pvp_showdown_onboarding_0".equals(tag)) {
            return new FrameLayoutBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pvp_showdown_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZONEONBOARDING: {
          if ("layout/activity_zone_onboarding_0".equals(tag)) {
            return new SingleFrameBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_zone_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSOMETHINGWENTWRONG: {
          if ("layout/bottom_sheet_something_went_wrong_0".equals(tag)) {
            return new GuestHostSomethingWentWrongBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_something_went_wrong is invalid. Received: " + tag);
        }
        // The binding class chosen for a layout does not have to share its name. This case builds
        // ListItemDividerBinding for bound_recycler_view, so the tag string, not the class name,
        // is what ties a case to its layout.
        case  LAYOUT_BOUNDRECYCLERVIEW: {
          if ("layout/bound_recycler_view_0".equals(tag)) {
            return new ListItemDividerBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for bound_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOUNDRECYCLERVIEWCENTEREDDIVIDER: {
          if ("layout/bound_recycler_view_centered_divider_0".equals(tag)) {
            return new RecyclerViewBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for bound_recycler_view_centered_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_BOUNDRECYCLERVIEWFULLDIVIDER: {
          if ("layout/bound_recycler_view_full_divider_0".equals(tag)) {
            return new ShapeDividerBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for bound_recycler_view_full_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_BOUNDRECYCLERVIEWFULLDIVIDER4DP: {
          if ("layout/bound_recycler_view_full_divider_4dp_0".equals(tag)) {
            return new RecyclerDividerBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for bound_recycler_view_full_divider_4dp is invalid. Received: " + tag);
        }
        case  LAYOUT_BOUNDRECYCLERVIEWGRAYDIVIDER: {
          if ("layout/bound_recycler_view_gray_divider_0".equals(tag)) {
            return new RecyclerDividerBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for bound_recycler_view_gray_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_BOUNDRECYCLERVIEWNODIVIDER: {
          if ("layout/bound_recycler_view_no_divider_0".equals(tag)) {
            return new RecyclerListBinding4(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for bound_recycler_view_no_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDCOLLABORATIVEINTERACTION: {
          if ("layout/dialog_add_collaborative_interaction_0".equals(tag)) {
            return new FriendshipTrackerAddInteractionBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_collaborative_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLANDOWNLOADPOKEMATE: {
          if ("layout/dialog_clan_download_pokemate_0".equals(tag)) {
            return new SimpleInfoBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clan_download_pokemate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINREFUND: {
          if ("layout/dialog_coin_refund_0".equals(tag)) {
            return new DescriptionBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUNTERDETAILS: {
          if ("layout/dialog_counter_details_0".equals(tag)) {
            return new CounterDetailsBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_counter_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDAILYREWARD: {
          if ("layout/dialog_daily_reward_0".equals(tag)) {
            return new DailyRewardBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_daily_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDAILYREWARDEDVIDEO: {
          if ("layout/dialog_daily_rewarded_video_0".equals(tag)) {
            return new DescriptionBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_daily_rewarded_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGELITERAIDHOWTO: {
          if ("layout/dialog_elite_raid_how_to_0".equals(tag)) {
            return new VideoItemBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_elite_raid_how_to is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGELITERAIDINTRODUCTION: {
          if ("layout/dialog_elite_raid_introduction_0".equals(tag)) {
            return new ImageTextBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_elite_raid_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGELITERAIDJOINCONFIRMATION: {
          if ("layout/dialog_elite_raid_join_confirmation_0".equals(tag)) {
            return new RaidInfoBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_elite_raid_join_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFLOATINGWINDOWSTARTER: {
          if ("layout/dialog_floating_window_starter_0".equals(tag)) {
            return new ButtonContentBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_floating_window_starter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIAPPROMOTION: {
          if ("layout/dialog_iap_promotion_0".equals(tag)) {
            return new IapPromotionAlertBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_iap_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONPERMISSION: {
          if ("layout/dialog_notification_permission_0".equals(tag)) {
            return new ContactBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOKEMATEINVITATION: {
          if ("layout/dialog_pokemate_invitation_0".equals(tag)) {
            return new TitleDescriptionBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pokemate_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVATEROOMCREATED: {
          if ("layout/dialog_private_room_created_0".equals(tag)) {
            return new LoadingBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_private_room_created is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMOTEDUSERS: {
          if ("layout/dialog_promoted_users_0".equals(tag)) {
            return new PromotedUsersDialogBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promoted_users is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPVPMATCHERDOWNLOADPOKEBATTLE: {
          if ("layout/dialog_pvp_matcher_download_pokebattle_0".equals(tag)) {
            return new ItemPairBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pvp_matcher_download_pokebattle is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPVPMATCHERONBOARDING: {
          if ("layout/dialog_pvp_matcher_onboarding_0".equals(tag)) {
            return new SimpleTextBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pvp_matcher_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPVPSHOWDOWNBATTLECHARGEDATTACK: {
          if ("layout/dialog_pvp_showdown_battle_charged_attack_0".equals(tag)) {
            return new PvpShowdownBattleBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pvp_showdown_battle_charged_attack is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPVPSHOWDOWNBATTLESWITCHPOKEMON: {
          if ("layout/dialog_pvp_showdown_battle_switch_pokemon_0".equals(tag)) {
            return new PvpShowdownBattleBinding4(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pvp_showdown_battle_switch_pokemon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPVPSHOWDOWNBATTLEUSESHIELD: {
          if ("layout/dialog_pvp_showdown_battle_use_shield_0".equals(tag)) {
            return new ShieldDialogBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pvp_showdown_battle_use_shield is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPVPSHOWDOWNMAINLEAGUEINFO: {
          if ("layout/dialog_pvp_showdown_main_league_info_0".equals(tag)) {
            return new TitleDescriptionBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pvp_showdown_main_league_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPVPSHOWDOWNONBOARDING: {
          if ("layout/dialog_pvp_showdown_onboarding_0".equals(tag)) {
            return new RaidDetailBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pvp_showdown_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATING: {
          if ("layout/dialog_rating_0".equals(tag)) {
            return new RatingBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECAP: {
          if ("layout/dialog_recap_0".equals(tag)) {
            return new ActiveRaidsTabBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recap is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECEIVEDTIP: {
          if ("layout/dialog_received_tip_0".equals(tag)) {
            return new ActiveRaidsItemBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_received_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPLYFRIENDSHIPTRACKERREQUEST: {
          if ("layout/dialog_reply_friendship_tracker_request_0".equals(tag)) {
            return new TrackerItemBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reply_friendship_tracker_request is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESETPASSWORD: {
          if ("layout/dialog_reset_password_0".equals(tag)) {
            return new ResetPasswordBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIPTIONS: {
          if ("layout/dialog_subscriptions_0".equals(tag)) {
            return new SubscriptionIntroductionDialogBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscriptions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEPERSONALINTERACTIONS: {
          if ("layout/dialog_update_personal_interactions_0".equals(tag)) {
            return new FriendshipTrackerUpdatePersonalInteractionsBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_personal_interactions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADEFRIENDSHIPTRACKERPLAN: {
          if ("layout/dialog_upgrade_friendship_tracker_plan_0".equals(tag)) {
            return new TitleDescriptionBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade_friendship_tracker_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIVILLONINTRODUCTION: {
          if ("layout/dialog_vivillon_introduction_0".equals(tag)) {
            return new SimpleInfoBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vivillon_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATINGWINDOWCOLLAPSED: {
          if ("layout/floating_window_collapsed_0".equals(tag)) {
            return new FloatingWindowBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for floating_window_collapsed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
          if ("layout/fragment_account_settings_0".equals(tag)) {
            return new AccountSettingsBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTINGSCONTENT: {
          if ("layout/fragment_account_settings_content_0".equals(tag)) {
            return new AccountSettingsBinding4(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_settings_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVERAIDS: {
          if ("layout/fragment_active_raids_0".equals(tag)) {
            return new ActiveRaidListBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_raids is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVERAIDSFILTER: {
          if ("layout/fragment_active_raids_filter_0".equals(tag)) {
            return new RaidFilterBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_raids_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVERAIDSFILTERCONTENT: {
          if ("layout/fragment_active_raids_filter_content_0".equals(tag)) {
            return new ActiveRaidsFilterBinding3(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_raids_filter_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVERAIDSTAB: {
          if ("layout/fragment_active_raids_tab_0".equals(tag)) {
            return new ActiveRaidsTabBinding4(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_raids_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLPOKEMONSELECTOR: {
          if ("layout/fragment_all_pokemon_selector_0".equals(tag)) {
            return new PokemonSelectorBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_pokemon_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARCHIVEDCONVERSATIONLIST: {
          if ("layout/fragment_archived_conversation_list_0".equals(tag)) {
            return new ConversationListBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_archived_conversation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOJOIN: {
          if ("layout/fragment_auto_join_0".equals(tag)) {
            return new AutoJoinBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_join is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOJOINADDITIONALCRITERIA: {
          if ("layout/fragment_auto_join_additional_criteria_0".equals(tag)) {
            return new FragmentAutoJoinAdditionalCriteriaBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_join_additional_criteria is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOJOINFILTER: {
          if ("layout/fragment_auto_join_filter_0".equals(tag)) {
            return new AutoJoinFragmentBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_join_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOJOINNOTIFICATIONTEST: {
          if ("layout/fragment_auto_join_notification_test_0".equals(tag)) {
            return new AutoJoinNotificationTestBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_join_notification_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOJOINQUEUE: {
          if ("layout/fragment_auto_join_queue_0".equals(tag)) {
            return new FragmentAutoJoinBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_join_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKEDUSERS: {
          if ("layout/fragment_blocked_users_0".equals(tag)) {
            return new BlockedUsersBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blocked_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOUNTIES: {
          if ("layout/fragment_bounties_0".equals(tag)) {
            return new BountyBinding3(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bounties is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGESTATUS: {
          if ("layout/fragment_challenge_status_0".equals(tag)) {
            return new ChallengeStatusBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGESTATUSCONTENT: {
          if ("layout/fragment_challenge_status_content_0".equals(tag)) {
            return new ChallengeStatusBinding3(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_status_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLAIMCOUPON: {
          if ("layout/fragment_claim_coupon_0".equals(tag)) {
            return new ClaimCouponBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_claim_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLANCHANNEL: {
          if ("layout/fragment_clan_channel_0".equals(tag)) {
            return new ClanChannelBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clan_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLANINFO: {
          if ("layout/fragment_clan_info_0".equals(tag)) {
            return new ClanInfoBinding4(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clan_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYTAB: {
          if ("layout/fragment_community_tab_0".equals(tag)) {
            return new TabsLayoutBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTAINER: {
          if ("layout/fragment_container_0".equals(tag)) {
            return new ViewSubscriptionStateBoxBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if ("layout/fragment_conversation_0".equals(tag)) {
            return new DirectMessageBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTERDETAILS: {
          if ("layout/fragment_counter_details_0".equals(tag)) {
            return new CounterDetailsBinding3(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_counter_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONHISTORY: {
          if ("layout/fragment_coupon_history_0".equals(tag)) {
            return new CouponHistoryFragmentBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONLIST: {
          if ("layout/fragment_coupon_list_0".equals(tag)) {
            return new CouponListBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONLISTCONTENT: {
          if ("layout/fragment_coupon_list_content_0".equals(tag)) {
            return new CouponListBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_list_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONSELECTOR: {
          if ("layout/fragment_coupon_selector_0".equals(tag)) {
            return new CouponSelectorBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATECLANDETAILS: {
          if ("layout/fragment_create_clan_details_0".equals(tag)) {
            return new CreateClanDetailsFragmentBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_clan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATECLANLOCATION: {
          if ("layout/fragment_create_clan_location_0".equals(tag)) {
            return new ClanLocationBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_clan_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEELITERAID: {
          if ("layout/fragment_create_elite_raid_0".equals(tag)) {
            return new CreateEliteRaidBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_elite_raid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEFRIENDSHIPTRACKER: {
          if ("layout/fragment_create_friendship_tracker_0".equals(tag)) {
            return new FriendshipTrackerBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_friendship_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEFRIENDSHIPTRACKEREDITINFO: {
          if ("layout/fragment_create_friendship_tracker_edit_info_0".equals(tag)) {
            return new ProfileEditBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_friendship_tracker_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEFRIENDSHIPTRACKERPLANSELECTOR: {
          if ("layout/fragment_create_friendship_tracker_plan_selector_0".equals(tag)) {
            return new FriendshipTrackerPlanBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_friendship_tracker_plan_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEFRIENDSHIPTRACKERPREVIEW: {
          if ("layout/fragment_create_friendship_tracker_preview_0".equals(tag)) {
            return new TrackerPreviewBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_friendship_tracker_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEFRIENDSHIPTRACKERSCREENSHOTSELECTOR: {
          if ("layout/fragment_create_friendship_tracker_screenshot_selector_0".equals(tag)) {
            return new TrackerScreenshotSelectorBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_friendship_tracker_screenshot_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEFRIENDSHIPTRACKERTYPESELECTOR: {
          if ("layout/fragment_create_friendship_tracker_type_selector_0".equals(tag)) {
            return new TrackerTypeSelectorBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_friendship_tracker_type_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATERAIDROOM: {
          if ("layout/fragment_create_raid_room_0".equals(tag)) {
            return new CreateBrideNorBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_raid_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITEMAIL: {
          if ("layout/fragment_edit_email_0".equals(tag)) {
            return new EditEmailBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new EditProfileBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILECONTENT: {
          if ("layout/fragment_edit_profile_content_0".equals(tag)) {
            return new EditProfileBinding3(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTELITERAIDSTAB: {
          if ("layout/fragment_elite_raids_tab_0".equals(tag)) {
            return new MainTabsBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elite_raids_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORECLANS: {
          if ("layout/fragment_explore_clans_0".equals(tag)) {
            return new ExploreClansBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore_clans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLOREELITERAIDGYMS: {
          if ("layout/fragment_explore_elite_raid_gyms_0".equals(tag)) {
            return new ExploreEliteRaidGymsBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore_elite_raid_gyms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FeedbackFragmentBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOATINGWINDOWRAIDCOORDINATORDASHBOARD: {
          if ("layout/fragment_floating_window_raid_coordinator_dashboard_0".equals(tag)) {
            return new RaidCoordinatorDashboardBinding4(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_floating_window_raid_coordinator_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOATINGWINDOWRAIDCOORDINATORROOM: {
          if ("layout/fragment_floating_window_raid_coordinator_room_0".equals(tag)) {
            return new FragmentRaidCoordinatorBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_floating_window_raid_coordinator_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOATINGWINDOWSOMETHINGWENTWRONG: {
          if ("layout/fragment_floating_window_something_went_wrong_0".equals(tag)) {
            return new NegotiationOptionsBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_floating_window_something_went_wrong is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOATINGWINDOWUSERLASTMESSAGES: {
          if ("layout/fragment_floating_window_user_last_messages_0".equals(tag)) {
            return new UserLastMessagesBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_floating_window_user_last_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDSHIPTAB: {
          if ("layout/fragment_friendship_tab_0".equals(tag)) {
            return new FriendshipTabBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friendship_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTSETTINGS: {
          if ("layout/fragment_guest_settings_0".equals(tag)) {
            return new GuestSettingsFragmentBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTSETTINGSCONTENT: {
          if ("layout/fragment_guest_settings_content_0".equals(tag)) {
            return new FragmentGuestSettingsContentBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_settings_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGYMCHANNEL: {
          if ("layout/fragment_gym_channel_0".equals(tag)) {
            return new GymChannelBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gym_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGYMINFO: {
          if ("layout/fragment_gym_info_0".equals(tag)) {
            return new TorbeTecBinding3(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gym_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONGETTER: {
          if ("layout/fragment_location_getter_0".equals(tag)) {
            return new EmptyScreenBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_getter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONSETTINGS: {
          if ("layout/fragment_location_settings_0".equals(tag)) {
            return new LocationSettingsBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // Reached only for local ids above 100, since every id from 1 to 100 has its own case
        // above.
        default: {
          // Layouts past 100 are handled in blocks of 50 by separate methods
          switch((localizedLayoutId - 1) / 50) {
            // Worked examples of (localizedLayoutId - 1) / 50 with integer division: 101 gives 100
            // / 50 = 2, 150 gives 149 / 50 = 2, 151 gives 150 / 50 = 3, and 364 gives 363 / 50 =
            // 7. Subtracting 1 first keeps 150, 200 and so on in the block that ends with them,
            // not the next one. Results 0 and 1 cover ids 1 to 100, which never get here, so they
            // have no case.
            case 2:
              return bindLayouts101To150(mapperComponent, view, localizedLayoutId, tag);
            case 3:
              return bindLayouts151To200(mapperComponent, view, localizedLayoutId, tag);
            case 4:
              return bindLayouts201To250(mapperComponent, view, localizedLayoutId, tag);
            case 5:
              return bindLayouts251To300(mapperComponent, view, localizedLayoutId, tag);
            case 6:
              return bindLayouts301To350(mapperComponent, view, localizedLayoutId, tag);
            case 7:
              return bindLayouts351To400(mapperComponent, view, localizedLayoutId, tag);
            // Local ids of 401 and above give 8 or more. They leave this inner switch and the
            // outer default without a result, and reach the final return null.
            default:
              break;
          }
        }
      }
    }
    // Reached when the resource id is unknown (local id 0 or below), or when the local id is above
    // 400. Tag errors on known ids never get here, because they throw first.
    return null;
  }

  /**
   * Overload for layouts whose root is a merge of several views. A null or empty array returns
   * null before any lookup. For a known id, only the first view's tag is checked, and a missing
   * tag throws. Every path in this method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int layoutId) {
    // Checked before indexing views[0], so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Tags on views[1] and later are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for known ids whose first view does have a tag. No binding object is ever built
    // by this overload.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id. 0 is the "not found" value, matching the 0
   * that SparseIntArray gives for a missing key above.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked up front so a null tag gives 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // Kept as a boxed Integer so a missing key (null) can be told apart from a stored value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key maps to 0. Unboxing happens only on the non-null branch, so an unknown tag
    // never throws NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-layout-id map in its own nested class. sKeys is initialised only when this
   * class is first used, not when DataBinderMapperImpl loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With the requested capacity of 364, HashMap rounds its table up to 512 buckets. Using the
     * default load factor of 0.75, it resizes only after 384 entries, so 364 keys fit without a
     * rehash. HashMap is not synchronized, so writes from more than one thread need outside
     * locking.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(364);
  }
}
