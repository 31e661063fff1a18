/*
 * Checks that ToPromotedUsersDirections carries its action id and both boolean arguments through a
 * NavController. The app's real navigation graph is inflated with stub navigators. It is then
 * given two plain destinations, and its to_promoted_users action is pointed at the second.
 * Navigating therefore moves from destination 1 to destination 2 without creating any fragment.
 */
package app.binding

import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavDirectionsTest {
    /**
     * Each navigator name used by a destination in the inflated graph needs a registered
     * navigator, or inflate throws. These stubs supply the screen, fragment and dialog names.
     */
    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("fragment")
    class FragmentNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("dialog")
    class DialogNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun directionsActionAndArgumentsReachTheController() {
        val controller = NavController(ApplicationProvider.getApplicationContext())
        val screens = ScreenNavigator()
        controller.navigatorProvider.addNavigator(screens)
        controller.navigatorProvider.addNavigator(FragmentNavigator())
        controller.navigatorProvider.addNavigator(DialogNavigator())
        // The action must already exist in the real graph. putAction below then replaces its
        // target with destination 2.
        val graph = controller.navInflater.inflate(R.navigation.mobile_navigation)
        assertNotNull(graph.getAction(R.id.to_promoted_users))
        graph.addDestination(screens.createDestination().apply { id = 1 })
        graph.addDestination(screens.createDestination().apply { id = 2 })
        // With start destination 1, setGraph puts 1 on the back stack before the navigate.
        graph.setStartDestination(1)
        graph.putAction(R.id.to_promoted_users, NavAction(2))
        controller.setGraph(graph, null)

        // displayToolbar is false and is read below with a default of true, so a dropped argument
        // fails the test instead of passing.
        controller.navigate(ToPromotedUsersDirections(displayToolbar = false, displayBackButton = true))

        assertEquals(2, controller.currentDestination?.id)
        val args = controller.currentBackStackEntry!!.arguments!!
        assertEquals(false, args.getBoolean("displayToolbar", true))
        assertEquals(true, args.getBoolean("displayBackButton"))
    }
}
