/*
 * Turns a layout resource id and its inflated root view into the data binding object for that
 * layout. getDataBinder first maps the resource id to a local number from 1 to 364 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag exactly equals the layout's
 * expected string before it builds the binding, and it passes numbers above 100 on, in blocks of
 * 50, to the bindLayouts methods. getLayoutId works the other way, from a tag to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * InnerBrLookup.
 */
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
import app.databinding.SubscriptionStatusInfoBinding;
import app.databinding.FragmentAutoJoinAdditionalCriteriaBinding;
import app.databinding.ViewSubscriptionStateBoxBindingImpl;
import app.databinding.TrackerPreviewBindingImpl;
import app.databinding.NegotiationOptionsBinding;
import app.databinding.SimpleInfoBinding2;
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
import app.databinding.PokemonBoostBindingImpl;
import app.databinding.PrivacySettingsBinding3;
import app.databinding.PrivacySettingsFragmentBindingImpl;
import app.databinding.ProfileTrainerBindingImpl;
import app.databinding.ProfileVerificationFragmentBindingImpl;
import app.databinding.PromotedUsersBinding2;
import app.databinding.PublishActivityBinding;
import app.databinding.PvpAssistantFragmentBinding;
import app.databinding.PvpHistoryBinding2;
import app.databinding.PvpMatcherFilterBinding;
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
import app.databinding.RaidCoordinatorBinding;
import app.databinding.RaidCoordinatorDashboardBinding3;
import app.databinding.RaidCoordinatorInfoBindingImpl;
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
import app.databinding.RemoveAdsBinding4;
import app.databinding.TransactionHistoryBinding;
import app.databinding.TransactionDetailBinding;
import app.databinding.RecyclerViewBinding3;
import app.databinding.RequestRefundBinding5;
import app.databinding.SearchTrainersBinding2;
import app.databinding.TransactionHistoryBinding3;
import app.databinding.OnboardingFragmentBinding;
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
import app.databinding.ItemPromotedUserBinding;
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
import app.databinding.MultipleSelectorBindingImpl;
import app.databinding.SelectorBinding2;
import app.databinding.ViewEmptyScreenBindingImpl;
import app.databinding.ViewFriendshipTrackerHelpHeaderBindingImpl;
import app.databinding.BrideNorInviteBinding;
import app.databinding.ProgressBinding3;
import app.databinding.ViewConversationContentBindingImpl;
import app.databinding.ViewPvpShowdownBattleChargedMoveButtonBindingImpl;
import app.databinding.ViewPvpShowdownBattleSwitchPokemonItemBindingImpl;
import app.databinding.ViewPvpShowdownCurrentPlayerOtherPokemonBindingImpl;
import app.databinding.RaidCoordinatorDashboardStateBinding;
import app.databinding.SettingsRecapBindingImpl;
import app.databinding.RemoveAdsBinding6;
import app.databinding.ViewRemoveAdsSubscriptionScreenBindingImpl;
import app.databinding.SubscriptionDetailsBinding2;
import app.databinding.SubscriptionPacketsBindingImpl;
import app.databinding.ViewUserProfileCoinAmountBindingImpl;
import app.databinding.TextBindingImpl;
import app.databinding.BountyButtonBinding;
import app.databinding.PokemonBoostBinding2;
import app.databinding.RemoveAdsBinding2;
import app.databinding.BattleHintBinding;
import app.databinding.TextInputBindingImpl;
import app.databinding.ClanListExploreBinding;
import app.databinding.ClanInfoBinding6;
import app.databinding.ConversationBindingImpl;
import app.databinding.TorbeTecBindingImpl;
import app.databinding.ToolbarBinding4;
import app.databinding.AutoJoinButtonBinding;
import app.databinding.AutoJoinButtonBindingImpl;
import app.databinding.PromotedUsersBinding3;
import app.databinding.NoTrainersFoundBinding;
import app.databinding.FriendsListSearchBindingImpl;
import app.databinding.SearchClanItemBinding;
import app.databinding.EliteRaidGymItemBinding;
import app.databinding.PvpMatcherOnboardingBindingImpl;
import app.databinding.PvpMatcherTabBinding2;
import me.pokemate.R;
import android.util.SparseArray;
import binding.LayoutKeyTable;
import app.databinding.ActionButtonsBinding;
import app.databinding.AnnouncementBannerBinding2;
import app.databinding.AutoJoinBinding5;
import app.databinding.ChallengeBannerBinding2;
import app.databinding.ChallengeBannerBinding3;
import app.databinding.CounterDetailsBinding;
import app.databinding.IapPromotionBannerBinding2;
import app.databinding.ItemStatusBinding;
import app.databinding.KickLayerListBinding;
import app.databinding.LauncherMenuBinding;
import app.databinding.ListItemDividerBinding2;
import app.databinding.NewsItemBinding;
import app.databinding.NewsItemBinding2;
import app.databinding.PairTextBindingImpl;
import app.databinding.RaidCoordinatorBinding2;
import app.databinding.RaidCoordinatorDashboardBinding;
import app.databinding.RequestRefundBinding2;
import app.databinding.RequestRefundBindingImpl;
import app.databinding.StatefulDataBinding3;
import app.databinding.StaticInAppBannerAdBinding;
import app.databinding.StrokedCardItemBinding;
import app.databinding.SubscriptionStatusBinding2;
import app.databinding.SwitchBinding;
import app.databinding.ToggleSwitchBindingImpl;
import app.databinding.ToggleBadgeBinding;
import app.databinding.ToolbarBinding2;
import app.databinding.ToolbarBindingImpl;

