/*
 * Drives the clan view models and stores against the backend stack from ServiceStackBase. Each
 * test signs trainers up or in, then creates, joins, leaves, lists or posts to clans and checks
 * what the models expose. Results arrive through the main looper, which only runs when a test
 * idles it. So `await` and `joinedClans` poll: idle the looper, read, sleep 20 ms, up to 1000
 * rounds. Several tests bind a java.lang.reflect.Proxy as the view-event sink to record which
 * callbacks fire and with what arguments. Every view model is put in one ViewModelStore that is
 * cleared after each test.
 */
package me.dravomex.clan

import me.dravomex.screen.ServiceStackBase
import alert.support.LocaleInfo
import alert.support.PackageChecker
import android.content.Context
import android.os.Looper
import app.clan.ClanPreviewPrefs
import app.clan.ClanStore
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.resource.Resource
import app.store.SharedPreferencesStore
import com.badoo.reaktive.single.blockingGet
import me.dravomex.app.FeatureFlags
import me.dravomex.clan.create.details.CreateClanDetailsViewModel
import me.dravomex.clan.info.ClanInfoViewModel
import me.dravomex.clan.list.UserClanListViewModel
import me.dravomex.clan.list.UserLastMessagesViewModel
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import alert.support.NotificationPermissions
import alert.support.Enableable
import location.select.LocationAnalytics
import me.dravomex.clan.create.location.CreateClanLocationViewModel
import me.dravomex.permission.PermissionAnalytics
import java.lang.reflect.Proxy
import android.view.LayoutInflater
import app.databinding.ClanInfoBinding6
import me.dravomex.clan.channel.ClanChannelViewModel
import me.dravomex.network.model.UserJoinedClanItem
import messaging.ConversationManager
import conversation.ConversationServices
import alert.support.AndroidDateFormatter
import app.mlkit.MlKitHelper
import app.floating.FloatingWindowAnalytics
import me.dravomex.translation.TranslationAnalytics
import me.dravomex.translation.TranslationManager
import me.dravomex.clan.create.details.ProcessClanCreateResultHandler
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.ClanLocation
import me.dravomex.network.model.LoginRequest
import me.dravomex.network.model.UserClanListResponse
import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import alert.support.LocationStatus
import app.databinding.ClanLocationBinding
import app.databinding.ToolbarBindingImpl
import com.google.android.material.slider.Slider
import me.dravomex.design.PrimaryButton
import me.dravomex.design.TextButton
import me.dravomex.design.button.IconButton
import me.dravomex.model.Coordinate
import org.junit.After
import alert.support.DialogDefinition
import me.dravomex.clan.info.LeaveClanConfirmAction
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClanViewModelsTest : ServiceStackBase("experiment") {
    /**
     * `repository` and `clans` share the inherited `requests` and `service`, so clans made
     * directly through call objects on `repository` are the ones ClanStore later loads.
     */
    private val repository = ClanRepository(requests, service)
    private val clans = ClanStore(repository)
    /**
     * The third value is the radius; the location-step test builds a ClanLocation the same way
     * with the slider's kilometres in that place.
     */
    private val berlin = ClanLocation(52.5, 13.4, 10.0)

    // The channel view models follow the sign-in state; cleared here so none outlives its test.
    private val viewModels = ViewModelStore()

    /**
     * Clearing the store clears every view model put into it, so no subscription from one test
     * keeps running into the next.
     */
    @After fun stop() = viewModels.clear()

    private fun login(name: String) {
        val login = LoginRequest("$name@c.e", "pw", null, "android", 1, null, null, null, null)
        authManager.saveUserId(service.requestWithBody(HttpMethod.Post, "auth/login", LoginRequest.serializer(), AuthResponse.serializer()) { login }.session!!.userId)
    }

    /**
     * Returns the first non-null value of `read`, or null after 1000 rounds of about 20 ms each
     * (some 20 s plus idling). Callers use takeIf to turn a not-yet-expected value into null; for
     * example `value?.takeIf { !it }` keeps waiting while a flag is still true.
     */
    private fun <T> await(read: () -> T?): T? {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Runs a CreateClanCall synchronously with a fixed description, the Berlin location, the
     * default logo and the primary colour. The tests read `isSuccess` and `id` from its result.
     */
    private fun create(name: String) = CreateClanCall(repository, name, "raids at dusk", berlin, ClanLogo.default, ClanColor.Primary.hex, false)()

    // The ids of the user's joined clans once they match the expected ones (or the last seen).
    private fun joinedClans(expected: List<String?>): List<String?>? {
        var seen: List<String?>? = null
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only a ResourceLoaded state yields ids; loading or failed states read as null, so
            // polling goes on until the ids equal `expected`. After leaving, that means an empty
            // list, not null.
            seen = (clans.userClansState.value as? Resource.ResourceLoaded<UserClanListResponse>)?.value?.joinedClans?.map { it.id }
            if (seen == expected) return seen
            Thread.sleep(20)
        }
        return seen
    }

    @Test
    fun aCreatedClanIsListedUntilItsOnlyMemberLeaves() {
        signUp("ash")
        val created = create("Dusk Raiders")
        assertTrue(created.isSuccess)

        // This only starts the load; the list is read through `joinedClans`, which idles the
        // looper until the store's state holds the new clan.
        clans.loadUserClans()
        assertEquals(listOf(created.id), joinedClans(listOf(created.id)))

        // `blockingGet` waits for the leave call. No second `loadUserClans` follows, so the test
        // expects the store's own state to drop the clan.
        assertTrue(clans.leaveClan(created.id!!).blockingGet().isSuccess)
        assertEquals(emptyList<String?>(), joinedClans(emptyList()))
    }

    @Test
    fun aTakenNameIsShownOnTheNameField() {
        signUp("misty")
        assertTrue(create("Cerulean").isSuccess)
        val viewModel = CreateClanDetailsViewModel(CreateClanDetailsViewModel.Params(berlin), clans, ClanAnalytics(analytics), ErrorReporter(), LogDispatcher())

        // The second name differs from the first only in letter case. The test expects the handler
        // to report this result on `nameError` and to leave `existsError` unset.
        ProcessClanCreateResultHandler(viewModel).invoke(create("cerulean"))

        assertNotNull(viewModel.nameError.value)
        assertNull(viewModel.existsError.value)
    }

    /**
     * An empty observer keeps `observableResponse` active. The model goes into the store under
     * "info", and a second put under the same key would replace and clear the earlier one.
     */
    private fun clanInfo(clanId: String) = ClanInfoViewModel(clanId, ClanInfoViewModel.NavigationSource.TextSearch, clans, ClanAnalytics(analytics),
        ErrorReporter(), FeatureFlags(remoteConfig, PackageChecker(context)), authManager, LogDispatcher()).also { it.observableResponse.observe { }; viewModels.put("info", it) }

    @Test
    fun aClanOpensWithItsNameAndItsCreatorAsMember() {
        signUp("brock")
        val viewModel = clanInfo(create("Pewter Rocks").id!!)

        // The name arrives asynchronously, hence the await. Membership is then read directly,
        // because it is expected to be set by the same response.
        assertEquals("Pewter Rocks", await { viewModel.clanName.value })
        assertEquals(true, viewModel.isCurrentUserMember.value)
    }

    @Test
    fun aJoinRequestAcceptedByTheAdminMakesTheTrainerAMember() {
        signUp("ash")
        signUp("misty")
        // Misty creates the clan, so the request must be approved from her account. Ash then asks
        // to join with an empty code, and Misty logs back in to open the clan.
        val clan = create("Cerulean").id!!
        login("ash")
        assertTrue(JoinClanCall(repository, clan, "")().isSuccess)
        login("misty")
        val viewModel = clanInfo(clan)

        // `singleOrNull` keeps the await going until exactly one pending request is listed.
        val request = await { viewModel.joinRequests.value?.singleOrNull() }!!
        viewModel.clanJoinRequestItemViewModelFactory().onApprove(request)

        // `takeIf { it.size == 2 }` waits out the reload until both members are listed. The set
        // comparison ignores their order.
        assertEquals(setOf("misty", "ash"), await { viewModel.members.value?.map { it.username }?.toSet()?.takeIf { it.size == 2 } })
    }

    // The header's join and withdraw buttons (ClanInfoBinding6): join leaves a pending request, withdraw takes it back.
    @Test
    fun theJoinButtonSendsARequestThatTheWithdrawButtonTakesBack() {
        signUp("ash")
        signUp("misty")
        val clan = create("Cerulean").id!!
        login("ash")
        val viewModel = clanInfo(clan)
        assertEquals("Cerulean", await { viewModel.clanName.value })
        // The header layout is inflated with the app theme and bound directly, without a fragment.
        // Pending bindings run before the clicks so the buttons' handlers are attached.
        val binding = ClanInfoBinding6(null, LayoutInflater.from(android.view.ContextThemeWrapper(context, me.pokemate.R.style.AppTheme)).inflate(me.pokemate.R.layout.view_clan_info_header, null))
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()

        binding.primaryButton.performClick()
        // `takeIf { it }` holds the await until the pending flag turns true; the next await waits
        // for it to turn false.
        assertEquals(true, await { viewModel.isJoinPending.value?.takeIf { it } })

        binding.secondaryButton.performClick()
        assertEquals(false, await { viewModel.isJoinPending.value?.takeIf { !it } })
    }

    @Test
    fun theClanListViewModelShowsTheJoinedClanInsteadOfTheEmptyMessage() {
        signUp("erika")
        create("Celadon")
        // ClanPreviewPrefs here and in the other tests is backed by the same "clans"
        // SharedPreferences file.
        val viewModel = UserClanListViewModel(clans, ClanPreviewPrefs(SharedPreferencesStore(context.getSharedPreferences("clans", Context.MODE_PRIVATE))),
            authManager, LogDispatcher()).also { viewModels.put("list", it) }

        viewModel.observableResponse.observe { }
        viewModel.displayEmptyJoinedClansMessage.observe { }

        // Observers on both LiveData keep them active. The await passes only once the
        // empty-message flag reads false.
        assertEquals(false, await { viewModel.displayEmptyJoinedClansMessage.value?.takeIf { !it } })
    }

    /**
     * Fetches the clan synchronously to take its default channel id; any missing part throws
     * through `!!`. The model is stored under the clan id.
     */
    private fun channel(clanId: String) = ClanChannelViewModel(clanId, GetClanCall(repository, clanId)().clan!!.channelInfo!!.defaultChannel!!.channelId!!,
        clans, ClanPreviewPrefs(SharedPreferencesStore(context.getSharedPreferences("clans", Context.MODE_PRIVATE))), ClanAnalytics(analytics),
        TranslationManager(MlKitHelper(ErrorReporter()), LocaleInfo(), store), TranslationAnalytics(analytics), LocaleInfo(), AndroidDateFormatter(context),
        FeatureFlags(remoteConfig, PackageChecker(context)), authManager, LogDispatcher()).also { viewModels.put(clanId, it) }

    @Test
    fun aClanChannelShowsTheEmptyScreenUntilAMessageIsPosted() {
        signUp("dawn")
        val viewModel = channel(create("Twinleaf").id!!)
        viewModel.responseState.observe { }
        viewModel.error.observe { }

        // In a clan with no messages yet, the model is expected to report `error` true, with the
        // clan name already set.
        assertEquals(true, await { viewModel.error.value?.takeIf { it } })
        assertEquals("Twinleaf", viewModel.clanName.value)

        // The message is posted directly with PostTextMessageCall, not through the view model. So
        // `onRetry` is needed to reload before `contentVisible` turns true.
        assertTrue(PostTextMessageCall(repository, viewModel.channelId, "meet at the fountain")().isSuccess)
        viewModel.onRetry()

        assertEquals(true, await { viewModel.contentVisible.value?.takeIf { it } })
    }

    @Test
    fun theLastMessagesListTheJoinedClan() {
        signUp("gary")
        val clan = create("Viridian").id!!
        val viewModel = UserLastMessagesViewModel(false, ConversationManager(ConversationServices(service, requests), Triple(service, LogDispatcher(), requests)),
            ClanPreviewPrefs(SharedPreferencesStore(context.getSharedPreferences("clans", Context.MODE_PRIVATE))), FloatingWindowAnalytics(analytics),
            AndroidDateFormatter(context), FeatureFlags(remoteConfig, PackageChecker(context)), authManager, LogDispatcher()).also { viewModels.put("messages", it) }

        viewModel.observableResponse.observe { }

        // Each item is cast to UserJoinedClanItem; an item of another type throws
        // ClassCastException instead of failing the comparison.
        assertEquals(listOf(clan), await { viewModel.lastMessages.value?.map { (it as UserJoinedClanItem).id } })
    }

    // The location step hands the details step the chosen point with the slider's radius in kilometres, or no location at all.
    @Test
    fun theLocationStepPassesThePointAndTheRadiusInKilometres() {
        // The Enableable takes the place that LocationStatus fills in the next test, and here it
        // always reports not enabled.
        val viewModel = CreateClanLocationViewModel(ClanConfig(remoteConfig, LocaleInfo(), ErrorReporter()), ErrorReporter(), LocationAnalytics(analytics),
            PermissionAnalytics(analytics), AndroidDateFormatter(context), NotificationPermissions(context), object : Enableable { override fun isEnabled() = false }, LogDispatcher())
            .also { viewModels.put("location", it) }
        val chosen = mutableListOf<ClanLocation?>()
        // A hand-made owner held in RESUMED is what `events.bind` receives for the recording view.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        // Every proxied call returns null. Only `onClanLocationSet` is recorded, by its first
        // argument, so `chosen` lists the handed-over locations in call order.
        viewModel.events.bind(owner, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CreateClanLocationViewModel.CreateClanLocationView::class.java))
            { _, method, args -> if (method.name == "onClanLocationSet") chosen += args[0] as ClanLocation?; null } as CreateClanLocationViewModel.CreateClanLocationView)

        viewModel.radiusKm.value = 25f
        viewModel.onSetClanLocationButtonClicked()
        viewModel.onContinueWithoutLocationButtonClicked()
        // Waits until both clicks have delivered their location, the first a ClanLocation and the
        // second null.
        await { chosen.takeIf { it.size == 2 } }

        // Nothing moved the map, so the handed-over point is whatever `selectedCoordinateData`
        // held from the start. Its radius must be the slider's 25f read as 25.0.
        val start = viewModel.selectedCoordinateData.value!!
        assertEquals(listOf(ClanLocation(start.latitude, start.longitude, 25.0), null), chosen)
    }

    // The locate button (the click ClanLocationBinding inlines): without the location permission the view is only asked to
    // show loading (where it asks for the permission); with it, the device's last position is kept and the 30-second request runs.
    @Test
    fun theLocateButtonTakesTheLastPositionOnceLocationIsAllowed() {
        // LocationStatus(context) is used here, so the shadowed permission and provider settings
        // below affect what the view model sees.
        val viewModel = CreateClanLocationViewModel(ClanConfig(remoteConfig, LocaleInfo(), ErrorReporter()), ErrorReporter(), LocationAnalytics(analytics),
            PermissionAnalytics(analytics), AndroidDateFormatter(context), NotificationPermissions(context), LocationStatus(context), LogDispatcher())
            .also { viewModels.put("locate", it) }
        val calls = mutableListOf<String>()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        viewModel.events.bind(owner, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CreateClanLocationViewModel.CreateClanLocationView::class.java))
            { _, method, _ -> calls += method.name; null } as CreateClanLocationViewModel.CreateClanLocationView)
        // Its layout holds the map's FragmentContainerView, which inflates only inside a hosting activity: the views go in directly.
        val themed = ContextThemeWrapper(context, me.pokemate.R.style.AppTheme)
        // Built by hand in this order. `views[0]` serves both as the binding's root and as the
        // first entry of the array the constructor receives.
        val views = arrayOf<Any?>(ConstraintLayout(themed), IconButton(themed, null), TextView(themed), TextView(themed), Slider(themed), PrimaryButton(themed, Robolectric.buildAttributeSet().build()),
            TextButton(themed, null), ToolbarBindingImpl(null, LayoutInflater.from(themed).inflate(me.pokemate.R.layout.view_bound_toolbar_desc, null)))
        // The constructor is reached by reflection with `isAccessible` set, taking a null
        // DataBindingComponent.
        val binding = ClanLocationBinding::class.java.getDeclaredConstructor(DataBindingComponent::class.java, View::class.java, Array<Any>::class.java)
            .apply { isAccessible = true }.newInstance(null, views[0], views)
        binding.viewModel = viewModel
        binding.executePendingBindings()
        // The click target is the `ivAction` child inside the location IconButton, not the button
        // itself.
        val locate = binding.locationButton.findViewById<View>(me.pokemate.R.id.ivAction)!!

        locate.performClick()
        // Without the permission, only `showLoading` is expected on the view, and no location
        // request is created.
        assertNotNull(await { calls.takeIf { "showLoading" in it } })
        assertNull(viewModel.locationRequest)

        // Grants coarse location, enables GPS and sets Berlin as the last known GPS position
        // before the second click.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = context.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = berlin.latitude; longitude = berlin.longitude })
        locate.performClick()
        // Read without awaiting: the second click must set `lastLocation`, `locationRequest` and
        // `isLocating` before `performClick` returns.
        assertEquals(Coordinate(berlin.latitude, berlin.longitude), viewModel.lastLocation)
        assertNotNull(viewModel.locationRequest)
        assertEquals(true, viewModel.isLocating.value)
    }

    // A member's "Leave clan" (LeaveClanConfirmAction): the dialog's leave button sends clan/leave/{id}, and the clan opens
    // without the trainer as member.
    @Test
    fun theLeaveDialogsLeaveButtonLeavesTheClan() {
        signUp("ash")
        signUp("misty")
        val clan = create("Cerulean").id!!
        login("ash")
        // The join passes the code after the last '/' of the clan's share link, where the
        // join-request test passes an empty string. Here the test expects Ash to become a member
        // without any approval step.
        assertTrue(JoinClanCall(repository, clan, GetClanCall(repository, clan)().clan!!.shareLink!!.substringAfterLast('/'))().isSuccess)
        val viewModel = clanInfo(clan)
        assertEquals(true, await { viewModel.isCurrentUserMember.value?.takeIf { it } })
        val dialogs = mutableListOf<DialogDefinition>()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        // The proxy records only `showDialog` calls, keeping the DialogDefinition each one
        // carries.
        viewModel.events.bind(owner, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClanInfoViewModel.ViewEvents::class.java))
            { _, method, args -> if (method.name == "showDialog") dialogs += args[0] as DialogDefinition; null } as ClanInfoViewModel.ViewEvents)

        // The action gets a freshly fetched clan plus the view model. Its dialog's positive-button
        // callback is then invoked directly, as a tap would.
        viewModel.events.dispatchEvent(LeaveClanConfirmAction(GetClanCall(repository, clan)().clan!!, viewModel))
        await { dialogs.singleOrNull() }!!.onPositiveButtonClicked!!()

        // Waits until the server has received a request to the clan's leave path, then until
        // membership reads false.
        assertNotNull(await { server.lastRequestTo("clan/leave/$clan") })
        assertEquals(false, await { viewModel.isCurrentUserMember.value?.takeIf { !it } })
    }

    // "Your clans": a signed-in trainer's create button offers to create a clan, a signed-out one's asks to log in.
    @Test
    fun theCreateClanButtonAsksForLoginOnlyWhenSignedOut() {
        signUp("erika")
        // Resolved once against the context, so plain strings are compared below.
        val loginRequired = StringIds.loginRequired.desc().toString(context)
        val signedIn = UserClanListViewModel(clans, ClanPreviewPrefs(SharedPreferencesStore(context.getSharedPreferences("clans", Context.MODE_PRIVATE))),
            authManager, LogDispatcher()).also { viewModels.put("signedIn", it) }
        assertTrue(signedIn.createClanButtonText.value!!.toString(context) != loginRequired)

        // Clearing the user id signs out. The second view model is built after this, and its
        // button text must be the login-required string.
        authManager.saveUserId(null)
        val signedOut = UserClanListViewModel(clans, ClanPreviewPrefs(SharedPreferencesStore(context.getSharedPreferences("clans", Context.MODE_PRIVATE))),
            authManager, LogDispatcher()).also { viewModels.put("signedOut", it) }
        assertEquals(loginRequired, signedOut.createClanButtonText.value!!.toString(context))
    }
}
