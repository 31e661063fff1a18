/*
 * Opens misty's profile from ash's session through the navigation controller, taps the storage
 * link, and checks that the user profile screen's pager lists misty's published Pokémon. The local
 * await drives the main looper between polls, since navigation, fragment creation and loading all
 * run through it.
 */
package me.dravomex.profile

import android.os.Looper
import app.databinding.ProfileContentBinding
import app.ui.ToProfileDirections
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.PublishBody
import me.dravomex.network.model.PublishResponse
import me.dravomex.profile.trainer.ProfileFragment
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A trainer's profile opens the user profile screen, whose pager's storage page lists that trainer's published Pokémon. */
@RunWith(RobolectricTestRunner::class)
class UserProfileScreenTest : ScreenTest() {
    /**
     * Polls read up to 1000 times, idling the main looper and sleeping 20 ms each round, so it
     * gives up after about 20 s of sleeps and returns null, which the callers' !! turns into a
     * failure.
     */
    private fun <T> await(read: () -> T?): T? {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aTrainersProfileOpensTheirStorageWithTheirPublishedPokemon() {
        val misty = signUp("misty")
        // Published between the two sign-ups, the Pokémon with id 120 is the one expected in
        // misty's storage below.
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "user/pokemon", PublishBody.serializer(), PublishResponse.serializer()) {
            PublishBody(120, 0, 0, 20.0, 900, 1, 2, 0, false, true, null)
        }
        signUp("ash")
        run.start()
        val host = run.host
        host.navController.navigate(ToProfileDirections(misty))
        val trainer = await { host.childFragmentManager.primaryNavigationFragment as? ProfileFragment }!!

        // The storage and wishlist link of the trainer's profile
        (trainer.contentBinding as ProfileContentBinding).rowTwoDescription.performClick()
        val profile = await { host.childFragmentManager.primaryNavigationFragment as? UserProfileFragment }!!
        val storage = await { profile.childFragmentManager.fragments.filterIsInstance<UserPokemonStorageFragment>().firstOrNull() }!!
        // takeIf holds out until the adapter has rows too, so the list is both loaded and bound; a
        // null here fails the last assertion.
        val listed = await { storage.viewModel.pokemonList.value?.takeIf { storage.adapter.itemCount > 0 } }

        assertEquals(R.id.navigation_user_profile, host.navController.currentDestination?.id)
        assertEquals(2, profile.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)!!.adapter!!.count)
        assertEquals(listOf(120) to 1, listed?.map { it.pokemonId } to storage.adapter.itemCount)
        run.stop()
    }
}
