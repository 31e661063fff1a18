package me.dravomex.raid.create

import me.dravomex.screen.ScreenTest
import me.dravomex.screen.allViews
import android.Manifest
import android.app.Application
import org.robolectric.shadows.ShadowDialog
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.ActiveRaidsTabBinding3
import app.databinding.GuestSettingsBinding
import app.databinding.RoomSettingBinding
import app.raid.recognition.RecognitionResult
import me.dravomex.coupon.selector.CouponSelectorFragment
import me.dravomex.coupon.selector.CouponSelectorViewModel
import me.dravomex.design.PrimaryButton
import me.dravomex.geo.LocationGetterFragment
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ClaimCouponRequest
import me.dravomex.network.model.ClaimCouponResponse
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.RedeemChallengeCodeRequest
import me.dravomex.network.model.RedeemChallengeCodeResponse
import me.dravomex.network.model.UserCoinResponse
import me.dravomex.network.model.VerifyProfileRequest
import me.dravomex.pokemon.PokemonSelectorDialogFragment
import me.dravomex.raid.active.ActiveRaidsFragment
import me.dravomex.raid.active.ActiveRaidsTabFragment
import me.dravomex.raid.recognition.RaidRecognitionFragment
import me.dravomex.raid.recognition.RaidType
import me.dravomex.screen.Gallery
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import com.facebook.FacebookSdk
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J2 from the start, as a host runs it: the first tab's create button, the location, a screenshot picked in the
 * recognition step, the Pokémon picked in the picker after a misspelt search, the guest settings (the second room with a
 * claimed raid-room coupon chosen in the coupon selector, J24); both rooms are listed on the first tab and the filter
 * narrows the list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RaidRoomJourneyTest : ScreenTest() {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val locationManager = application.getSystemService(LocationManager::class.java)

    private fun tab() = run.host.childFragmentManager.fragments.filterIsInstance<ActiveRaidsTabFragment>().single()

    private fun list(): RecyclerView = tab().childFragmentManager.fragments.filterIsInstance<ActiveRaidsFragment>().single()
        .requireView().rootView.findViewById<RecyclerView>(R.id.recyclerView)!!

    private fun createRoom(misspelt: String, pokemon: String, gym: String, tier: Int, coupon: Boolean) {
        // the first tab's create button
        DataBindingUtil.getBinding<ActiveRaidsTabBinding3>(tab().requireView())!!.secondaryButton.performClick()
        run.idle()
        // the create room alert (shown once a day) is agreed to
        run.agree()
        assertEquals(R.id.navigation_create_raid_room, run.host.navController.currentDestination?.id)
        val screen = run.screen as CreateBrideNorFragment
        val step = { screen.childFragmentManager.findFragmentById(R.id.vgContainer) }

        // the location step takes the device's fix
        assertTrue(run.await { (step() as? LocationGetterFragment)?.isResumed == true })
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.68; longitude = 139.69; accuracy = 12f; time = System.currentTimeMillis()
        })

        // the recognition step: the picker's action opens the gallery, and the picked screenshot is read
        assertTrue(run.await { (step() as? RaidRecognitionFragment)?.isResumed == true })
        val recognition = step() as RaidRecognitionFragment
        // its empty screen says what to do (title and message where show(image, title, message) puts them); its pick
        // button (no caller names a text for it) carries its layout's word and opens the gallery
        val empty = DataBindingUtil.getBinding<app.databinding.RaidRecognitionBinding2>(recognition.requireView())!!.mboundView4!!
        assertEquals("Raid recognition empty title" to "Raid recognition empty message", empty.titleText.text.toString() to empty.subtitleText.text.toString())
        run.draw("h6-raid-recognition")
        assertTrue(empty.primaryButton.isShown && empty.primaryButton.height > 0)
        assertEquals(run.activity.getString(R.string.raid_recognition_pick_button), empty.primaryButton.text.toString())
        empty.primaryButton.performClick()
        run.idle()
        Gallery.pick(run, Gallery.screenshot(540, 960))
        assertTrue(run.await { recognition.viewModel.loading.value == false && server.lastRequestTo("raid_room/recognition_fallback") != null })
        // no OCR engine here: the step is back on its empty screen, its pick button there for another try; the raid the
        // user reads off the screenshot goes on
        run.idle()
        assertEquals("Raid recognition failed title", empty.titleText.text.toString())
        assertTrue(empty.primaryButton.isShown)
        recognition.viewModel.events.dispatchEvent { showRaid(RecognitionResult.Success(gym, 30, null, null, null, tier, RaidType.DEX)) }

        // room settings: the Pokémon field opens the picker; a misspelt search finds nothing, the right one finds it
        assertTrue(run.await { (step() as? RoomSettingFragment)?.view?.isShown == true })
        val settings = step() as RoomSettingFragment
        DataBindingUtil.getBinding<RoomSettingBinding>(settings.requireView())!!.item3.root.performClick()
        run.idle()
        // no Pokémon was read: the field's hint, whose button opens the picker
        run.agree()
        val picker = run.host.childFragmentManager.fragments.filterIsInstance<PokemonSelectorDialogFragment>().single()
        val pickerView = picker.dialog!!.window!!.decorView
        val rows = { pickerView.allViews().filterIsInstance<RecyclerView>().single() }
        assertTrue(run.await { rows().childCount == 9 })
        val search = pickerView.allViews().filterIsInstance<EditText>().single()
        search.setText(misspelt)
        assertTrue(run.await { rows().childCount == 0 })
        search.setText(pokemon)
        assertTrue(run.await { rows().childCount == 1 })
        rows().getChildAt(0).performClick()
        assertTrue(run.await { run.screen is CreateBrideNorFragment && settings.viewModel.pokemonSelection.selectedDefinitionId != null })
        run.draw("h4-room-settings")
        assertEquals(pokemon, settings.viewModel.pokemonSelection.definitionName.value?.lowercase())
        assertEquals(true, settings.viewModel.pokemonSelection.hasVariants.value)
        DataBindingUtil.getBinding<RoomSettingBinding>(settings.requireView())!!.btnNext.allViews().filterIsInstance<PrimaryButton>().first().performClick()

        // guest settings
        assertTrue(run.await { (step() as? GuestSettingsFragment)?.viewModel?.responseSubject?.value is app.resource.Resource.ResourceLoaded })
        val guests = step() as GuestSettingsFragment
        run.idle()
        val binding = DataBindingUtil.getBinding<GuestSettingsBinding>(guests.requireView())!!
        if (coupon) {
            binding.contentLayout.performClick()
            run.idle()
            val selector = run.screen as CouponSelectorFragment
            // both claimed coupons are offered (a generic one counts for every use); the raid room one is chosen
            assertTrue(run.await { selector.adapter.currentList.size == 2 && selector.recyclerView.childCount == 2 })
            val offered = selector.adapter.currentList.map { it as Coupon }
            assertEquals(setOf(Coupon.Type.Generic, Coupon.Type.BrideNorCreate), offered.map { it.type }.toSet())
            val raidDay = offered.indexOfFirst { it.type == Coupon.Type.BrideNorCreate }
            selector.recyclerView.getChildAt(raidDay).performClick()
            run.idle()
            DataBindingUtil.getBinding<app.databinding.CouponSelectorBinding>(selector.requireView())!!.primaryButton.performClick()
            assertTrue(run.await { run.screen is CreateBrideNorFragment && guests.viewModel.coins.value?.map { it.id } == listOf(offered[raidDay].id) })
        }
        run.draw("h4-guest-settings")
        binding.doneButton.performClick()
        run.idle()
        // an unsubscribed host may be offered a subscription first: its "create the room" button goes on
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.allViews()
            ?.firstNotNullOfOrNull { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? app.databinding.SubscriptionIntroDialogBinding }
            ?.primaryButton?.performClick()
        run.idle()
        // a raid with a prestige requirement reminds of the express room, which the host takes
        run.agree()
        assertTrue(run.await { run.host.navController.currentDestination?.id == R.id.navigation_raid_room })
        if (coupon) assertTrue(server.lastRequestTo("raid_room/create")!!.body.contains(Regex("\"coupons\":\\[\\d+]")))
        if (!coupon) run.draw("h4-created-room")
        // back from the room just created: the first tab, with nothing beneath (the create steps left are off the back stack)
        run.activity.onBackPressedDispatcher.onBackPressed()
        val onTheFirstTab = run.await { run.screen is ActiveRaidsTabFragment && run.host.navController.previousBackStackEntry == null }
        assertTrue("${run.host.navController.currentDestination?.displayName} over ${run.host.navController.previousBackStackEntry?.destination?.displayName}", onTheFirstTab)
    }

    @Test
    fun twoRoomsCreatedThroughTheStepsAreListedAndTheFilterNarrowsThem() {
        // a filter another test left on the raid manager (it outlives the screens) is cleared, as its reset does
        me.dravomex.raid.RaidModule.raidManager.filterState.onNext(null)
        run.signUp("ash", "111122223333")
        // the second room (10 coins for an extra room, 5 for express) less the raid day coupon's 1 is paid from the 25 coins
        // of the challenge code, which a verified trainer redeems
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "user/verify", VerifyProfileRequest.serializer(),
            BaseResponse.serializer()) { VerifyProfileRequest("ash", "111122223333", 30, "", "", "", true) }
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "user/code_claim", RedeemChallengeCodeRequest.serializer(),
            RedeemChallengeCodeResponse.serializer()) { RedeemChallengeCodeRequest("CHALLENGE") }
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "coupon/claim", ClaimCouponRequest.serializer(),
            ClaimCouponResponse.serializer()) { ClaimCouponRequest("RAIDDAY") }
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "coupon/claim", ClaimCouponRequest.serializer(),
            ClaimCouponResponse.serializer()) { ClaimCouponRequest("WELCOME") }
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        run.start()
        // the libraries that start themselves from their manifests (ML Kit, the Facebook SDK) are started
        assertNotNull(MlKitContext.getInstance())
        assertEquals(true, FacebookSdk.isInitialized())

        createRoom("mewtow", "mewtwo", "Fountain", 5, coupon = false)
        createRoom("kyorge", "kyogre", "Tower", 3, coupon = true)
        assertEquals(25 - 14, NetworkFactory.createTradeService().request(HttpMethod.Get, "iab/items", UserCoinResponse.serializer(), null).userCoinAmount)

        assertTrue(run.await { list().adapter?.itemCount == 2 && list().childCount == 2 })
        run.draw("h4-two-rooms")
        // (the draw lays the list out afresh: a reload begun meanwhile, the tab's refresh or a poll, changes the list until it answers)
        assertTrue(run.await { list().adapter?.itemCount == 2 && list().childCount == 2 })
        assertTrue(list().getChildAt(0).height > 0)

        // the tab's filter item: only five-star raids, then the filter button
        DataBindingUtil.getBinding<ActiveRaidsTabBinding3>(tab().requireView())!!.bottomBar.toolbar.menu.performIdentifierAction(R.id.action_filter, 0)
        run.idle()
        val filter = run.screen as me.dravomex.raid.filter.ActiveRaidsFilterFragment
        assertTrue(run.await { filter.viewModel.observableResponse.value is app.resource.Resource.ResourceLoaded })
        filter.viewModel.tierFilter.selectedTiers = setOf(me.dravomex.metadata.RaidTier.TIER_5)
        DataBindingUtil.getBinding<app.databinding.RaidFilterBinding>(filter.requireView())!!.filterButton.performClick()
        assertTrue(run.await { run.screen is ActiveRaidsTabFragment && list().adapter?.itemCount == 1 })
        run.draw("h4-filtered")
        run.await { list().adapter?.itemCount == 1 && list().childCount == 1 }
        assertEquals(1, list().childCount)

        // the filter screen's reset brings both back (and the next test starts without this filter: the raid manager
        // outlives the screen)
        DataBindingUtil.getBinding<ActiveRaidsTabBinding3>(tab().requireView())!!.bottomBar.toolbar.menu.performIdentifierAction(R.id.action_filter, 0)
        run.idle()
        (run.screen as me.dravomex.raid.filter.ActiveRaidsFilterFragment).onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.action_reset))
        assertTrue(run.await { run.screen is ActiveRaidsTabFragment && list().adapter?.itemCount == 2 })
        run.stop()
    }
}
