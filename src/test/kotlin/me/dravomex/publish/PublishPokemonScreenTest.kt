package me.dravomex.publish

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PublishActivityBinding
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.SearchResponse
import me.dravomex.publish.publish.PublishPokemonFragment
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From the trade tab's empty trader list a trainer publishes a Pokémon, its moves picked in the move pickers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PublishPokemonScreenTest : ScreenTest() {
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    private fun dialog(): DialogFragment? = run.host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    /** Picks the row showing [name] in the selector dialog open now. */
    private fun pick(name: String) {
        lateinit var row: View
        assertTrue(run.await {
            val list = dialog()?.dialog?.window?.decorView?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull()
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { r -> views(r).any { (it as? TextView)?.text?.toString() == name } }
                ?: return@await false
            true
        })
        row.performClick()
        run.idle()
    }

    /** The trade tab's storage search page (own Pokémon), selected and resumed, once it has loaded [rows] rows. */
    private fun storageSearch(rows: Int): me.dravomex.publish.search.SearchPokemonFragment {
        val tab = run.screen as me.dravomex.trade.TradeTabFragment
        tab.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        lateinit var page: me.dravomex.publish.search.SearchPokemonFragment
        assertTrue("the storage search shows $rows", run.await {
            page = tab.childFragmentManager.fragments.filterIsInstance<me.dravomex.publish.search.SearchPokemonFragment>()
                .singleOrNull { it.requireArguments().getBoolean("storage") && it.isResumed } ?: return@await false
            page.recyclerView.childCount == rows && server.lastRequestTo("user/pokemon/search") != null
        })
        return page
    }

    /** The trader list page again, whose empty button opens the publish screen. */
    private fun traderList() = (run.screen as me.dravomex.trade.TradeTabFragment).requireView()
        .findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!.getTabAt(0)!!.select()

    /** Each filled field of the form with the hint over it, top to bottom, as the user reads them. */
    private fun hintsOverFields(form: PublishActivityBinding) = views(form.root).filterIsInstance<com.google.android.material.textfield.TextInputLayout>()
        .filter { it.isShown && !it.editText?.text.isNullOrEmpty() }.map { it.hint.toString() to it.editText!!.text.toString() }

    @Test
    fun aPokemonIsPublishedAfterItsEmptyFieldsAreRefused() {
        run.signUp("ash")
        run.start()
        // the trade tab's trader list is empty; its button opens the publish screen
        run.navigate(R.id.to_trade_tab)
        lateinit var publish: View
        assertTrue(run.await { views(run.activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Trader list empty button" }?.also { publish = it } != null })
        // the storage search has nothing yet
        storageSearch(0)
        traderList()
        generateSequence(publish) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(run.await { run.screen is PublishPokemonFragment })
        val form = (run.screen as PublishPokemonFragment).let { androidx.databinding.DataBindingUtil.getBinding<PublishActivityBinding>(it.requireView())!! }
        val own = { NetworkFactory.createTradeService().request(HttpMethod.Get, "user/pokemon/search", SearchResponse.serializer()) { it["owned"] = "true" }.pokemons.orEmpty() }

        // no Pokémon chosen: refused on the form, nothing sent
        form.publishButton.performClick()
        run.idle()
        assertEquals("Pokemon required", form.levelLayout.error?.toString())
        assertEquals(0, own().size)

        form.levelInput.performClick()
        pick("Pikachu")
        assertEquals("a Pokémon picked, it is no longer required", null, form.levelLayout.error)
        form.notesInput.setText("20")
        form.nameInput.setText("900")
        run.idle()

        // the moves left empty: the server refuses them and the form shows why on both move fields
        form.publishButton.performClick()
        assertTrue(run.await { form.trainerNameLayout.error != null })
        assertEquals(listOf("required", "required"), listOf(form.hpLayout.error?.toString(), form.trainerNameLayout.error?.toString()))
        assertEquals(0, own().size)
        run.draw("publish-move-errors")

        // each picked move clears its own field's error
        form.cpInput.performClick()
        pick("Thunder Shock")
        assertEquals(listOf(null, "required"), listOf(form.hpLayout.error?.toString(), form.trainerNameLayout.error?.toString()))
        form.hpInput.performClick()
        pick("Thunderbolt")
        assertEquals(listOf<String?>(null, null), listOf(form.hpLayout.error?.toString(), form.trainerNameLayout.error?.toString()))
        run.draw("publish-moves-picked")
        assertEquals(listOf("Pokemon" to "Pikachu", "Level" to "20", "Cp hint" to "900", "Fast move" to "Thunder Shock", "Charged move" to "Thunderbolt"),
            hintsOverFields(form))
        run.draw("publish")
        form.publishButton.performClick()
        assertTrue(run.await { run.screen !is PublishPokemonFragment })
        val published = own().single()
        assertEquals(listOf(25, 221, 79, 20.0, 900), listOf(published.pokemonId, published.fastMove, published.chargedMove, published.level, published.cp))

        // back on the trade tab, its storage search shows the Pokémon at once
        assertTrue(run.await { run.screen is me.dravomex.trade.TradeTabFragment })
        storageSearch(1)
        run.draw("storage-search")
        traderList()
        // (no trade yet, so its trader list is still empty) the second Pokémon is published on a fresh form
        assertTrue(run.await { views(run.activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Trader list empty button" }?.also { publish = it } != null })
        generateSequence(publish) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(run.await { run.screen is PublishPokemonFragment })
        val second = (run.screen as PublishPokemonFragment).let { androidx.databinding.DataBindingUtil.getBinding<PublishActivityBinding>(it.requireView())!! }
        assertEquals("", second.levelInput.text.toString())
        second.levelInput.performClick()
        pick("Gengar")
        second.cpInput.performClick()
        pick("Lick")
        second.hpInput.performClick()
        pick("Shadow Ball")
        second.notesInput.setText("15")
        second.nameInput.setText("500")
        run.idle()
        assertEquals(listOf("Pokemon" to "Gengar", "Level" to "15", "Cp hint" to "500", "Fast move" to "Lick", "Charged move" to "Shadow Ball"),
            hintsOverFields(second))
        second.publishButton.performClick()
        assertTrue(run.await { run.screen !is PublishPokemonFragment })
        assertEquals(listOf(25, 94), own().map { it.pokemonId }.sorted())
        assertTrue(run.await { run.screen is me.dravomex.trade.TradeTabFragment })
        storageSearch(2)
        run.draw("storage-search-2")
        run.stop()
    }
}
