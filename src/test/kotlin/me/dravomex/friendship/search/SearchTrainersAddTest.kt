package me.dravomex.friendship.search

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import me.dravomex.design.button.IconButton
import me.dravomex.screen.ScreenTest
import me.dravomex.screen.allViews
import me.pokemate.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Adding a found trainer as a user does it at phone size: the request goes out and the screen confirms it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchTrainersAddTest : ScreenTest() {
    private fun editTexts(view: View): List<EditText> = (view as? EditText)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { editTexts(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun tappingAddSendsTheRequestAndConfirmsIt() {
        run.otherTrainer("misty")
        run.signUp("ash")
        run.start()
        run.navigate(R.id.to_search_trainers)
        val screen = run.screen as SearchTrainersFragment
        editTexts(screen.requireView()).first().setText("mis")
        assertTrue(run.await { screen.recyclerView.childCount == 1 })
        run.draw()
        val add = screen.recyclerView.getChildAt(0).allViews().filterIsInstance<IconButton>().single()
        assertTrue(add.isShown)
        run.tap(add)
        assertTrue(run.await { ShadowToast.getTextOfLatestToast()?.contains("misty") == true })
        assertTrue(server.lastRequestTo("friendship_request") != null)
        run.stop()
    }
}
