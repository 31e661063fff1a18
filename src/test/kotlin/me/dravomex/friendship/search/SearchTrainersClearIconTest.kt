package me.dravomex.friendship.search

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.SearchTrainersBinding2
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Trainer search at phone size: a typed name that finds nobody still shows the clear icon, which empties the search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchTrainersClearIconTest : ScreenTest() {
    private fun editTexts(view: View): List<EditText> = (view as? EditText)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { editTexts(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun aNameNobodyHasKeepsTheClearIcon() {
        run.signUp("ash")
        run.start()
        run.navigate(R.id.to_search_trainers)
        val screen = run.screen as SearchTrainersFragment
        val clear = DataBindingUtil.getBinding<SearchTrainersBinding2>(screen.requireView())!!.mboundView2
        editTexts(screen.requireView()).first().setText("zubat")
        assertTrue(run.await { server.lastRequestTo("user/search")?.body?.contains("zubat") == true })
        run.idle()
        assertTrue(screen.viewModel.results.value.isNullOrEmpty())
        assertTrue(clear.isShown && clear.width > 0)
        run.tap(clear)
        assertTrue(run.await { screen.viewModel.searchQuery.value.isNullOrEmpty() })
        run.stop()
    }
}
