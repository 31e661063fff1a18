/*
 * Exposes feature toggles read from Firebase Remote Config, some further limited by the current
 * app or a local restriction toggle. Lazy-backed flags are read once per instance and keep that
 * value, plain functions and getters re-read Remote Config on every call, and the two Observable
 * properties re-read their flag each time the loading state emits. The bottom-navigation extra
 * element picks which PokeRaid feature gets the bottom-bar slot, and the "OnSettings" flags offer
 * the remaining features in settings instead, so one feature does not appear in both places.
 */
package me.dravomex.app

import alert.support.ToggleState
import app.core2.AppState
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.startWithValue

public class FeatureFlags(
  val remoteConfig: MPFirebaseRemoteConfig,
  private val restrictionGate: ToggleState
) {
  private final val pvpMatcherHookEnabled: Boolean by lazy {
      this.remoteConfig.getBoolean("pvp_matcher_hook_enabled")
  }

  private final val clanHookEnabled: Boolean by lazy {
      this.remoteConfig.getBoolean("clan_hook_enabled")
  }

  /**
   * Clans need the remote flag and an unchecked restriction gate; a checked gate turns clans off
   * whatever the config says.
   */
  private final val pokeRaidClansEnabled: Boolean by lazy {
      this.remoteConfig.getBoolean("pokeraid_clan_enabled")
        && !this.restrictionGate.isChecked()
  }

  private final val eliteRaidsEnabled: Boolean by lazy {
      this.remoteConfig.getBoolean("elite_raid_enabled")
  }

  /**
   * Emits AppState.isFirstLaunch first, then the freshly read pvp_showdown_enabled value on every
   * loadingState emission; the emitted loading value itself is ignored.
   */
  public val pvpShowdownEnabledState: Observable<Boolean> =
      this.remoteConfig.loadingState.map { _: Boolean -> this.remoteConfig.getBoolean("pvp_showdown_enabled") }
      .startWithValue(AppState.isFirstLaunch)

  public final val promotedUsersOnSettingsEnabled: Boolean by lazy {
      // True only in PokeRaid when promoted users do not hold the bottom-bar slot; since the slot
      // defaults to PromotedUsers, this stays false when the config gives no valid element.
      this.bottomNavigationExtraElement !== PokeRaidBottomNavigationExtraElement.PromotedUsers
        && AppState.currentApp === App.PokeRaid
  }

  public final val clanOnSettingsEnabled: Boolean by lazy {
      this.bottomNavigationExtraElement !== PokeRaidBottomNavigationExtraElement.Clan
        && this.isPokeRaidClansEnabled()
        && AppState.currentApp === App.PokeRaid
  }

  /**
   * The clan hook stands in for real clans: it shows only while clans are off, and it is hidden
   * when either the hook or the clan itself holds the bottom-bar slot.
   */
  public final val clanHookOnSettingsEnabled: Boolean by lazy {
      this.bottomNavigationExtraElement !== PokeRaidBottomNavigationExtraElement.ClanHook
        && this.bottomNavigationExtraElement !== PokeRaidBottomNavigationExtraElement.Clan
        && this.clanHookEnabled
        && !this.isPokeRaidClansEnabled()
        && AppState.currentApp === App.PokeRaid
  }

  public final val pvpMatcherHookOnSettingsEnabled: Boolean by lazy {
      this.bottomNavigationExtraElement !== PokeRaidBottomNavigationExtraElement.PvpMatcherHook
        && this.pvpMatcherHookEnabled
        && AppState.currentApp === App.PokeRaid
  }

  public final val eliteRaidsOnSettingsEnabled: Boolean by lazy {
      this.bottomNavigationExtraElement !== PokeRaidBottomNavigationExtraElement.EliteRaids
        && this.isEliteRaidsEnabled()
        && AppState.currentApp === App.PokeRaid
  }

  public final val bottomNavigationExtraElement: PokeRaidBottomNavigationExtraElement by lazy {
      val default: PokeRaidBottomNavigationExtraElement =
        PokeRaidBottomNavigationExtraElement.PromotedUsers
      val fromConfig: String =
        this.remoteConfig.getString("pokeraid_bottom_navigation_extra_element")
      val configured: PokeRaidBottomNavigationExtraElement? =
        PokeRaidBottomNavigationExtraElement.values().firstOrNull { it.serverValue == fromConfig }
      // Unknown or disabled elements fall back to promoted users
      val enabled: PokeRaidBottomNavigationExtraElement? = when (configured) {
        null -> default
        // Example: the config names ClanHook while clan_hook_enabled is false, so this yields null
        // and the final elvis returns PromotedUsers.
        PokeRaidBottomNavigationExtraElement.ClanHook -> if (this.clanHookEnabled) configured else null
        PokeRaidBottomNavigationExtraElement.PvpMatcherHook -> if (this.pvpMatcherHookEnabled) configured else null
        PokeRaidBottomNavigationExtraElement.EliteRaids -> if (this.isEliteRaidsEnabled()) configured else null
        PokeRaidBottomNavigationExtraElement.Clan -> if (this.isPokeRaidClansEnabled()) configured else null
        PokeRaidBottomNavigationExtraElement.PromotedUsers -> default
      }
      enabled ?: default
  }

  /**
   * Building this property calls isEliteRaidsEnabled at once, which fixes eliteRaidsEnabled at
   * construction; later emissions re-read elite_raid_enabled directly and can differ from
   * isEliteRaidsEnabled().
   */
  public val eliteRaidsEnabledState: Observable<Boolean> =
      this.remoteConfig.loadingState.map { _: Boolean -> this.remoteConfig.getBoolean("elite_raid_enabled") }
      .startWithValue(this.isEliteRaidsEnabled())

  public fun isFloatingWindowEnabled(): Boolean {
    return this.remoteConfig.getBoolean("floating_window_enabled")
  }

  public fun isProfileVerificationEnabled(): Boolean {
    return this.remoteConfig.getBoolean("profile_verification_enabled")
  }

  public fun isCouponsReservationEnabled(): Boolean {
    // Reservation also requires coupons, so it is false outside PokeRaid and PokeZone whatever its
    // own flag says.
    return this.remoteConfig.getBoolean("coupons_reservation_enabled") && isCouponsEnabled()
  }

  public fun isCouponsEnabled(): Boolean {
    return this.remoteConfig.getBoolean("coupons_enabled") && (AppState.currentApp === App.PokeRaid || AppState.currentApp === App.PokeZone)
  }

  public fun isVivillonEnabled(): Boolean {
    return this.remoteConfig.getBoolean("vivillon_enabled")
  }

  public fun isProfilePokemateEnabled(): Boolean {
    return this.remoteConfig.getBoolean("profile_pokemate_enabled")
  }

  public fun isFriendshipTrackerEnabled(): Boolean {
    return this.remoteConfig.getBoolean("friendship_tracker_enabled")
  }

  public fun isPokeRaidClansEnabled(): Boolean {
    return this.pokeRaidClansEnabled
  }

  public fun isRaidCoordinatorEnabled(): Boolean {
    return this.remoteConfig.getBoolean("raid_coordinator_enabled")
  }

  public fun isEliteRaidsEnabled(): Boolean {
    return this.eliteRaidsEnabled
  }

  public fun isReservationCheckboxConfirmationEnabled(): Boolean {
    return this.remoteConfig.getBoolean("reservation_checkbox_confirmation_enabled")
  }

  /**
   * A custom getter, so each access re-reads Remote Config instead of caching like the lazy flags.
   */
  public val isRoomHostItemEnabled: Boolean
    get() = this.remoteConfig.getBoolean("room_host_item_enabled")

  public val isWaitListEnabled: Boolean
    get() = this.remoteConfig.getBoolean("wait_list_enabled")

  public val kickRemoveVoting: Boolean
    get() = this.remoteConfig.getBoolean("kick_remove_voting")
}