/**
 * Callers reach this mapper only through the overridden methods. A layout binds only when three
 * tables agree: the put in INTERNAL_LAYOUT_ID_LOOKUP gives its local number, the case with that
 * number checks the tag and picks the class, and the putFour entry in InnerLayoutIdLookup gives
 * the same tag back for getLayoutId. If a layout is in the first table but has no case,
 * getDataBinder returns null. If the case holds a different tag string, getDataBinder throws.
 * Without the putFour entry, getLayoutId returns 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Named constants cover only local numbers 1 to 100, and each equals the number put for the same
   * layout in the static block below. The switch in getDataBinder uses them as case labels. If a
   * constant disagreed with its put, the layout would land in another layout's case, and that
   * case's tag check would throw. Numbers 101 to 364 have no constants; the bindLayouts methods
   * write them as plain int literals.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMULTIPLEPOKEMONSELECTOR = 2;

  private static final int LAYOUT_ACTIVITYPVPSHOWDOWNONBOARDING = 3;

  private static final int LAYOUT_ACTIVITYZONEONBOARDING = 4;

  private static final int LAYOUT_BOTTOMSHEETSOMETHINGWENTWRONG = 5;

  /**
   * Constants 6 to 11 belong to the bound_recycler_view family. Their cases return six different
   * binding classes, none named after its layout, so only the case in getDataBinder fixes which
   * class each layout yields.
   */
  private static final int LAYOUT_BOUNDRECYCLERVIEW = 6;

  private static final int LAYOUT_BOUNDRECYCLERVIEWCENTEREDDIVIDER = 7;

  private static final int LAYOUT_BOUNDRECYCLERVIEWFULLDIVIDER = 8;

  private static final int LAYOUT_BOUNDRECYCLERVIEWFULLDIVIDER4DP = 9;

  private static final int LAYOUT_BOUNDRECYCLERVIEWGRAYDIVIDER = 10;

  private static final int LAYOUT_BOUNDRECYCLERVIEWNODIVIDER = 11;

  /**
   * Constants 12 to 42 cover the dialog_ layouts in alphabetical order of resource name. To keep
   * that order for a new dialog, every later constant, put and case must be renumbered together.
   * Appending the new layout after 364 avoids that.
   */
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

  /**
   * This is the only floating_window_ layout with its own number. The other floating window
   * screens use fragment_floating_window_ names and sit among the fragments at 89 to 92.
   */
  private static final int LAYOUT_FLOATINGWINDOWCOLLAPSED = 43;

  /**
   * Constants 44 to 100 cover the fragment_ layouts from account settings up to login. The
   * fragment list goes on at 101 in bindLayouts101To150, with no named constants.
   */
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
   * This is the last named constant, and 100 is also the last number with its own case in
   * getDataBinder. If 100 lost its case and fell to the default branch, (100 - 1) / 50 would give
   * block 1, which the inner switch has no case for, so it would return null. Moving this boundary
   * means editing both the case list and the block switch.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 100;

  /**
   * Maps layout resource ids to the local ids above. The 364 is only an initial-capacity hint, so
   * more entries still fit after the arrays grow. Lookups use binary search over sorted keys, so a
   * miss costs O(log n) and gives back 0, not an exception.
   */
  // The initial capacity of 364 equals the number of put calls below, so filling the table never
  // has to grow its backing arrays. If a layout is added without raising this number, the table
  // still works; it just reallocates once during class initialization. The field is final, which
  // fixes only the reference and not the contents. put and delete can still be called on this one
  // shared instance, and every reader sees the same entries.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(364);

  static {
    // Runs once, when the class is initialized, so the table is full before any instance can call
    // getDataBinder. SparseIntArray keeps its keys sorted as they go in, so the puts need not
    // follow the numeric order of the resource ids. A second put for the same resource id would
    // silently replace the first number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_pokemon_selector, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pvp_showdown_onboarding, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zone_onboarding, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_something_went_wrong, 5);
    // Local number 6 is the first bound recycler layout. Trace: get(R.layout.bound_recycler_view)
    // returns 6, which is greater than 0, so getDataBinder reads the tag, reaches case 6, expects
    // layout/bound_recycler_view_0 and returns ListItemDividerBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bound_recycler_view, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bound_recycler_view_centered_divider, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bound_recycler_view_full_divider, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bound_recycler_view_full_divider_4dp, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bound_recycler_view_gray_divider, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bound_recycler_view_no_divider, 11);
    // The dialog layouts start at 12. Every local number from 1 to 364 has exactly one put here
    // and one case in getDataBinder or a bindLayouts method, with no gaps, so each block of 50
    // filled by the puts is fully covered by its helper.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_window_collapsed, 43);
    // The fragment_ layouts start at 44. A fragment with a _content layout beside it, such as 44
    // and 45, gets two adjacent numbers and two distinct binding classes, here
    // AccountSettingsBinding2 and AccountSettingsBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, 44);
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
    // 100 is the last number handled by a case written directly in getDataBinder's switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 100);
    // 101 is the first number routed through the default branch. (101 - 1) / 50 = 2 calls
    // bindLayouts101To150, whose case 101 expects layout/fragment_message_box_tab_0.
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
    // 150 is the last number for bindLayouts101To150, since (150 - 1) / 50 is still 2, while 151
    // gives 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_user, 150);
    // 151 opens the block for bindLayouts151To200: (151 - 1) / 50 = 3.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_raid_room_members, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_removal_package, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_join_reservation_slot, 199);
    // 200 closes the 151 to 200 block: (200 - 1) / 50 = 3, so it reaches bindLayouts151To200,
    // whose case 200 returns SectionHeaderBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_join_selected_pokemon, 200);
    // 201 opens the block for bindLayouts201To250: (201 - 1) / 50 = 4.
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
    // 250 is the last number sent to bindLayouts201To250, since (250 - 1) / 50 = 4 and 251 gives
    // 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pokemon_variant, 250);
    // 251 is the first number for bindLayouts251To300: (251 - 1) / 50 = 5.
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
    // 300 is the last number for bindLayouts251To300, which returns ZoneToolsCardBinding for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_tools_card, 300);
    // The view_ layouts start at 301 and go to bindLayouts301To350, since (301 - 1) / 50 = 6.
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
    // 351 opens the last block: (351 - 1) / 50 = 7 selects bindLayouts351To400.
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
    // 364 is the highest local number, which matches the initial capacity and case 364 in
    // bindLayouts351To400. Numbers 365 to 400 would still reach that method through block 7, but
    // it has no case for them and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_zone_filter_header, 364);
  }

  /**
   * Builds the binding for one inflated root view. A local number of 0 means the layout is not in
   * the table. The method then returns null without touching the view, so even a view with no tag
   * gets through. For a known layout the view must carry a tag that exactly equals the expected
   * string. A missing tag throws RuntimeException and a wrong one throws IllegalArgumentException,
   * so the caller gets an exception rather than null. A new binding object is built on every call;
   * nothing here keeps one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put, and every stored number
    // is at least 1, so 0 on its own marks an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts read the view's tag; unknown ones go straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once, and the same object is checked for null here and handed to the
      // bindLayouts helpers.
      final Object tag = view.getTag();
      // A null tag throws here, before the switch, so no case in any block sees null when it is
      // called from this method. Example: a view for R.layout.dialog_rating with no tag gets
      // number 34, passes the > 0 check and fails here with "view must have a tag".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Numbers 1 to 100 match the named constants; anything else falls to default. Each case
      // calls equals on a string literal, so a tag that is not a String, or a String that differs
      // in any character, fails the check. The case then throws an IllegalArgumentException that
      // names the layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The expected tag is the layout name with a layout/ prefix and a _0 suffix. Trace: the
          // tag layout/activity_main_0 matches and returns app.databinding.MainBinding, which is
          // written fully qualified because it is not among the imports.
          if ("layout/activity_main_0".equals(tag)) {
            return new app.databinding.MainBinding(mapperComponent, view);
          }
          // A wrong tag throws rather than returning null. The received tag is added by string
          // concatenation, so a tag of any type prints through its toString. For example, an
          // activity_main view tagged layout/fragment_login_0 reports: The tag for activity_main
          // is invalid. Received: layout/fragment_login_0.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIPLEPOKEMONSELECTOR: {
          if ("layout/activity_multiple_pokemon_selector_0".equals(tag)) {
            return new MultiplePokemonSelectorBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiple_pokemon_selector is invalid. Received: " + tag);
        }
        // Numbers 3 and 4 return FrameLayoutBinding2 and SingleFrameBinding. Code that casts the
        // result of getDataBinder must cast to the class in the layout's own case, not to one the
        // layout name suggests.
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
        // bottom_sheet_something_went_wrong returns GuestHostSomethingWentWrongBinding, while
        // fragment_floating_window_something_went_wrong at 91 returns NegotiationOptionsBinding.
        // The two similarly named layouts each have their own class.
        case  LAYOUT_BOTTOMSHEETSOMETHINGWENTWRONG: {
          if ("layout/bottom_sheet_something_went_wrong_0".equals(tag)) {
            return new GuestHostSomethingWentWrongBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_something_went_wrong is invalid. Received: " + tag);
        }
        // Cases 6 to 11 return, in order, ListItemDividerBinding, RecyclerViewBinding,
        // ShapeDividerBinding, RecyclerDividerBinding, RecyclerDividerBinding2 and
        // RecyclerListBinding4. Their tags differ only in the part after bound_recycler_view. A
        // view inflated from one variant but passed with another variant's resource id therefore
        // fails the exact equals check and throws.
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
        // The _4dp variant returns RecyclerDividerBinding and the gray variant after it returns
        // RecyclerDividerBinding2. Their class names differ only by the trailing 2, so they are
        // easy to swap. Swapping only the returned classes would still pass both tag checks, and
        // nothing in this mapper would catch it.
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
        // This is the first dialog case. Dialogs 12 to 42 follow the same pattern as every other
        // case: an exact tag check, then one constructor call with the component and the view.
        // dialog_add_collaborative_interaction returns FriendshipTrackerAddInteractionBinding.
        case  LAYOUT_DIALOGADDCOLLABORATIVEINTERACTION: {
          if ("layout/dialog_add_collaborative_interaction_0".equals(tag)) {
            return new FriendshipTrackerAddInteractionBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_collaborative_interaction is invalid. Received: " + tag);
        }
        // dialog_clan_download_pokemate returns SimpleInfoBinding2, while the unsuffixed
        // SimpleInfoBinding belongs to the dialog at 42.
        case  LAYOUT_DIALOGCLANDOWNLOADPOKEMATE: {
          if ("layout/dialog_clan_download_pokemate_0".equals(tag)) {
            return new SimpleInfoBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clan_download_pokemate is invalid. Received: " + tag);
        }
        // dialog_coin_refund returns DescriptionBinding and dialog_daily_rewarded_video at 17
        // returns DescriptionBinding2. The suffix alone decides which layout each class belongs
        // to.
        case  LAYOUT_DIALOGCOINREFUND: {
          if ("layout/dialog_coin_refund_0".equals(tag)) {
            return new DescriptionBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin_refund is invalid. Received: " + tag);
        }
        // dialog_counter_details returns CounterDetailsBinding2. fragment_counter_details at 67
        // returns CounterDetailsBinding3, and view_stateful_data_with_banner at 352 returns the
        // unsuffixed CounterDetailsBinding. The three classes share a stem but belong to three
        // unrelated layouts.
        case  LAYOUT_DIALOGCOUNTERDETAILS: {
          if ("layout/dialog_counter_details_0".equals(tag)) {
            return new CounterDetailsBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_counter_details is invalid. Received: " + tag);
        }
        // dialog_daily_reward returns DailyRewardBindingImpl, and item_daily_reward at 223 returns
        // RewardStatusBinding.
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
        // dialog_elite_raid_how_to returns VideoItemBindingImpl. Classes ending in Impl are built
        // here exactly like the rest, from the component and the root view, so the suffix makes no
        // difference to this mapper.
        case  LAYOUT_DIALOGELITERAIDHOWTO: {
          if ("layout/dialog_elite_raid_how_to_0".equals(tag)) {
            return new VideoItemBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_elite_raid_how_to is invalid. Received: " + tag);
        }
        // 19 and 20 are the elite raid dialogs. The introduction returns ImageTextBindingImpl and
        // the join confirmation returns RaidInfoBinding.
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
        // dialog_floating_window_starter returns ButtonContentBindingImpl. dialog_iap_promotion at
        // 22 returns IapPromotionAlertBinding, while the banner view at 325 returns
        // IapPromotionBannerBinding2.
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
        // dialog_notification_permission returns ContactBinding, while
        // fragment_notification_permission at 102 returns NotificationPermissionBinding. The class
        // named after notification permission belongs to the fragment, not to this dialog.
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
        // dialog_private_room_created returns LoadingBinding.
        case  LAYOUT_DIALOGPRIVATEROOMCREATED: {
          if ("layout/dialog_private_room_created_0".equals(tag)) {
            return new LoadingBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_private_room_created is invalid. Received: " + tag);
        }
        // dialog_promoted_users returns PromotedUsersDialogBindingImpl. fragment_promoted_users at
        // 112 returns PromotedUsersBinding2 and view_promoted_users_header at 333 returns
        // PromotedUsersBinding3, so one name stem spans three classes for three layouts.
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
        // dialog_pvp_matcher_onboarding returns SimpleTextBinding, and
        // fragment_pvp_matcher_onboarding at 119 returns PvpMatcherOnboardingBindingImpl.
        case  LAYOUT_DIALOGPVPMATCHERONBOARDING: {
          if ("layout/dialog_pvp_matcher_onboarding_0".equals(tag)) {
            return new SimpleTextBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pvp_matcher_onboarding is invalid. Received: " + tag);
        }
        // The three battle dialogs, 29 to 31, return PvpShowdownBattleBinding2,
        // PvpShowdownBattleBinding4 and ShieldDialogBinding. The first two differ only in the
        // suffix. Swapping just their return lines would still pass both tag checks, so nothing
        // here would catch the swap.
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
        // dialog_pvp_showdown_main_league_info returns TitleDescriptionBindingImpl.
        // TitleDescriptionBinding at 41 and TitleDescriptionBinding2 at 24 belong to other
        // dialogs.
        case  LAYOUT_DIALOGPVPSHOWDOWNMAINLEAGUEINFO: {
          if ("layout/dialog_pvp_showdown_main_league_info_0".equals(tag)) {
            return new TitleDescriptionBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pvp_showdown_main_league_info is invalid. Received: " + tag);
        }
        // dialog_pvp_showdown_onboarding returns RaidDetailBinding2.
        case  LAYOUT_DIALOGPVPSHOWDOWNONBOARDING: {
          if ("layout/dialog_pvp_showdown_onboarding_0".equals(tag)) {
            return new RaidDetailBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pvp_showdown_onboarding is invalid. Received: " + tag);
        }
        // Trace for dialog_rating: INTERNAL_LAYOUT_ID_LOOKUP gives 34, the tag
        // layout/dialog_rating_0 matches, and a new RatingBindingImpl is returned. Two calls on
        // the same view give two separate binding objects.
        case  LAYOUT_DIALOGRATING: {
          if ("layout/dialog_rating_0".equals(tag)) {
            return new RatingBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        // dialog_recap returns ActiveRaidsTabBinding2, and dialog_received_tip after it returns
        // ActiveRaidsItemBinding. These class names point to a different screen than the layout
        // names do, which is why the case, not the name, decides the type.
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
        // dialog_reply_friendship_tracker_request returns TrackerItemBinding, and
        // dialog_update_personal_interactions at 40 returns
        // FriendshipTrackerUpdatePersonalInteractionsBinding.
        case  LAYOUT_DIALOGREPLYFRIENDSHIPTRACKERREQUEST: {
          if ("layout/dialog_reply_friendship_tracker_request_0".equals(tag)) {
            return new TrackerItemBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reply_friendship_tracker_request is invalid. Received: " + tag);
        }
        // dialog_reset_password returns ResetPasswordBinding2, and dialog_subscriptions after it
        // returns SubscriptionIntroductionDialogBindingImpl.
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
        // dialog_upgrade_friendship_tracker_plan returns TitleDescriptionBinding, while the plan
        // selector fragment at 77 returns FriendshipTrackerPlanBinding.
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
        // 43 is the only floating_window_ layout and returns FloatingWindowBinding2.
        case  LAYOUT_FLOATINGWINDOWCOLLAPSED: {
          if ("layout/floating_window_collapsed_0".equals(tag)) {
            return new FloatingWindowBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for floating_window_collapsed is invalid. Received: " + tag);
        }
        // The outer fragment and its _content layout get the neighbouring numbers 44 and 45 and
        // the sibling classes AccountSettingsBinding2 and AccountSettingsBinding4. The same
        // pairing repeats for active raids filter, challenge status, coupon list, edit profile,
        // guest settings and others. In each pair the tags differ only by _content, so the exact
        // equals check is what keeps the two apart.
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
        // fragment_active_raids returns ActiveRaidListBinding2.
        case  LAYOUT_FRAGMENTACTIVERAIDS: {
          if ("layout/fragment_active_raids_0".equals(tag)) {
            return new ActiveRaidListBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_raids is invalid. Received: " + tag);
        }
        // fragment_active_raids_filter returns RaidFilterBinding, while its _content layout at 48
        // returns ActiveRaidsFilterBinding3. Here only the content layout carries the
        // ActiveRaidsFilter stem.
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
        // fragment_active_raids_tab returns ActiveRaidsTabBinding4. ActiveRaidsTabBinding2 belongs
        // to dialog_recap at 35.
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
        // fragment_archived_conversation_list returns ConversationListBinding2, and
        // item_conversation at 218 returns ConversationItemBinding2.
        case  LAYOUT_FRAGMENTARCHIVEDCONVERSATIONLIST: {
          if ("layout/fragment_archived_conversation_list_0".equals(tag)) {
            return new ConversationListBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_archived_conversation_list is invalid. Received: " + tag);
        }
        // The five auto join fragments, 52 to 56, return AutoJoinBinding,
        // FragmentAutoJoinAdditionalCriteriaBinding, AutoJoinFragmentBinding,
        // AutoJoinNotificationTestBinding2 and FragmentAutoJoinBindingImpl.
        // fragment_auto_join_filter, not fragment_auto_join, is the one bound by
        // AutoJoinFragmentBinding.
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
        // The queue layout, not fragment_auto_join at 52, is bound by FragmentAutoJoinBindingImpl.
        case  LAYOUT_FRAGMENTAUTOJOINQUEUE: {
          if ("layout/fragment_auto_join_queue_0".equals(tag)) {
            return new FragmentAutoJoinBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_join_queue is invalid. Received: " + tag);
        }
        // At 57 to 59, blocked users returns BlockedUsersBinding2, bounties returns BountyBinding3
        // and challenge status returns ChallengeStatusBinding2; its _content at 60 returns
        // ChallengeStatusBinding3.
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
        // fragment_claim_coupon returns ClaimCouponBinding2.
        case  LAYOUT_FRAGMENTCLAIMCOUPON: {
          if ("layout/fragment_claim_coupon_0".equals(tag)) {
            return new ClaimCouponBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_claim_coupon is invalid. Received: " + tag);
        }
        // fragment_clan_channel returns ClanChannelBindingImpl, while the gym channel at 96
        // returns GymChannelBinding2.
        case  LAYOUT_FRAGMENTCLANCHANNEL: {
          if ("layout/fragment_clan_channel_0".equals(tag)) {
            return new ClanChannelBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clan_channel is invalid. Received: " + tag);
        }
        // fragment_clan_info returns ClanInfoBinding4, and view_clan_info_header at 312 returns
        // ClanInfoBinding6.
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
        // fragment_container returns ViewSubscriptionStateBoxBindingImpl, while
        // view_subscription_state_box at 357 returns SubscriptionStatusInfoBinding. Neither layout
        // uses the class its name suggests, so both must be read from their cases.
        case  LAYOUT_FRAGMENTCONTAINER: {
          if ("layout/fragment_container_0".equals(tag)) {
            return new ViewSubscriptionStateBoxBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
        }
        // fragment_conversation returns DirectMessageBinding, and view_conversation_content at 317
        // has its own ViewConversationContentBindingImpl.
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if ("layout/fragment_conversation_0".equals(tag)) {
            return new DirectMessageBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
        // fragment_counter_details returns CounterDetailsBinding3.
        case  LAYOUT_FRAGMENTCOUNTERDETAILS: {
          if ("layout/fragment_counter_details_0".equals(tag)) {
            return new CounterDetailsBinding3(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_counter_details is invalid. Received: " + tag);
        }
        // fragment_coupon_history returns CouponHistoryFragmentBinding, and item_coupon_history at
        // 220 returns CouponBinding.
        case  LAYOUT_FRAGMENTCOUPONHISTORY: {
          if ("layout/fragment_coupon_history_0".equals(tag)) {
            return new CouponHistoryFragmentBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_history is invalid. Received: " + tag);
        }
        // fragment_coupon_list returns CouponListBindingImpl and its _content at 70 returns
        // CouponListBinding2. item_coupon_list at 221 returns CouponListItemBinding2.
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
        // fragment_coupon_selector returns CouponSelectorBinding2, and item_coupon_selector at 222
        // returns CouponSelectorItemBinding2.
        case  LAYOUT_FRAGMENTCOUPONSELECTOR: {
          if ("layout/fragment_coupon_selector_0".equals(tag)) {
            return new CouponSelectorBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_selector is invalid. Received: " + tag);
        }
        // 72 and 73 are the clan creation steps: details returns CreateClanDetailsFragmentBinding
        // and location returns ClanLocationBinding.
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
        // fragment_create_elite_raid returns CreateEliteRaidBindingImpl.
        case  LAYOUT_FRAGMENTCREATEELITERAID: {
          if ("layout/fragment_create_elite_raid_0".equals(tag)) {
            return new CreateEliteRaidBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_elite_raid is invalid. Received: " + tag);
        }
        // The six friendship tracker creation fragments, 75 to 80, return
        // FriendshipTrackerBindingImpl, ProfileEditBinding, FriendshipTrackerPlanBinding,
        // TrackerPreviewBindingImpl, TrackerScreenshotSelectorBindingImpl and
        // TrackerTypeSelectorBinding. fragment_update_tracker_screenshot_selector at 185 returns
        // ToolbarContainerBinding, not the screenshot selector class used here.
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
        // fragment_create_raid_room returns CreateBrideNorBinding2. Other BrideNor classes appear
        // at 143 to 146, 197, 238, 242, 262 to 268 and 323, and each one is tied to a single
        // layout.
        case  LAYOUT_FRAGMENTCREATERAIDROOM: {
          if ("layout/fragment_create_raid_room_0".equals(tag)) {
            return new CreateBrideNorBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_raid_room is invalid. Received: " + tag);
        }
        // fragment_edit_email returns EditEmailBindingImpl.
        case  LAYOUT_FRAGMENTEDITEMAIL: {
          if ("layout/fragment_edit_email_0".equals(tag)) {
            return new EditEmailBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_email is invalid. Received: " + tag);
        }
        // fragment_edit_profile returns EditProfileBinding2 and its _content at 84 returns
        // EditProfileBinding3.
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
        // fragment_elite_raids_tab returns MainTabsBinding, and fragment_message_box_tab at 101
        // returns MainTabsBinding3. The tab layouts do not share one class: fragment_community_tab
        // returns TabsLayoutBinding, fragment_trade_tab returns ViewPagerTabsBinding and
        // fragment_friendship_tab returns FriendshipTabBinding.
        case  LAYOUT_FRAGMENTELITERAIDSTAB: {
          if ("layout/fragment_elite_raids_tab_0".equals(tag)) {
            return new MainTabsBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elite_raids_tab is invalid. Received: " + tag);
        }
        // 86 and 87 are the explore fragments: clans returns ExploreClansBinding2 and elite raid
        // gyms returns ExploreEliteRaidGymsBinding2.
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
        // fragment_feedback returns FeedbackFragmentBinding.
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FeedbackFragmentBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        // The four floating window fragments, 89 to 92, return RaidCoordinatorDashboardBinding4,
        // FragmentRaidCoordinatorBinding, NegotiationOptionsBinding and
        // UserLastMessagesBindingImpl. The dashboard classes numbered 3 and 4 are split between
        // fragment_raid_coordinator_dashboard at 136 and this floating one.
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
        // fragment_friendship_tab returns FriendshipTabBinding.
        case  LAYOUT_FRAGMENTFRIENDSHIPTAB: {
          if ("layout/fragment_friendship_tab_0".equals(tag)) {
            return new FriendshipTabBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friendship_tab is invalid. Received: " + tag);
        }
        // fragment_guest_settings returns GuestSettingsFragmentBindingImpl and its _content at 95
        // returns FragmentGuestSettingsContentBinding.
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
        // fragment_gym_channel returns GymChannelBinding2.
        case  LAYOUT_FRAGMENTGYMCHANNEL: {
          if ("layout/fragment_gym_channel_0".equals(tag)) {
            return new GymChannelBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gym_channel is invalid. Received: " + tag);
        }
        // fragment_gym_info returns TorbeTecBinding3. The other TorbeTec classes are
        // TorbeTecTitleBinding at 236, for item_gym_info_members_header, and TorbeTecBindingImpl
        // at 324, for view_gym_info_header.
        case  LAYOUT_FRAGMENTGYMINFO: {
          if ("layout/fragment_gym_info_0".equals(tag)) {
            return new TorbeTecBinding3(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gym_info is invalid. Received: " + tag);
        }
        // fragment_location_getter returns EmptyScreenBinding, while view_empty_screen at 320
        // returns ViewEmptyScreenBindingImpl.
        case  LAYOUT_FRAGMENTLOCATIONGETTER: {
          if ("layout/fragment_location_getter_0".equals(tag)) {
            return new EmptyScreenBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_getter is invalid. Received: " + tag);
        }
        // fragment_location_settings returns LocationSettingsBinding, and fragment_user_location
        // at 190 returns UserLocationBinding2.
        case  LAYOUT_FRAGMENTLOCATIONSETTINGS: {
          if ("layout/fragment_location_settings_0".equals(tag)) {
            return new LocationSettingsBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_settings is invalid. Received: " + tag);
        }
        // This is the last case written directly in this switch; fragment_login returns
        // LoginBinding2. From 101 on, the fragment cases live in bindLayouts101To150 and the later
        // blocks.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // Only numbers above 100 reach this branch, because 1 to 100 all have cases above. The tag
        // has already passed the null check, so the helpers only run the exact equals test.
        default: {
          // Layouts past 100 are handled in blocks of 50 by separate methods
          switch((localizedLayoutId - 1) / 50) {
            // Block 2 holds 101 to 150, since (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2. Trace for
            // 137: integer division gives 136 / 50 = 2, so bindLayouts101To150 receives 137 and
            // checks for layout/fragment_raid_coordinator_dashboard_chat_0.
            case 2:
              // The helper's result is returned as it is, including null when the helper has no
              // case for the number. An exception from its tag check passes straight out of
              // getDataBinder.
              return bindLayouts101To150(mapperComponent, view, localizedLayoutId, tag);
            // Block 3 holds 151 to 200. Example: 173 gives 172 / 50 = 3 and reaches the case that
            // returns ProfileHeaderBinding for fragment_settings_loading.
            case 3:
              return bindLayouts151To200(mapperComponent, view, localizedLayoutId, tag);
            // Block 4 holds 201 to 250. Example: 240 gives 239 / 50 = 4, and that case returns
            // ClanListItemBinding for item_last_message.
            case 4:
              return bindLayouts201To250(mapperComponent, view, localizedLayoutId, tag);
            // Block 5 holds 251 to 300. Example: 292 gives 291 / 50 = 5, and bindLayouts251To300
            // returns DialogButtonsBinding for item_two_sided_text.
            case 5:
              return bindLayouts251To300(mapperComponent, view, localizedLayoutId, tag);
            // Block 6 holds 301 to 350. Example: 339 gives 338 / 50 = 6 and returns
            // StrokedCardItemBinding for view_pvp_showdown_progress_bar.
            case 6:
              return bindLayouts301To350(mapperComponent, view, localizedLayoutId, tag);
            // Block 7 holds 351 to 400 and is the last one. With 364 as the highest number, only
            // 351 to 364 have cases there.
            case 7:
              return bindLayouts351To400(mapperComponent, view, localizedLayoutId, tag);
            // There is no block above 7, so a number of 401 or more would break out here and reach
            // the final return null. No put in the static block currently produces such a number.
            default:
              break;
          }
        }
      }
    }
    // This is the shared exit for an unknown resource id and for a number that no helper block
    // covers. Null here means this mapper has no binding for the layout, unlike the exceptions
    // thrown for a known layout with a missing or wrong tag.
    return null;
  }

  /**
   * Array form, for a layout given as several root views. A null or empty array returns null
   * before any lookup. For a known layout the first view must still have a tag, or the method
   * throws. Every other path, including a known layout whose first view is tagged, ends in return
   * null, so no layout in this table gets a binding from this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int layoutId) {
    // This check guards views[0] below. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException at views[0] instead of returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view form. A result of 0 means the layout is unknown, and the
    // tag is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag fails here in the same way as in the
      // single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Unknown layouts and tagged known layouts both end here, so the return value never depends on
    // the tag's content.
    return null;
  }

  /**
   * Reverse lookup from a root tag such as layout/dialog_rating_0 to its R.layout resource id,
   * read from InnerLayoutIdLookup.sKeys. A caller holding only a tagged view can pass the result
   * to getDataBinder, which maps the resource id to its local number and checks the same tag
   * again. A null tag or an unknown tag gives 0, the same value INTERNAL_LAYOUT_ID_LOOKUP uses for
   * unknown layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for null, so a null tag never reaches the map, whatever the map might hold
    // under a null key.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact and case-sensitive, so layout/Dialog_rating_0, or a tag without the _0
    // suffix, is not found and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present, so a missing key returns 0 instead of
    // throwing a NullPointerException from auto-unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder, so the tag map is built only when something first reads InnerLayoutIdLookup,
   * as getLayoutId does, and not when the outer class loads. The outer static block fills only
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Public, static and shared by every caller. final fixes only the reference, so any code that
     * reaches the map can still change it. Its keys are the same tag literals the getDataBinder
     * cases compare against, and its values are the R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP
     * uses as keys.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(364);
    // Maps each layout's binding tag to its layout resource id.
    // Capacity 364 matches the 91 × 4 entries put below. HashMap rounds the capacity up to a table
    // of 512, and with the default 0.75 load factor it resizes only past 384 entries. So the
    // static block fills the map without a rehash. Past 384 layouts, raise this hint too or the
    // map will resize while it loads. A key that is put twice replaces the earlier value. Such a
    // map then holds fewer than 364 entries, and the first layout id for that key is lost.
    static {
      // Each putFour call passes a resource id, then the map, then that layout's tag, then three
      // more resource ids, each followed by its tag. This first call covers local numbers 1 to 4
      // in the same order as the outer static block, which makes it easy to check each tag here
      // against the string in the matching case.
      LayoutKeyTable.putFour(R.layout.activity_main, sKeys, "layout/activity_main_0",
          R.layout.activity_multiple_pokemon_selector, "layout/activity_multiple_pokemon_selector_0",
          R.layout.activity_pvp_showdown_onboarding, "layout/activity_pvp_showdown_onboarding_0",
          R.layout.activity_zone_onboarding, "layout/activity_zone_onboarding_0");
      // Call k of putFour covers local numbers 4k - 3 to 4k; this second call covers 5 to 8, from
      // bottom_sheet_something_went_wrong to bound_recycler_view_full_divider.
      LayoutKeyTable.putFour(R.layout.bottom_sheet_something_went_wrong, sKeys, "layout/bottom_sheet_something_went_wrong_0",
          R.layout.bound_recycler_view, "layout/bound_recycler_view_0",
          R.layout.bound_recycler_view_centered_divider, "layout/bound_recycler_view_centered_divider_0",
          R.layout.bound_recycler_view_full_divider, "layout/bound_recycler_view_full_divider_0");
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
      // The ninth call covers 33 to 36, which are dialog_pvp_showdown_onboarding, dialog_rating,
      // dialog_recap and dialog_received_tip, all with their _0 tags.
      LayoutKeyTable.putFour(R.layout.dialog_pvp_showdown_onboarding, sKeys, "layout/dialog_pvp_showdown_onboarding_0",
          R.layout.dialog_rating, "layout/dialog_rating_0",
          R.layout.dialog_recap, "layout/dialog_recap_0",
          R.layout.dialog_received_tip, "layout/dialog_received_tip_0");
      // The tenth call covers 37 to 40. Each tag string must match, character for character, the
      // literal in the case for the same layout, or getDataBinder throws for a tag that
      // getLayoutId resolves.
      LayoutKeyTable.putFour(R.layout.dialog_reply_friendship_tracker_request, sKeys, "layout/dialog_reply_friendship_tracker_request_0",
          R.layout.dialog_reset_password, "layout/dialog_reset_password_0",
          R.layout.dialog_subscriptions, "layout/dialog_subscriptions_0",
          R.layout.dialog_update_personal_interactions, "layout/dialog_update_personal_interactions_0");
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
      // The seventeenth call covers 65 to 68, starting with fragment_container, whose case returns
      // ViewSubscriptionStateBoxBindingImpl.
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
      // The twenty-fifth call covers 97 to 100, ending with fragment_login, the last layout with
      // its own case directly in getDataBinder.
      LayoutKeyTable.putFour(R.layout.fragment_gym_info, sKeys, "layout/fragment_gym_info_0",
          R.layout.fragment_location_getter, "layout/fragment_location_getter_0",
          R.layout.fragment_location_settings, "layout/fragment_location_settings_0",
          R.layout.fragment_login, "layout/fragment_login_0");
      // The twenty-sixth call covers 101 to 104, the first layouts whose cases live in
      // bindLayouts101To150.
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
      // This call covers 149 to 152 and so spans two helper blocks: 149 and 150 go to
      // bindLayouts101To150, 151 and 152 to bindLayouts151To200. The tag map itself is flat and
      // has no notion of blocks.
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
      // The fiftieth call covers 197 to 200, from header_raid_room_members to
      // item_auto_join_selected_pokemon, the last numbers for bindLayouts151To200.
      LayoutKeyTable.putFour(R.layout.header_raid_room_members, sKeys, "layout/header_raid_room_members_0",
          R.layout.item_ad_removal_package, "layout/item_ad_removal_package_0",
          R.layout.item_auto_join_reservation_slot, "layout/item_auto_join_reservation_slot_0",
          R.layout.item_auto_join_selected_pokemon, "layout/item_auto_join_selected_pokemon_0");
      // This call covers 201 to 204, the first item_ layouts handled by bindLayouts201To250.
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
      // This call covers 249 to 252, again spanning two helper blocks, 201 to 250 and 251 to 300.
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
      // The seventy-fifth call covers 297 to 300, the end of the item_ layouts.
      LayoutKeyTable.putFour(R.layout.item_user_joined_clan, sKeys, "layout/item_user_joined_clan_0",
          R.layout.item_user_pending_clan, "layout/item_user_pending_clan_0",
          R.layout.item_user_reservation, "layout/item_user_reservation_0",
          R.layout.item_zone_tools_card, "layout/item_zone_tools_card_0");
      // This call covers 301 to 304, the first view_ layouts, routed to bindLayouts301To350.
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
      // The eighty-eighth call covers 349 to 352 and spans blocks 6 and 7.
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
      // The ninety-first and last call covers 361 to 364; 91 calls of four make the 364 entries.
      LayoutKeyTable.putFour(R.layout.view_warning, sKeys, "layout/view_warning_0",
          R.layout.view_your_friends_empty_search_result, "layout/view_your_friends_empty_search_result_0",
          R.layout.view_your_friends_searchbar, "layout/view_your_friends_searchbar_0",
          R.layout.view_zone_filter_header, "layout/view_zone_filter_header_0");
    }
  }


  // Creates the binding for internal layout ids 101 to 150 after checking the view's tag.
  public final ViewDataBinding bindLayouts101To150(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // When called from getDataBinder this method receives a number in 101 to 150. It is public,
    // though, so a direct call may pass anything, and a number without a case leaves the switch
    // and returns null. Only getDataBinder checks the tag for null. With a null tag from a direct
    // call, equals returns false and the case throws IllegalArgumentException reporting Received:
    // null.
    switch(internalId) {
      // 101 is the first number sent here, via (101 - 1) / 50 = 2. fragment_message_box_tab
      // returns MainTabsBinding3, a sibling of MainTabsBinding at 85.
      case  101: {
        if ("layout/fragment_message_box_tab_0".equals(tag)) {
          return new MainTabsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_box_tab is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_notification_permission_0".equals(tag)) {
          return new NotificationPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_permission is invalid. Received: " + tag);
      }
      // 103 returns the class written in its case, while its _content layout at 104 returns
      // BoundRecyclerLayoutBinding, a class named after neither layout.
      case  103: {
        if ("layout/fragment_offer_pokemon_0".equals(tag)) {
          return new OfferPokemonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_pokemon is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_offer_pokemon_content_0".equals(tag)) {
          return new BoundRecyclerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_pokemon_content is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_pokemon_boost_0".equals(tag)) {
          return new PokemonBoostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pokemon_boost is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_pokemon_list_0".equals(tag)) {
          return new UserPokemonListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pokemon_list is invalid. Received: " + tag);
      }
      // 107 and 108 pair the privacy settings fragment with its content:
      // PrivacySettingsFragmentBindingImpl for the outer layout and PrivacySettingsBinding3 for
      // the _content one.
      case  107: {
        if ("layout/fragment_privacy_settings_0".equals(tag)) {
          return new PrivacySettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_settings is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_privacy_settings_content_0".equals(tag)) {
          return new PrivacySettingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_settings_content is invalid. Received: " + tag);
      }
      // 109 and 110 cross their names: fragment_profile returns TrainerProfileBinding and
      // fragment_profile_content returns ProfileTrainerBindingImpl. The two class names use the
      // same words in opposite order, so the Impl suffix and the case number are the reliable way
      // to tell them apart.
      case  109: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new TrainerProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_profile_content_0".equals(tag)) {
          return new ProfileTrainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_content is invalid. Received: " + tag);
      }
      // fragment_profile_verification returns ProfileVerificationFragmentBindingImpl.
      case  111: {
        if ("layout/fragment_profile_verification_0".equals(tag)) {
          return new ProfileVerificationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_verification is invalid. Received: " + tag);
      }
      // fragment_promoted_users returns PromotedUsersBinding2; the other two promoted users
      // classes are at 26 and 333.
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
      // 115 and 116 pair fragment_pvp_history with its _content. The content layout returns
      // RecyclerBinding5, a class without the history stem, and item_pvp_history at 253 returns
      // PvpHistoryItemBinding.
      case  115: {
        if ("layout/fragment_pvp_history_0".equals(tag)) {
          return new PvpHistoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_history is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_pvp_history_content_0".equals(tag)) {
          return new RecyclerBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_history_content is invalid. Received: " + tag);
      }
      // fragment_pvp_matcher_create_room returns CreatePvpRoomBinding2, and
      // fragment_pvp_matcher_filter after it returns PvpMatcherFilterBinding.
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
      // The pvp matcher onboarding steps, 119 to 124, return in order
      // PvpMatcherOnboardingBindingImpl, AddWelsaLixBinding,
      // PvpMatcherOnboardingCreateAccountBinding, PvpMatcherOnboardingRankSelectorBinding,
      // OnboardingReadyBinding and TutorialStepBinding.
      case  119: {
        if ("layout/fragment_pvp_matcher_onboarding_0".equals(tag)) {
          return new PvpMatcherOnboardingBindingImpl(component, view);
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
      // fragment_pvp_matcher_onboarding_ready returns OnboardingReadyBinding, while the showdown
      // ready step at 133 returns PvpOnboardingReadyBinding. The class without a prefix belongs to
      // the matcher flow.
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
      // 125 to 127 are the matcher room list and the room preview with its content, returning
      // PvpMatcherRoomListBinding2, PvpMatcherRoomPreviewBinding2 and
      // PvpMatcherRoomPreviewBinding3.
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
      // fragment_pvp_matcher_tab returns PvpMatcherTabBinding3. PvpMatcherTabBinding2 is used at
      // 335 for view_pvp_matcher_room_list_rank_header.
      case  128: {
        if ("layout/fragment_pvp_matcher_tab_0".equals(tag)) {
          return new PvpMatcherTabBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_matcher_tab is invalid. Received: " + tag);
      }
      // 129 returns FragmentPvpShowdownBattleBinding. The three battle dialogs at 29 to 31 return
      // their own classes, so the fragment and the dialogs never share a binding class.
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
      // fragment_pvp_showdown_main returns PvpShowdownMainBinding.
      case  131: {
        if ("layout/fragment_pvp_showdown_main_0".equals(tag)) {
          return new PvpShowdownMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_showdown_main is invalid. Received: " + tag);
      }
      // fragment_pvp_showdown_onboarding_create_account returns CreateAccountBinding, while the
      // matcher's create account step at 121 returns PvpMatcherOnboardingCreateAccountBinding.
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
      // fragment_pvp_showdown_onboarding_tutorial returns PvpShowdownOnboardingTutorialBinding2,
      // while the matcher tutorial at 124 returns TutorialStepBinding.
      case  134: {
        if ("layout/fragment_pvp_showdown_onboarding_tutorial_0".equals(tag)) {
          return new PvpShowdownOnboardingTutorialBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pvp_showdown_onboarding_tutorial is invalid. Received: " + tag);
      }
      // The raid coordinator layouts run from 135 to 141, and two of them also have a
      // _floating_window layout. Info at 138 returns RaidCoordinatorInfoBindingImpl and its
      // floating window form at 139 returns RaidCoordinatorInfoBinding3. Members at 140 and 141
      // return RaidCoordinatorMembersBinding and RaidCoordinatorMembersBinding2.
      case  135: {
        if ("layout/fragment_raid_coordinator_0".equals(tag)) {
          return new RaidCoordinatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_coordinator is invalid. Received: " + tag);
      }
      // fragment_raid_coordinator_dashboard returns RaidCoordinatorDashboardBinding3.
      // RaidCoordinatorDashboardBinding4 belongs to the floating window dashboard at 89, and the
      // unsuffixed RaidCoordinatorDashboardBinding to
      // view_raid_coordinator_dashboard_state_host_info at 341.
      case  136: {
        if ("layout/fragment_raid_coordinator_dashboard_0".equals(tag)) {
          return new RaidCoordinatorDashboardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_coordinator_dashboard is invalid. Received: " + tag);
      }
      // fragment_raid_coordinator_dashboard_chat returns RaidChatInputBinding. Trace: local number
      // 137 falls in block (137 - 1) / 50 = 2 and reaches this case; the tag
      // layout/fragment_raid_coordinator_dashboard_chat_0 passes, and a new binding is built over
      // the given view.
      case  137: {
        if ("layout/fragment_raid_coordinator_dashboard_chat_0".equals(tag)) {
          return new RaidChatInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_coordinator_dashboard_chat is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_raid_coordinator_info_0".equals(tag)) {
          return new RaidCoordinatorInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_coordinator_info is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_raid_coordinator_info_floating_window_0".equals(tag)) {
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
      // fragment_raid_recognition returns RaidRecognitionBinding2.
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
      // fragment_raid_room_members returns FragmentBrideNorMembersBinding, and
      // fragment_raid_room_rating_history at 146 returns BrideNorRatingHistoryBinding2. The item
      // form of the rating history at 268 returns BrideNorRatingHistoryBinding3.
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
      // fragment_raid_tab returns RaidTabFragmentBinding.
      case  147: {
        if ("layout/fragment_raid_tab_0".equals(tag)) {
          return new RaidTabFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raid_tab is invalid. Received: " + tag);
      }
      // 148 to 150 are the three rating fragments: rate guests returns SolvaTixBinding2, rate host
      // returns RateUserBinding and rate user returns RateUserBinding3. The unsuffixed
      // RateUserBinding belongs to the host layout, not the user one.
      case  148: {
        if ("layout/fragment_rate_guests_0".equals(tag)) {
          return new SolvaTixBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_guests is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fragment_rate_host_0".equals(tag)) {
          return new RateUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_host is invalid. Received: " + tag);
      }
      // 150 is the last number of this block, since (150 - 1) / 50 = 2 still routes here while 151
      // goes to bindLayouts151To200.
      case  150: {
        if ("layout/fragment_rate_user_0".equals(tag)) {
          return new RateUserBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_user is invalid. Received: " + tag);
      }
    }
    // Reached only by a number without a case in 101 to 150. getDataBinder never passes such a
    // number, because every number in this block has a case, so only a direct caller gets this
    // null.
    return null;
  }

  /**
   * Maps each internal layout id from 151 to 200 to exactly one binding class and one expected root
   * tag. An id and its tag string must change together. If they drift apart, every inflation of that
   * layout throws.
   */
  // Creates the binding for internal layout ids 151 to 200 after checking the view's tag.
  public final ViewDataBinding bindLayouts151To200(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The contract is the same as in the previous block: one case for each number from 151 to 200,
    // an exact tag check, a new binding on success, IllegalArgumentException on a wrong tag, and
    // null for a number outside the block.
    switch(layoutId) {
      // 151 and 152 pair fragment_recap with its _content, returning RecapBinding2 and
      // RecapBinding4. dialog_recap at 35 uses an unrelated class, ActiveRaidsTabBinding2.
      case 151: {
        if ("layout/fragment_recap_0".equals(tag)) {
          return new RecapBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recap is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_recap_content_0".equals(tag)) {
          return new RecapBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recap_content is invalid. Received: " + tag);
      }
      // fragment_register returns RegisterFragmentBindingImpl.
      case 153: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new RegisterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      // 154 and 155 pair the remove ads fragment with its content as RemoveAdsBinding8 and
      // RemoveAdsBinding4. The views at 316 and 344 return RemoveAdsBinding2 and
      // RemoveAdsBinding6, and 345 returns ViewRemoveAdsSubscriptionScreenBindingImpl, so the
      // suffix numbers do not follow the layout order.
      case 154: {
        if ("layout/fragment_remove_ads_0".equals(tag)) {
          return new RemoveAdsBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_ads is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_remove_ads_content_0".equals(tag)) {
          return new RemoveAdsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_ads_content is invalid. Received: " + tag);
      }
      // 156 and 157 pair the refund fragment with its content as RequestRefundBinding5 and
      // RequestRefundBinding. The refund views at 346 and 347 return RequestRefundBinding2 and
      // RequestRefundBindingImpl.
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
      // 158 and 159 pair the reservation calendar fragment with its content. The content layout,
      // not the outer one, returns ReservationCalendarFragmentBinding.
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
      // 160 and 161 pair the reservation confirmation with its content as
      // ReservationConfirmationBinding2 and ReservationConfirmationBinding3.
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
      // fragment_reservation_notification_test returns ReservationNotificationTestBinding, while
      // the auto join test fragment at 55 has its own AutoJoinNotificationTestBinding2.
      case 162: {
        if ("layout/fragment_reservation_notification_test_0".equals(tag)) {
          return new ReservationNotificationTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_notification_test is invalid. Received: " + tag);
      }
      // fragment_room_setting returns RoomSettingBindingImpl.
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
      // 168 returns TransactionHistoryBinding even though its layout is a search tab, while
      // fragment_transaction_history at 182 returns TransactionHistoryBinding3. Code that holds a
      // TransactionHistoryBinding is working with the search tab layout.
      case 168: {
        if ("layout/fragment_search_pokemon_tab_0".equals(tag)) {
          return new TransactionHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_pokemon_tab is invalid. Received: " + tag);
      }
      // fragment_search_trainers returns SearchTrainersBinding2, and item_trainer_search_result at
      // 290 returns TrainerSearchItemBinding.
      case 169: {
        if ("layout/fragment_search_trainers_0".equals(tag)) {
          return new SearchTrainersBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_trainers is invalid. Received: " + tag);
      }
      // fragment_selector returns SelectorBinding, and view_base_selector at 305 returns
      // SelectorBinding2.
      case 170: {
        if ("layout/fragment_selector_0".equals(tag)) {
          return new SelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selector is invalid. Received: " + tag);
      }
      // 171 and 172 pair fragment_settings with its content as SettingsBinding2 and
      // SettingsBindingImpl, while 173, the settings loading layout, returns ProfileHeaderBinding.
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
      // 174 and 175 pair subscription details with its content as SubscriptionDetailsBinding4 and
      // SubscriptionDetailsBinding5. SubscriptionDetailsBinding2 is used at 354 for the benefits
      // header view.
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
      // fragment_subscription_packets returns FragmentSubscriptionPacketsBinding, while
      // view_subscription_packets_benefits_header at 356 returns SubscriptionPacketsBindingImpl.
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
      // 178 to 180 are the trade fragments: offer list returns FragmentTradeOfferListBinding, the
      // trade tab returns ViewPagerTabsBinding and the trader list returns TraderListBinding2.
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
      // 181 and 182: transaction details returns TransactionDetailBinding and transaction history
      // returns TransactionHistoryBinding3.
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
      // fragment_update_tracker_screenshot_selector returns ToolbarContainerBinding, not
      // TrackerScreenshotSelectorBindingImpl, which the creation flow uses at 79, even though the
      // two layouts have similar names.
      case 185: {
        if ("layout/fragment_update_tracker_screenshot_selector_0".equals(tag)) {
          return new ToolbarContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_tracker_screenshot_selector is invalid. Received: " + tag);
      }
      // fragment_user_clan_list returns ClanListBinding.
      case 186: {
        if ("layout/fragment_user_clan_list_0".equals(tag)) {
          return new ClanListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_clan_list is invalid. Received: " + tag);
      }
      // 187 and 188 pair fragment_user_coin with its content as UserCoinBinding2 and
      // UserCoinBinding4.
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
      // fragment_user_elite_raid_list returns ViewUserEliteRaidListBinding.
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
      // fragment_user_profile returns FragmentUserProfileBinding, and fragment_user_report after
      // it returns UserReportBinding2.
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
      // 193 and 194 pair the user reservation fragment with its content. The content layout
      // returns RecyclerViewBinding3, while RecyclerViewBinding is used at 7 for a bound recycler
      // layout.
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
      // fragment_zone_onboarding returns OnboardingFragmentBinding, while activity_zone_onboarding
      // at 4 returns SingleFrameBinding.
      case 195: {
        if ("layout/fragment_zone_onboarding_0".equals(tag)) {
          return new OnboardingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_onboarding is invalid. Received: " + tag);
      }
      // fragment_zone_tools returns ZoneToolsBinding, and item_zone_tools_card at 300 returns
      // ZoneToolsCardBinding.
      case 196: {
        if ("layout/fragment_zone_tools_0".equals(tag)) {
          return new ZoneToolsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_tools is invalid. Received: " + tag);
      }
      // header_raid_room_members, the only header_ layout in the table, returns
      // BrideNorInfoBinding.
      case 197: {
        if ("layout/header_raid_room_members_0".equals(tag)) {
          return new BrideNorInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_raid_room_members is invalid. Received: " + tag);
      }
      // item_ad_removal_package returns AdRemovalPackageItemBinding, and
      // item_auto_join_reservation_slot after it returns AutoJoinSlotItemBinding.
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
      // 200 is the last number of this block. It returns SectionHeaderBinding, a class not named
      // after its layout, so this case is the only place that ties the two together.
      case 200: {
        if ("layout/item_auto_join_selected_pokemon_0".equals(tag)) {
          return new SectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_join_selected_pokemon is invalid. Received: " + tag);
      }
    }
    // Null for any number outside 151 to 200; getDataBinder never sends such a number here.
    return null;
  }

  /**
   * Maps layout ids 201 to 250 to their binding classes. Each case ties an id, one exact tag string
   * and one binding class together, so all three must change together when a layout is renamed,
   * added or removed.
   */
  // Creates the binding for layout ids 201..250 after checking the view's layout tag.
  public final ViewDataBinding bindLayouts201To250(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Same contract as the blocks before it, for the first fifty item_ layouts, 201 to 250.
    switch(layoutId) {
      // Trace: a view from item_battle_move tagged layout/item_battle_move_0 gets number 201,
      // block (201 - 1) / 50 = 4 sends it here, and this case returns a new
      // BattleMoveItemBinding2.
      case 201: {
        if ("layout/item_battle_move_0".equals(tag)) {
          return new BattleMoveItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_battle_move is invalid. Received: " + tag);
      }
      // item_blocked_user returns ProfileItemBinding, while the blocked users fragment at 57
      // returns BlockedUsersBinding2.
      case 202: {
        if ("layout/item_blocked_user_0".equals(tag)) {
          return new ProfileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blocked_user is invalid. Received: " + tag);
      }
      // 203 to 205 are the bounty items: item_bounty returns BountyItemBinding, item_bounty_card
      // returns ItemBountyCardBinding and item_bounty_footer returns SingleTextBinding. The
      // fragment that lists them, at 58, returns BountyBinding3.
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
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bounty_footer is invalid. Received: " + tag);
      }
      // item_challenge_target returns ItemChallengeTargetBinding.
      case 206: {
        if ("layout/item_challenge_target_0".equals(tag)) {
          return new ItemChallengeTargetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_challenge_target is invalid. Received: " + tag);
      }
      // 207 to 209 are the three channel message items: incoming returns ChannelMessageBinding,
      // outgoing returns ChannelMessageItemBinding and system returns DualTextBinding. The
      // incoming and outgoing classes differ only by the word Item, so check the tag literal when
      // editing either case.
      case 207: {
        if ("layout/item_channel_message_incoming_0".equals(tag)) {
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
      // 210 and 211 are the clan info list headers, returning ClanInfoTitleBinding and
      // ClanInfoTitleBinding2. The join requests header gets the unsuffixed class.
      case 210: {
        if ("layout/item_clan_info_join_requests_header_0".equals(tag)) {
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
      // 212 to 214 are clan rows: join request returns ClanJoinRequestBinding, member returns
      // ClanMemberItemBinding and search result returns ClanSearchItemBinding.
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
      // 215 and 216 are the coin package items: the list form returns ActionButtonBinding and the
      // grid form returns CoinItemBinding.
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
      // item_coin_source_social_media returns CoinSourceItemBinding.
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
      // 219 to 222 are four coupon items, each with its own class: ItemCouponBinding,
      // CouponBinding for the history item, CouponListItemBinding2 and CouponSelectorItemBinding2.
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
      // item_date_picker returns TextRowBinding, and item_text_body1 at 284 returns
      // TextRowBinding2.
      case 224: {
        if ("layout/item_date_picker_0".equals(tag)) {
          return new TextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_date_picker is invalid. Received: " + tag);
      }
      // item_friend returns FriendItemBinding.
      case 225: {
        if ("layout/item_friend_0".equals(tag)) {
          return new FriendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
      }
      // 226 and 227 are the friendship request items. Pending returns
      // FriendshipRequestItemBindingImpl and waiting for response returns
      // FriendshipRequestItemBinding; the two classes differ only by the Impl suffix.
      case 226: {
        if ("layout/item_friendship_request_pending_0".equals(tag)) {
          return new FriendshipRequestItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendship_request_pending is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_friendship_request_waiting_for_response_0".equals(tag)) {
          return new FriendshipRequestItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendship_request_waiting_for_response is invalid. Received: " + tag);
      }
      // 228 to 234 are the friendship tracker items. The pending request item at 231 returns
      // FriendshipTrackerBinding and the waiting for response item at 234 returns
      // FriendshipTrackerBinding2. The plain and common items at 228 and 229 return
      // FriendshipTrackerItemBinding2 and FriendshipTrackerItemBinding4.
      case 228: {
        if ("layout/item_friendship_tracker_0".equals(tag)) {
          return new FriendshipTrackerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendship_tracker is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_friendship_tracker_common_0".equals(tag)) {
          return new FriendshipTrackerItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendship_tracker_common is invalid. Received: " + tag);
      }
      // item_friendship_tracker_header returns FriendsTrackerRowBinding. The plan row at 232
      // returns PlanOptionBinding and the plan header at 233 returns InfoBannerBinding.
      case 230: {
        if ("layout/item_friendship_tracker_header_0".equals(tag)) {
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
      // item_guest_state_guest_list returns RaidGuestStateItemBinding.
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
      // item_gym_member returns GymMemberItemBinding, and item_joined_raid_room after it returns
      // JoinedBrideNorItemBinding2.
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
      // item_kick_layer returns KickLayerItemBindingImpl, while view_kick_layer at 328 returns
      // KickLayerListBinding.
      case 239: {
        if ("layout/item_kick_layer_0".equals(tag)) {
          return new KickLayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kick_layer is invalid. Received: " + tag);
      }
      // 240 and 241: item_last_message returns ClanListItemBinding, not a message class, while
      // item_last_raid_message returns ItemLastRaidMessageBinding.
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
      // item_late_guest returns BrideNorMemberItemBinding, while item_raid_room_member at 264
      // returns BrideNorMemberBinding. The two names differ only by Item.
      case 242: {
        if ("layout/item_late_guest_0".equals(tag)) {
          return new BrideNorMemberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_late_guest is invalid. Received: " + tag);
      }
      // item_location returns LocationTextBinding.
      case 243: {
        if ("layout/item_location_0".equals(tag)) {
          return new LocationTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
      }
      // 244 and 245 are the incoming and outgoing message items, returning MessageItemBindingImpl
      // and MessageItemBinding2.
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
      // item_move returns MoveItemBinding. 247 returns DorroRoItemBinding, and the single fast
      // move selector at 278 returns SingleFastDorroRoItemBindingImpl.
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
      // 250 closes this block, since (250 - 1) / 50 = 4 still routes here. It returns
      // VariantLabelBindingImpl.
      case 250: {
        if ("layout/item_pokemon_variant_0".equals(tag)) {
          return new VariantLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pokemon_variant is invalid. Received: " + tag);
      }
    }
    // Null for any number outside 201 to 250.
    return null;
  }

  /**
   * Returns the mappers this one depends on: a single instance of the base adapters mapper from
   * androidx.databinding.library.baseAdapters. Each call builds a new list and a new mapper
   * instance, and the list's initial capacity of 1 matches its one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name by reading InnerBrLookup.sKeys. Ids 0 to 62 return a
   * name, with 0 giving _all. Any other id returns null, because SparseArray.get returns null for
   * a missing key, so callers must handle null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call reads InnerBrLookup here, which initializes that nested class, so its 63 puts
    // run then rather than when this mapper loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps a layout index and a root-view tag to a new binding over that view. This part covers the
   * contiguous indexes 251 through 300, which is 300 - 251 + 1 = 50 layouts, each with exactly one
   * case.
   */
    // Creates the binding for layout ids 251..300 after checking that the view's tag matches the layout.
    public final ViewDataBinding bindLayouts251To300(DataBindingComponent component, View view, int layoutIndex, Object tag) {
        // Each case throws first when the tag differs and otherwise returns. The behaviour matches
        // the other blocks: an exact equals on the tag literal, a new binding on success,
        // IllegalArgumentException on a mismatch. The cases have no braces and no break, but every
        // one ends in return or throw, so none falls through into the next.
        switch (layoutIndex) {
            // Trace: number 251 comes from block (251 - 1) / 50 = 5. With tag
            // layout/item_promoted_user_0 the negated equals is false, so nothing is thrown and
            // ItemPromotedUserBinding is returned.
            case 251:
                if (!"layout/item_promoted_user_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_promoted_user is invalid. Received: " + tag);
                }
                return new ItemPromotedUserBinding(component, view);
            case 252:
                if (!"layout/item_published_pokemon_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_published_pokemon is invalid. Received: " + tag);
                }
                return new PublishedPokemonItemBindingImpl(component, view);
            // 253 returns PvpHistoryItemBinding, while fragment_pvp_history at 115 returns
            // PvpHistoryBinding2.
            case 253:
                if (!"layout/item_pvp_history_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_pvp_history is invalid. Received: " + tag);
                }
                return new PvpHistoryItemBinding(component, view);
            case 254:
                if (!"layout/item_pvp_history_pokemon_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_pvp_history_pokemon is invalid. Received: " + tag);
                }
                return new ItemPvpHistoryPokemonBinding(component, view);
            // item_pvp_matcher_room returns PvpMatcherRoomItemBindingImpl, and
            // item_pvp_showdown_main_league at 256 returns LeagueItemBinding2.
            case 255:
                if (!"layout/item_pvp_matcher_room_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_pvp_matcher_room is invalid. Received: " + tag);
                }
                return new PvpMatcherRoomItemBindingImpl(component, view);
            case 256:
                if (!"layout/item_pvp_showdown_main_league_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_pvp_showdown_main_league is invalid. Received: " + tag);
                }
                return new LeagueItemBinding2(component, view);
            case 257:
                if (!"layout/item_pvp_showdown_main_pokemon_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_pvp_showdown_main_pokemon is invalid. Received: " + tag);
                }
                return new PokemonStatsBinding(component, view);
            // item_radio_button_selector returns ToggleRowBinding, while item_selector at 274
            // returns SelectorOptionBinding2, so the selector-like items do not share a class.
            case 258:
                if (!"layout/item_radio_button_selector_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_radio_button_selector is invalid. Received: " + tag);
                }
                return new ToggleRowBinding(component, view);
            // item_raid_coordinator_member returns ItemRaidCoordinatorMemberBinding.
            case 259:
                if (!"layout/item_raid_coordinator_member_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_raid_coordinator_member is invalid. Received: " + tag);
                }
                return new ItemRaidCoordinatorMemberBinding(component, view);
            // item_raid_coordinator_menu returns ItemInfoBinding, while
            // view_raid_coordinator_left_menu at 342 returns RaidCoordinatorBinding2.
            case 260:
                if (!"layout/item_raid_coordinator_menu_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_raid_coordinator_menu is invalid. Received: " + tag);
                }
                return new ItemInfoBinding(component, view);
            // item_raid_pokemon returns CheckableItemBinding.
            case 261:
                if (!"layout/item_raid_pokemon_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_raid_pokemon is invalid. Received: " + tag);
                }
                return new CheckableItemBinding(component, view);
            // 262 to 269 are the raid room items. 262 returns BrideNorItemBindingImpl, and 263,
            // the room info item, returns ItemCardBindingImpl.
            case 262:
                if (!"layout/item_raid_room_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_raid_room is invalid. Received: " + tag);
                }
                return new BrideNorItemBindingImpl(component, view);
            case 263:
                if (!"layout/item_raid_room_info_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_raid_room_info is invalid. Received: " + tag);
                }
                return new ItemCardBindingImpl(component, view);
            case 264:
                if (!"layout/item_raid_room_member_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_raid_room_member is invalid. Received: " + tag);
                }
                return new BrideNorMemberBinding(component, view);
            // 265 to 267 are the incoming, outgoing and system messages of a raid room, returning
            // BrideNorMessageItemBindingImpl, BrideNorMessageItemBinding3 and
            // BrideNorMessageItemBinding5. The tag literal, not the suffix number, fixes which
            // kind of message each class belongs to.
            case 265:
                if (!"layout/item_raid_room_message_incoming_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_raid_room_message_incoming is invalid. Received: " + tag);
                }
                return new BrideNorMessageItemBindingImpl(component, view);
            case 266:
                if (!"layout/item_raid_room_message_outgoing_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_raid_room_message_outgoing is invalid. Received: " + tag);
                }
                return new BrideNorMessageItemBinding3(component, view);
            case 267:
                if (!"layout/item_raid_room_message_system_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_raid_room_message_system is invalid. Received: " + tag);
                }
                return new BrideNorMessageItemBinding5(component, view);
            // 268 and 269: the rating history item returns BrideNorRatingHistoryBinding3 and its
            // per-user row returns RatingBarBinding.
            case 268:
                if (!"layout/item_raid_room_rating_history_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_raid_room_rating_history is invalid. Received: " + tag);
                }
                return new BrideNorRatingHistoryBinding3(component, view);
            case 269:
                if (!"layout/item_raid_room_rating_history_user_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_raid_room_rating_history_user is invalid. Received: " + tag);
                }
                return new RatingBarBinding(component, view);
            // item_reservation_slot returns ReservationSlotItemBinding, while
            // item_auto_join_reservation_slot at 199 returns AutoJoinSlotItemBinding.
            case 270:
                if (!"layout/item_reservation_slot_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_reservation_slot is invalid. Received: " + tag);
                }
                return new ReservationSlotItemBinding(component, view);
            // item_scheduled_pokemon returns ClickableTextBinding2, and the unsuffixed
            // ClickableTextBinding is used at 248.
            case 271:
                if (!"layout/item_scheduled_pokemon_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_scheduled_pokemon is invalid. Received: " + tag);
                }
                return new ClickableTextBinding2(component, view);
            // 272 and 273 are the selectable clan color and logo items, returning
            // ItemSelectableClanColorBinding and ImageButtonBinding.
            case 272:
                if (!"layout/item_selectable_clan_color_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_selectable_clan_color is invalid. Received: " + tag);
                }
                return new ItemSelectableClanColorBinding(component, view);
            case 273:
                if (!"layout/item_selectable_clan_logo_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_selectable_clan_logo is invalid. Received: " + tag);
                }
                return new ImageButtonBinding(component, view);
            case 274:
                if (!"layout/item_selector_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_selector is invalid. Received: " + tag);
                }
                return new SelectorOptionBinding2(component, view);
            // 275 to 277 are setting items: option returns IconLabelBinding, switch returns
            // SubscriptionSwitchBindingImpl and text returns SubscriptionBinding. These two
            // Subscription-named classes serve the item_setting_ layouts; the subscription screens
            // are at 174 to 176, 280 to 282 and 354 to 357.
            case 275:
                if (!"layout/item_setting_option_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_setting_option is invalid. Received: " + tag);
                }
                return new IconLabelBinding(component, view);
            case 276:
                if (!"layout/item_setting_switch_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_setting_switch is invalid. Received: " + tag);
                }
                return new SubscriptionSwitchBindingImpl(component, view);
            case 277:
                if (!"layout/item_setting_text_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_setting_text is invalid. Received: " + tag);
                }
                return new SubscriptionBinding(component, view);
            case 278:
                if (!"layout/item_single_fast_move_selector_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_single_fast_move_selector is invalid. Received: " + tag);
                }
                return new SingleFastDorroRoItemBindingImpl(component, view);
            // item_something_went_wrong returns SomethingWentWrongOptionBinding.
            case 279:
                if (!"layout/item_something_went_wrong_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_something_went_wrong is invalid. Received: " + tag);
                }
                return new SomethingWentWrongOptionBinding(component, view);
            // 280 to 282 are the subscription items: benefit returns
            // SubscriptionBenefitItemBinding2, benefit icon returns BenefitItemBinding and packet
            // returns SubscriptionPacketItemBinding.
            case 280:
                if (!"layout/item_subscription_benefit_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_subscription_benefit is invalid. Received: " + tag);
                }
                return new SubscriptionBenefitItemBinding2(component, view);
            case 281:
                if (!"layout/item_subscription_benefit_icon_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_subscription_benefit_icon is invalid. Received: " + tag);
                }
                return new BenefitItemBinding(component, view);
            case 282:
                if (!"layout/item_subscription_packet_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_subscription_packet is invalid. Received: " + tag);
                }
                return new SubscriptionPacketItemBinding(component, view);
            // 283 to 285 are the text items: item_text returns ItemTextBinding, the body1 variant
            // returns TextRowBinding2 and the icon variant returns ActionRowBinding.
            case 283:
                if (!"layout/item_text_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
                }
                return new ItemTextBinding(component, view);
            case 284:
                if (!"layout/item_text_body1_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_text_body1 is invalid. Received: " + tag);
                }
                return new TextRowBinding2(component, view);
            case 285:
                if (!"layout/item_text_icon_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_text_icon is invalid. Received: " + tag);
                }
                return new ActionRowBinding(component, view);
            // item_tip_option returns TipOptionButtonsBinding, and item_tos_paragraph after it
            // returns ReservationTosParagraphItemBinding.
            case 286:
                if (!"layout/item_tip_option_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_tip_option is invalid. Received: " + tag);
                }
                return new TipOptionButtonsBinding(component, view);
            case 287:
                if (!"layout/item_tos_paragraph_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_tos_paragraph is invalid. Received: " + tag);
                }
                return new ReservationTosParagraphItemBinding(component, view);
            // 288 to 291 are the trade offer, trader, trainer search result and transaction items,
            // each with its own class.
            case 288:
                if (!"layout/item_trade_offer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_trade_offer is invalid. Received: " + tag);
                }
                return new TradeOfferItemBinding(component, view);
            case 289:
                if (!"layout/item_trader_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_trader is invalid. Received: " + tag);
                }
                return new TraderItemBindingImpl(component, view);
            case 290:
                if (!"layout/item_trainer_search_result_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_trainer_search_result is invalid. Received: " + tag);
                }
                return new TrainerSearchItemBinding(component, view);
            case 291:
                if (!"layout/item_transaction_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
                }
                return new TransactionItemBinding(component, view);
            // item_two_sided_text returns DialogButtonsBinding.
            case 292:
                if (!"layout/item_two_sided_text_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_two_sided_text is invalid. Received: " + tag);
                }
                return new DialogButtonsBinding(component, view);
            // 293 to 295 are the user clan list rows: the empty message returns
            // UserClanListBinding3, the joined header returns UserClanListBinding4 and the pending
            // header returns ClanListTitleBinding. 297 and 298 are the joined and pending clan
            // items themselves.
            case 293:
                if (!"layout/item_user_clan_list_empty_clans_message_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_user_clan_list_empty_clans_message is invalid. Received: " + tag);
                }
                return new UserClanListBinding3(component, view);
            case 294:
                if (!"layout/item_user_clan_list_joined_clans_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_user_clan_list_joined_clans_header is invalid. Received: " + tag);
                }
                return new UserClanListBinding4(component, view);
            case 295:
                if (!"layout/item_user_clan_list_pending_clans_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_user_clan_list_pending_clans_header is invalid. Received: " + tag);
                }
                return new ClanListTitleBinding(component, view);
            // item_user_elite_raid_gym returns EliteRaidGymItemBinding2, while the search preview
            // view at 319 returns the unsuffixed EliteRaidGymItemBinding.
            case 296:
                if (!"layout/item_user_elite_raid_gym_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_user_elite_raid_gym is invalid. Received: " + tag);
                }
                return new EliteRaidGymItemBinding2(component, view);
            case 297:
                if (!"layout/item_user_joined_clan_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_user_joined_clan is invalid. Received: " + tag);
                }
                return new UserJoinedClanBinding(component, view);
            case 298:
                if (!"layout/item_user_pending_clan_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_user_pending_clan is invalid. Received: " + tag);
                }
                return new PendingClanItemBinding(component, view);
            // item_user_reservation returns ReservationItemBinding.
            case 299:
                if (!"layout/item_user_reservation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_user_reservation is invalid. Received: " + tag);
                }
                return new ReservationItemBinding(component, view);
            // 300 is the last number of this block, since (300 - 1) / 50 = 5; 301 goes to
            // bindLayouts301To350.
            case 300:
                if (!"layout/item_zone_tools_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_zone_tools_card is invalid. Received: " + tag);
                }
                return new ZoneToolsCardBinding(component, view);
            // Returns null for any number outside 251 to 300; the other blocks do the same by
            // leaving the switch.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for the view_ layouts numbered 301 to 350 after checking the root tag, in
     * the same braced case form as the blocks for 101 to 250. A number outside the block leaves
     * the switch and returns null. Like the other blocks, it relies on getDataBinder to reject a
     * null tag. Called directly with null, equals fails and the case throws
     * IllegalArgumentException.
     */
    public final ViewDataBinding bindLayouts301To350(DataBindingComponent component, View view, int id, Object tag) {
        // The switch is on id, the local number, not the R.layout resource id.
        switch (id) {
            // 301 and 302 are the two auto join views: the coin amount view returns
            // AutoJoinButtonBinding and the deactivate view returns AutoJoinButtonBindingImpl. The
            // two classes differ only by Impl.
            case 301: {
                if ("layout/view_auto_join_coin_amount_0".equals(tag)) {
                    return new AutoJoinButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_auto_join_coin_amount is invalid. Received: " + tag);
            }
            case 302: {
                if ("layout/view_auto_join_deactivate_0".equals(tag)) {
                    return new AutoJoinButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_auto_join_deactivate is invalid. Received: " + tag);
            }
            // view_banner_announcement returns AnnouncementBannerBinding2.
            case 303: {
                if ("layout/view_banner_announcement_0".equals(tag)) {
                    return new AnnouncementBannerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_banner_announcement is invalid. Received: " + tag);
            }
            // 304 and 305 are the base selector views: multiple returns
            // MultipleSelectorBindingImpl and single returns SelectorBinding2.
            case 304: {
                if ("layout/view_base_multiple_selector_0".equals(tag)) {
                    return new MultipleSelectorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_base_multiple_selector is invalid. Received: " + tag);
            }
            case 305: {
                if ("layout/view_base_selector_0".equals(tag)) {
                    return new SelectorBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_base_selector is invalid. Received: " + tag);
            }
            // view_battle_hint returns BattleHintBinding.
            case 306: {
                if ("layout/view_battle_hint_0".equals(tag)) {
                    return new BattleHintBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_battle_hint is invalid. Received: " + tag);
            }
            // 307 to 309 are the toolbar views: plain returns ToolbarBinding2, with description
            // returns ToolbarBindingImpl and transparent returns ToolbarBinding4.
            case 307: {
                if ("layout/view_bound_toolbar_0".equals(tag)) {
                    return new ToolbarBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_bound_toolbar is invalid. Received: " + tag);
            }
            case 308: {
                if ("layout/view_bound_toolbar_desc_0".equals(tag)) {
                    return new ToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_bound_toolbar_desc is invalid. Received: " + tag);
            }
            case 309: {
                if ("layout/view_bound_toolbar_transparent_0".equals(tag)) {
                    return new ToolbarBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for view_bound_toolbar_transparent is invalid. Received: " + tag);
            }
            // 310 and 311 are the collapsed and expanded challenge banners, returning
            // ChallengeBannerBinding2 and ChallengeBannerBinding3.
            case 310: {
                if ("layout/view_challenge_collapsed_banner_0".equals(tag)) {
                    return new ChallengeBannerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_challenge_collapsed_banner is invalid. Received: " + tag);
            }
            case 311: {
                if ("layout/view_challenge_expanded_banner_0".equals(tag)) {
                    return new ChallengeBannerBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for view_challenge_expanded_banner is invalid. Received: " + tag);
            }
            // view_clan_info_header returns ClanInfoBinding6, while fragment_clan_info at 63
            // returns ClanInfoBinding4.
            case 312: {
                if ("layout/view_clan_info_header_0".equals(tag)) {
                    return new ClanInfoBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for view_clan_info_header is invalid. Received: " + tag);
            }
            // view_clan_search_preview returns SearchClanItemBinding, while
            // item_clan_search_result at 214 returns ClanSearchItemBinding.
            case 313: {
                if ("layout/view_clan_search_preview_0".equals(tag)) {
                    return new SearchClanItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_clan_search_preview is invalid. Received: " + tag);
            }
            // 314 to 316 are the coin amount views. The plain one returns BountyButtonBinding, and
            // the two variants at 315 and 316 have their own classes.
            // view_user_profile_coin_amount at 360 returns ViewUserProfileCoinAmountBindingImpl.
            case 314: {
                if ("layout/view_coin_amount_0".equals(tag)) {
                    return new BountyButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_coin_amount is invalid. Received: " + tag);
            }
            case 315: {
                if ("layout/view_coin_amount_pokemon_boost_0".equals(tag)) {
                    return new PokemonBoostBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_coin_amount_pokemon_boost is invalid. Received: " + tag);
            }
            case 316: {
                if ("layout/view_coin_amount_remove_ads_0".equals(tag)) {
                    return new RemoveAdsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_coin_amount_remove_ads is invalid. Received: " + tag);
            }
            case 317: {
                if ("layout/view_conversation_content_0".equals(tag)) {
                    return new ViewConversationContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_conversation_content is invalid. Received: " + tag);
            }
            // view_coupon_empty returns ActionButtonsBinding, while item_coin_package at 215
            // returns the similar ActionButtonBinding, without the s.
            case 318: {
                if ("layout/view_coupon_empty_0".equals(tag)) {
                    return new ActionButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_coupon_empty is invalid. Received: " + tag);
            }
            case 319: {
                if ("layout/view_elite_raid_gym_search_preview_0".equals(tag)) {
                    return new EliteRaidGymItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_elite_raid_gym_search_preview is invalid. Received: " + tag);
            }
            // view_empty_screen returns ViewEmptyScreenBindingImpl.
            case 320: {
                if ("layout/view_empty_screen_0".equals(tag)) {
                    return new ViewEmptyScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_empty_screen is invalid. Received: " + tag);
            }
            // view_explore_clan_search_bar returns TextInputBindingImpl, while
            // view_your_friends_searchbar at 363 returns FriendsListSearchBindingImpl.
            case 321: {
                if ("layout/view_explore_clan_search_bar_0".equals(tag)) {
                    return new TextInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_explore_clan_search_bar is invalid. Received: " + tag);
            }
            case 322: {
                if ("layout/view_friendship_tracker_help_header_0".equals(tag)) {
                    return new ViewFriendshipTrackerHelpHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_friendship_tracker_help_header is invalid. Received: " + tag);
            }
            // view_guest_new_join_state returns BrideNorInviteBinding.
            case 323: {
                if ("layout/view_guest_new_join_state_0".equals(tag)) {
                    return new BrideNorInviteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_guest_new_join_state is invalid. Received: " + tag);
            }
            case 324: {
                if ("layout/view_gym_info_header_0".equals(tag)) {
                    return new TorbeTecBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_gym_info_header is invalid. Received: " + tag);
            }
            // view_iap_promotion_banner_ad returns IapPromotionBannerBinding2.
            case 325: {
                if ("layout/view_iap_promotion_banner_ad_0".equals(tag)) {
                    return new IapPromotionBannerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_iap_promotion_banner_ad is invalid. Received: " + tag);
            }
            // 326 and 327: view_info returns TextBindingImpl and view_information_card returns
            // NewsItemBinding. view_news at 329 returns AutoJoinBinding5 and view_warning at 361
            // returns NewsItemBinding2, so the NewsItem classes are not tied to view_news.
            case 326: {
                if ("layout/view_info_0".equals(tag)) {
                    return new TextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_info is invalid. Received: " + tag);
            }
            case 327: {
                if ("layout/view_information_card_0".equals(tag)) {
                    return new NewsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_information_card is invalid. Received: " + tag);
            }
            // view_kick_layer returns KickLayerListBinding.
            case 328: {
                if ("layout/view_kick_layer_0".equals(tag)) {
                    return new KickLayerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_kick_layer is invalid. Received: " + tag);
            }
            case 329: {
                if ("layout/view_news_0".equals(tag)) {
                    return new AutoJoinBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for view_news is invalid. Received: " + tag);
            }
            // 330 and 331 are the option item views, returning PairTextBindingImpl and
            // ItemStatusBinding.
            case 330: {
                if ("layout/view_option_item_title_and_value_0".equals(tag)) {
                    return new PairTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_option_item_title_and_value is invalid. Received: " + tag);
            }
            case 331: {
                if ("layout/view_option_item_title_subtitle_icon_0".equals(tag)) {
                    return new ItemStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_option_item_title_subtitle_icon is invalid. Received: " + tag);
            }
            // view_progress returns ProgressBinding3, while the battle progress bar at 339 returns
            // StrokedCardItemBinding.
            case 332: {
                if ("layout/view_progress_0".equals(tag)) {
                    return new ProgressBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for view_progress is invalid. Received: " + tag);
            }
            case 333: {
                if ("layout/view_promoted_users_header_0".equals(tag)) {
                    return new PromotedUsersBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for view_promoted_users_header is invalid. Received: " + tag);
            }
            // 334 and 335 are the pvp matcher headers: the conversation header returns
            // ConversationBindingImpl and the room list rank header returns PvpMatcherTabBinding2.
            case 334: {
                if ("layout/view_pvp_matcher_conversation_header_0".equals(tag)) {
                    return new ConversationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_pvp_matcher_conversation_header is invalid. Received: " + tag);
            }
            case 335: {
                if ("layout/view_pvp_matcher_room_list_rank_header_0".equals(tag)) {
                    return new PvpMatcherTabBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_pvp_matcher_room_list_rank_header is invalid. Received: " + tag);
            }
            // 336 to 338 are battle views whose classes are named after their layouts, so here the
            // class name does predict the layout.
            case 336: {
                if ("layout/view_pvp_showdown_battle_charged_move_button_0".equals(tag)) {
                    return new ViewPvpShowdownBattleChargedMoveButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_pvp_showdown_battle_charged_move_button is invalid. Received: " + tag);
            }
            case 337: {
                if ("layout/view_pvp_showdown_battle_switch_pokemon_item_0".equals(tag)) {
                    return new ViewPvpShowdownBattleSwitchPokemonItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_pvp_showdown_battle_switch_pokemon_item is invalid. Received: " + tag);
            }
            case 338: {
                if ("layout/view_pvp_showdown_current_player_other_pokemon_0".equals(tag)) {
                    return new ViewPvpShowdownCurrentPlayerOtherPokemonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_pvp_showdown_current_player_other_pokemon is invalid. Received: " + tag);
            }
            case 339: {
                if ("layout/view_pvp_showdown_progress_bar_0".equals(tag)) {
                    return new StrokedCardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_pvp_showdown_progress_bar is invalid. Received: " + tag);
            }
            // 340 to 342 are raid coordinator views: the dashboard state returns
            // RaidCoordinatorDashboardStateBinding, its host info part returns
            // RaidCoordinatorDashboardBinding and the left menu returns RaidCoordinatorBinding2.
            case 340: {
                if ("layout/view_raid_coordinator_dashboard_state_0".equals(tag)) {
                    return new RaidCoordinatorDashboardStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_raid_coordinator_dashboard_state is invalid. Received: " + tag);
            }
            case 341: {
                if ("layout/view_raid_coordinator_dashboard_state_host_info_0".equals(tag)) {
                    return new RaidCoordinatorDashboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_raid_coordinator_dashboard_state_host_info is invalid. Received: " + tag);
            }
            case 342: {
                if ("layout/view_raid_coordinator_left_menu_0".equals(tag)) {
                    return new RaidCoordinatorBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_raid_coordinator_left_menu is invalid. Received: " + tag);
            }
            // 343 returns SettingsRecapBindingImpl.
            case 343: {
                if ("layout/view_recap_card_2022_0".equals(tag)) {
                    return new SettingsRecapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_recap_card_2022 is invalid. Received: " + tag);
            }
            // 344 and 345 are the generic and the subscription remove ads views.
            case 344: {
                if ("layout/view_remove_ads_generic_screen_0".equals(tag)) {
                    return new RemoveAdsBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for view_remove_ads_generic_screen is invalid. Received: " + tag);
            }
            case 345: {
                if ("layout/view_remove_ads_subscription_screen_0".equals(tag)) {
                    return new ViewRemoveAdsSubscriptionScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_remove_ads_subscription_screen is invalid. Received: " + tag);
            }
            // 346 and 347: select reason returns RequestRefundBinding2 and success returns
            // RequestRefundBindingImpl.
            case 346: {
                if ("layout/view_request_refund_select_reason_0".equals(tag)) {
                    return new RequestRefundBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_request_refund_select_reason is invalid. Received: " + tag);
            }
            case 347: {
                if ("layout/view_request_refund_success_0".equals(tag)) {
                    return new RequestRefundBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_request_refund_success is invalid. Received: " + tag);
            }
            // view_same_account returns LauncherMenuBinding.
            case 348: {
                if ("layout/view_same_account_0".equals(tag)) {
                    return new LauncherMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_same_account is invalid. Received: " + tag);
            }
            // 349 and 350 are setting item views: with subtitle returns SubscriptionStatusBinding2
            // and with switch returns ToggleSwitchBindingImpl. 350 closes this block, since (350 -
            // 1) / 50 = 6, while 351 goes to the next method.
            case 349: {
                if ("layout/view_setting_item_with_subtitle_0".equals(tag)) {
                    return new SubscriptionStatusBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_setting_item_with_subtitle is invalid. Received: " + tag);
            }
            case 350: {
                if ("layout/view_setting_item_with_switch_0".equals(tag)) {
                    return new ToggleSwitchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_setting_item_with_switch is invalid. Received: " + tag);
            }
        }
        // Null for any number outside 301 to 350.
        return null;
    }

    /**
     * Builds the binding for the last block of view_ layouts. The block spans 351 to 400 by the
     * arithmetic in getDataBinder, but only 351 to 364 have cases, so any number from 365 to 400
     * returns null here. A new layout numbered 365 needs both a put and a case in this method
     * before it can bind.
     */
    public final ViewDataBinding bindLayouts351To400(DataBindingComponent component, View view, int id, Object tag) {
        // The switch is on the local number; resource ids never reach it.
        switch (id) {
            // 351 and 352: view_stateful_data returns StatefulDataBinding3, and its with-banner
            // form returns CounterDetailsBinding, the unsuffixed member of the CounterDetails
            // classes used at 15 and 67.
            case 351: {
                if ("layout/view_stateful_data_0".equals(tag)) {
                    return new StatefulDataBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for view_stateful_data is invalid. Received: " + tag);
            }
            case 352: {
                if ("layout/view_stateful_data_with_banner_0".equals(tag)) {
                    return new CounterDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_stateful_data_with_banner is invalid. Received: " + tag);
            }
            // view_static_in_app_banner_ad returns StaticInAppBannerAdBinding.
            case 353: {
                if ("layout/view_static_in_app_banner_ad_0".equals(tag)) {
                    return new StaticInAppBannerAdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_static_in_app_banner_ad is invalid. Received: " + tag);
            }
            // 354 to 357 are the subscription views: the details benefits header, the free label,
            // the packets benefits header and the state box. They return
            // SubscriptionDetailsBinding2, ToggleBadgeBinding, SubscriptionPacketsBindingImpl and
            // SubscriptionStatusInfoBinding.
            case 354: {
                if ("layout/view_subscription_details_benefits_header_0".equals(tag)) {
                    return new SubscriptionDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_subscription_details_benefits_header is invalid. Received: " + tag);
            }
            case 355: {
                if ("layout/view_subscription_free_label_0".equals(tag)) {
                    return new ToggleBadgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_subscription_free_label is invalid. Received: " + tag);
            }
            case 356: {
                if ("layout/view_subscription_packets_benefits_header_0".equals(tag)) {
                    return new SubscriptionPacketsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_subscription_packets_benefits_header is invalid. Received: " + tag);
            }
            case 357: {
                if ("layout/view_subscription_state_box_0".equals(tag)) {
                    return new SubscriptionStatusInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_subscription_state_box is invalid. Received: " + tag);
            }
            // view_switch_item_title_subtitle returns SwitchBinding.
            case 358: {
                if ("layout/view_switch_item_title_subtitle_0".equals(tag)) {
                    return new SwitchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_switch_item_title_subtitle is invalid. Received: " + tag);
            }
            // view_user_clan_list_explore_header returns ClanListExploreBinding.
            case 359: {
                if ("layout/view_user_clan_list_explore_header_0".equals(tag)) {
                    return new ClanListExploreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_clan_list_explore_header is invalid. Received: " + tag);
            }
            case 360: {
                if ("layout/view_user_profile_coin_amount_0".equals(tag)) {
                    return new ViewUserProfileCoinAmountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_profile_coin_amount is invalid. Received: " + tag);
            }
            // view_warning returns NewsItemBinding2.
            case 361: {
                if ("layout/view_warning_0".equals(tag)) {
                    return new NewsItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_warning is invalid. Received: " + tag);
            }
            // view_your_friends_empty_search_result returns NoTrainersFoundBinding.
            case 362: {
                if ("layout/view_your_friends_empty_search_result_0".equals(tag)) {
                    return new NoTrainersFoundBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_your_friends_empty_search_result is invalid. Received: " + tag);
            }
            case 363: {
                if ("layout/view_your_friends_searchbar_0".equals(tag)) {
                    return new FriendsListSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_your_friends_searchbar is invalid. Received: " + tag);
            }
            // 364, the highest local number, returns ListItemDividerBinding2;
            // ListItemDividerBinding belongs to bound_recycler_view at 6.
            case 364: {
                if ("layout/view_zone_filter_header_0".equals(tag)) {
                    return new ListItemDividerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_zone_filter_header is invalid. Received: " + tag);
            }
        }
        // Reached for numbers 365 to 400 routed here by block 7, and for any number outside 351 to
        // 364 that a direct caller passes.
        return null;
    }

  public static final SparseIntArray layoutIds = new SparseIntArray(364);

  // Maps binding variable ids to their names.
  public static class InnerBrLookup {
    /**
     * The capacity of 63 equals the number of puts below, for ids 0 through 62. SparseArray keeps
     * its keys sorted, so a lookup is a binary search and a missing id gives null.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(63);
    static {
      // Id 0 is _all, the data binding library's id for all properties at once; the named
      // variables start at 1.
      sKeys.put(0, "_all");
      // From 1 to 62 the names run in alphabetical order, so actionIcon is 1 and viewModel is 62.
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
      sKeys.put(60, "userRating");
      sKeys.put(61, "value");
      // 62 is the highest id, so convertBrIdToString returns null for 63 and above and for any
      // negative id.
      sKeys.put(62, "viewModel");
    }
  }
}
