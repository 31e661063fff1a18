/*
 * Runs on every navigation destination change and maps the tab destinations listed in the when to
 * a preferences key and a badge flag from the activity's view model. Any other destination returns
 * early, with nothing stored and no badge changed.
 */
package destinations

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import me.dravomex.main.MainActivity
import me.pokemate.R

/**
 * Clears a tab's "new" badge once its screen is shown: stores the matching "opened" flag (the keys
 * MainViewModel reads for the badges) and hides the badge.
 */
class MainDestinationChangedListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val viewModel = activity.viewModel
        val (key, badge) = when (destination.id) {
            // The key is chosen by the Vivillon flag at the moment of navigation, so the two
            // friendship variants keep separate opened flags.
            R.id.navigation_friendship -> (if (viewModel.featureFlags.isVivillonEnabled()) "vivillon_friendship_screen_opened" else "friendship_screen_opened") to viewModel.friendshipBadgeVisible
            R.id.navigation_user_reservation -> "booking_screen_opened" to viewModel.bookingBadgeVisible
            R.id.navigation_pvp_matcher_tab -> "pvp_matcher_screen_opened" to viewModel.pvpMatcherBadgeVisible
            // Both clan destinations share one key and one badge, so opening either one clears the
            // clan badge.
            R.id.navigation_explore_clans, R.id.navigation_user_clan_list -> "clan_screen_opened" to viewModel.clanBadgeVisible
            R.id.navigation_elite_raids_tab -> "elite_raids_screen_opened" to viewModel.eliteRaidsBadgeVisible
            R.id.navigation_pvp_showdown_main -> "pvp_showdown_screen_opened" to viewModel.pvpShowdownBadgeVisible
            else -> return
        }
        // The flag is written again on every visit, even when it is already true, and it is stored
        // before the badge is hidden.
        viewModel.onboardingManager.prefs.putBoolean(key, true)
        badge.value = false
    }
}
