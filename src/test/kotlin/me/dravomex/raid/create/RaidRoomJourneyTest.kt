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
import app.databinding.FragmentGuestSettingsContentBinding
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
import me.dravomex.network.model.CouponHistoryListResponse
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.AndroidIabRequest
import me.dravomex.network.model.BaseResultCodeResponse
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
 * From the app's start, as a host runs it: the first tab's create button, the location, a screenshot picked in the
 * recognition step, the Pokémon picked in the picker after a misspelt search, the guest settings (the second room: the
 * room limit text and the coupon cell, a claimed raid-room coupon chosen in the coupon selector and used); both rooms are listed on the first tab and the filter
 * narrows the list. Guest settings' options by taps (the guest count picker, the express room, an option cell) go with
 * the room created.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RaidRoomJourneyTest : ScreenTest() {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val locationManager = application.getSystemService(LocationManager::class.java)

    /** Signs [name] up, verified, with the challenge code's 25 coins redeemed. */
    private fun verifiedWithChallengeCoins(name: String, phone: String) {
        run.signUp(name, phone)
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "user/verify", VerifyProfileRequest.serializer(),
            BaseResponse.serializer()) { VerifyProfileRequest(name, phone, 30, "", "", "", true) }
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "user/code_claim", RedeemChallengeCodeRequest.serializer(),
            RedeemChallengeCodeResponse.serializer()) { RedeemChallengeCodeRequest("CHALLENGE") }
    }

    private fun tab() = run.host.childFragmentManager.fragments.filterIsInstance<ActiveRaidsTabFragment>().single()

    private fun list(): RecyclerView = tab().childFragmentManager.fragments.filterIsInstance<ActiveRaidsFragment>().single()
        .requireView().rootView.findViewById<RecyclerView>(R.id.recyclerView)!!

    private fun createRoom(misspelt: String, pokemon: String, gym: String, tier: Int, coupon: Boolean,
                           guestOptions: (GuestSettingsFragment) -> Unit = {}) {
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
        run.draw("raid-recognition")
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
        run.draw("room-settings")
        assertEquals(pokemon, settings.viewModel.pokemonSelection.definitionName.value?.lowercase())
        assertEquals(true, settings.viewModel.pokemonSelection.hasVariants.value)
        DataBindingUtil.getBinding<RoomSettingBinding>(settings.requireView())!!.btnNext.allViews().filterIsInstance<PrimaryButton>().first().performClick()

        // guest settings
        assertTrue(run.await { (step() as? GuestSettingsFragment)?.viewModel?.responseSubject?.value is app.resource.Resource.ResourceLoaded })
        val guests = step() as GuestSettingsFragment
        run.idle()
        var binding = DataBindingUtil.getBinding<GuestSettingsBinding>(guests.requireView())!!
        var picked: Int? = null
        if (coupon) {
            // hosting one room already: the stand-in's limit text is shown, and with it the coupon cell
            run.draw()
            val limit = "One room at a time is free. You host 1 room now, so another costs 10 coins (5 after a rewarded video)."
            assertTrue(limit in run.shownTexts())
            assertTrue(binding.contentLayout.isShown && binding.contentLayout.height > 0 && "Select coupon" in run.shownTexts(binding.contentLayout))
            run.draw("guest-settings-limit")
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
            picked = offered[raidDay].id
            // back on guest settings (its view made again): the cell names the chosen coupon
            assertTrue(run.await { guests.view?.isShown == true })
            binding = DataBindingUtil.getBinding<GuestSettingsBinding>(guests.requireView())!!
            run.draw()
            assertTrue("Coupons selected 1" in run.shownTexts(binding.contentLayout))
            run.draw("guest-settings-coupon")
        }
        guestOptions(guests)
        // (the options' pickers open over this step, which makes its view again)
        binding = DataBindingUtil.getBinding<GuestSettingsBinding>(guests.requireView())!!
        run.draw("guest-settings")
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
        if (coupon) {
            assertTrue(server.lastRequestTo("raid_room/create")!!.body.contains("\"coupons\":[$picked]"))
            // the stand-in holds the coupon used: it is no longer among the unused ones
            val history = NetworkFactory.createTradeService().request(HttpMethod.Get, "coupon/history", CouponHistoryListResponse.serializer(), null)
            assertNotNull(history.coupons.orEmpty().single { it.id == picked }.usedDate)
        }
        // back from the room just created: the first tab, with nothing beneath (the create steps left are off the back stack)
        run.activity.onBackPressedDispatcher.onBackPressed()
        val onTheFirstTab = run.await { run.screen is ActiveRaidsTabFragment && run.host.navController.previousBackStackEntry == null }
        assertTrue("${run.host.navController.currentDestination?.displayName} over ${run.host.navController.previousBackStackEntry?.destination?.displayName}", onTheFirstTab)
    }

    // Guest settings' options by taps: the guest count picked in its picker, the express room switched on (which turns the
    // private room's switch off) and the only-high-rated cell selected; their costs make the total, and the room is
    // created with them.
    @Test
    fun guestOptionsChosenByTapsGoWithTheCreatedRoom() {
        me.dravomex.raid.RaidModule.raidManager.filterState.onNext(null)
        // the express room (5) and the only-high-rated guests (6) are paid from the challenge code's 25 coins
        verifiedWithChallengeCoins("brock", "444455556666")
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        run.start()

        createRoom("mewtow", "mewtwo", "Fountain", 5, coupon = false) { guests ->
            val content = { guests.contentBinding as FragmentGuestSettingsContentBinding }
            val total = { run.shownTexts(DataBindingUtil.getBinding<GuestSettingsBinding>(guests.requireView())!!.doneButton) }
            run.draw()
            // the options the stand-in offers are shown, each with real height, none chosen yet
            with(content()) {
                listOf(guestCountOption, expressRoomSwitch, privateRoomSwitch, guestSettingsHeader, mostlyVerifiedGuestsOption,
                    onlyVerifiedGuestsOption, mostlyHighRatedGuestsOption, onlyHighRatedGuestsOption, minGuestLevelOption)
                    .forEach { assertTrue(it.isShown && it.height > 0) }
                assertEquals("Selected guest count 5", guestCountOption.text.toString())
                assertEquals("No min guest level", minGuestLevelLabel.text.toString())
                assertTrue(listOf("Option cost 5", "Option cost 3", "Option cost 6").all { it in run.shownTexts(root) })
            }
            assertTrue("Total cost 0" in total())
            run.draw("guest-settings-before")

            // the minimum level cell opens its picker: any level and the stand-in's three levels (left with back)
            run.tap(content().minGuestLevelOption)
            assertTrue(run.await { run.screen is me.dravomex.selector.SelectorFragment })
            val levels = run.screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            assertTrue(run.await { levels.childCount == 4 && levels.isShown })
            run.activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(run.await { run.screen is CreateBrideNorFragment && guests.view?.isShown == true })

            // the guest count cell opens the picker (one to five guests); three are picked
            run.tap(content().guestCountOption)
            assertTrue(run.await { run.screen is me.dravomex.selector.SelectorFragment })
            val options = run.screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            assertTrue(run.await { options.childCount == 5 && options.isShown })
            options.getChildAt(2).performClick()
            assertTrue(run.await { run.screen is CreateBrideNorFragment && guests.view?.isShown == true })
            assertEquals(3, guests.viewModel.selectedGuestCount.value)
            assertTrue(run.await { content().guestCountOption.text.toString() == "Selected guest count 3" })

            // the express room is switched on: its cost is in the total, and the private room can't be switched on with it
            run.tap(content().expressRoomSwitch)
            assertTrue(run.await { content().expressRoomSwitch.isChecked && !content().privateRoomSwitch.isEnabled && "Total cost 5" in total() })
            run.tap(content().privateRoomSwitch)
            assertEquals(false, guests.viewModel.privateRoomSelected.value)
            // the only-high-rated cell is selected: it takes the selected colours and its cost adds up
            val before = (content().onlyHighRatedGuestsOption.backgroundTintList)?.defaultColor
            run.tap(content().onlyHighRatedGuestsOption)
            assertTrue(run.await { before != content().onlyHighRatedGuestsOption.backgroundTintList?.defaultColor && "Total cost 11" in total() })
            run.draw("guest-settings-after")
        }

        // the create request carries the choices, and the stand-in's room has them
        val sent = server.lastRequestTo("raid_room/create")!!.body
        assertTrue(sent, listOf("\"user_limit\":3", "\"is_boosted\":true", "\"is_private\":false").all { it in sent })
        val room = NetworkFactory.createTradeService().request(HttpMethod.Get, "raid_room/joined",
            me.dravomex.network.model.BrideNorListResponse.serializer(), null).raidRooms.orEmpty().single()
        assertEquals(listOf<Any?>(3, true, false, true), listOf(room.userLimit, room.isBoosted, room.isPrivate, room.onlyHighRatedGuests))
        assertEquals(25 - 11, NetworkFactory.createTradeService().request(HttpMethod.Get, "iab/items", UserCoinResponse.serializer(), null).userCoinAmount)
        run.stop()
    }

    // A subscriber's minimum level picker offers its options: a level picked, then any level, which clears it again.
    @Test
    fun aSubscriberPicksAMinimumGuestLevelAndThenAnyLevel() {
        me.dravomex.raid.RaidModule.raidManager.filterState.onNext(null)
        verifiedWithChallengeCoins("misty", "777788889999")
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "user/iab/subscription/googleplay_service",
            AndroidIabRequest.serializer(), BaseResultCodeResponse.serializer()) {
            AndroidIabRequest(null, """{"productId":"subscription_monthly","purchaseToken":"misty"}""")
        }
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        run.start()

        createRoom("mewtow", "mewtwo", "Fountain", 5, coupon = false) { guests ->
            val label = { (guests.contentBinding as FragmentGuestSettingsContentBinding).minGuestLevelLabel.text.toString() }
            for ((row, shown) in listOf(1 to "Min guest level 20", 0 to "No min guest level")) {
                run.tap((guests.contentBinding as FragmentGuestSettingsContentBinding).minGuestLevelOption)
                assertTrue(run.await { run.screen is me.dravomex.selector.SelectorFragment })
                val levels = run.screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
                assertTrue(run.await { levels.childCount == 4 && levels.isShown })
                run.tap(levels.getChildAt(row))
                assertTrue(run.await { run.screen is CreateBrideNorFragment && guests.view?.isShown == true && label() == shown })
            }
        }
        // the room is created with no minimum level
        assertTrue("\"min_guest_level\":20" !in server.lastRequestTo("raid_room/create")!!.body)
        run.stop()
    }

    @Test
    fun twoRoomsCreatedThroughTheStepsAreListedAndTheFilterNarrowsThem() {
        // a filter another test left on the raid manager (it outlives the screens) is cleared, as its reset does
        me.dravomex.raid.RaidModule.raidManager.filterState.onNext(null)
        // the second room (10 coins for an extra room, 5 for express) less the raid day coupon's 1 is paid from the 25 coins
        // of the challenge code, which a verified trainer redeems
        verifiedWithChallengeCoins("ash", "111122223333")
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
        run.draw("two-rooms")
        // (the draw lays the list out afresh: a reload begun meanwhile, the tab's refresh or a poll, changes the list until it answers)
        assertTrue(run.await { list().adapter?.itemCount == 2 && list().childCount == 2 })
        assertTrue(list().getChildAt(0).height > 0)

        // the tab's filter item: only five-star raids, then the filter button
        DataBindingUtil.getBinding<ActiveRaidsTabBinding3>(tab().requireView())!!.bottomBar.toolbar.menu.performIdentifierAction(R.id.action_filter, 0)
        run.idle()
        val filter = run.screen as me.dravomex.raid.filter.ActiveRaidsFilterFragment
        assertTrue(run.await { filter.viewModel.observableResponse.value is app.resource.Resource.ResourceLoaded })
        filter.viewModel.tierFilter.selectedTiers = setOf(me.dravomex.metadata.RaidTier.TIER_5)
        // the verified trainer asks for verified hosts only too (both rooms' host is verified)
        filter.viewModel.hasMaxHostRating.value = true
        DataBindingUtil.getBinding<app.databinding.RaidFilterBinding>(filter.requireView())!!.filterButton.performClick()
        assertTrue(run.await { run.screen is ActiveRaidsTabFragment && list().adapter?.itemCount == 1 })
        run.draw("filtered")
        run.await { list().adapter?.itemCount == 1 && list().childCount == 1 }
        assertEquals(1, list().childCount)

        // the filter screen's reset brings both back (and the next test starts without this filter: the raid manager
        // outlives the screen)
        DataBindingUtil.getBinding<ActiveRaidsTabBinding3>(tab().requireView())!!.bottomBar.toolbar.menu.performIdentifierAction(R.id.action_filter, 0)
        run.idle()
        // the filter screen opens with the saved filter's options on
        assertEquals(true, (run.screen as me.dravomex.raid.filter.ActiveRaidsFilterFragment).viewModel.hasMaxHostRating.value)
        (run.screen as me.dravomex.raid.filter.ActiveRaidsFilterFragment).onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.action_reset))
        assertTrue(run.await { run.screen is ActiveRaidsTabFragment && list().adapter?.itemCount == 2 })
        run.stop()
    }
}
