/*
 * Checks how BaseStatefulDataViewModel turns each Resource state into its loading, error and
 * content flags and into the contents of its empty screen. A small ListViewModel subclass exposes
 * onStatefulDataChanged and counts onRetry calls. The states are fed one after another into a
 * single instance, so each step also shows that later states overwrite what earlier ones set. The
 * shared preferences store is used only to build the AuthManager.
 */
package me.dravomex.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.LogDispatcher
import app.resource.Resource
import app.store.SharedPreferencesStore
import auth.AuthManager
import dev.icerock.moko.resources.desc.desc
import me.dravomex.network.ConnectionError
import me.dravomex.network.ServerError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class StatefulDataViewModelTest {
    private val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE))

    /**
     * A list counts as empty only when it has no elements, which decides how ResourceLoaded is
     * shown.
     */
    private class ListViewModel(auth: AuthManager) : BaseStatefulDataViewModel<List<String>>(auth, LogDispatcher()) {
        override val tag = "ListViewModel"
        var retries = 0
        override fun isAuthRequired() = false
        override fun isEmptyResponse(response: List<String>) = response.isEmpty()
        override fun onRetry() { retries++ }
        override fun onAuthStateChanged() {}
        fun set(state: Resource<List<String>>) = onStatefulDataChanged(state)
        // The order is loading, error, contentVisible, so exactly one of the three is true at each
        // step below.
        fun flags() = listOf(loading.value, error.value, contentVisible.value)
    }

    @Test
    fun eachStateSetsTheFlagsAndTheEmptyScreen() {
        val viewModel = ListViewModel(AuthManager(store, null, null))
        val screen = viewModel.emptyScreenViewModel

        viewModel.set(Resource.ResourceLoading)
        assertEquals(listOf(true, false, false), viewModel.flags())

        // A connection error shows the no-network image and a retry label.
        viewModel.set(Resource.ResourceNetworkError(ConnectionError(IOException("offline"))))
        assertEquals(listOf(false, true, false), viewModel.flags())
        assertEquals(DrawableIds.noNetwork, screen.brideNorHeader.value)
        assertEquals(StringIds.retry.desc(), screen.rateInfo.value)
        // The empty screen's pending action calls onRetry, so the counter becomes 1.
        screen.pendingNavigation!!()
        assertEquals(1, viewModel.retries)

        // A server 500 switches to the warning image and the server-error text.
        viewModel.set(Resource.ResourceNetworkError(ServerError(500)))
        assertEquals(DrawableIds.idWarning, screen.brideNorHeader.value)
        assertEquals(StringIds.serverErrorMessage.desc(), screen.brideNorState.value)

        // A 429 clears the image and shows the rate-limit title, and its action still retries, so
        // the count reaches 2.
        viewModel.set(Resource.ResourceNetworkError(ServerError(429)))
        assertEquals(null, screen.brideNorHeader.value)
        assertEquals(StringIds.serverLimitedErrorTitle.desc(), screen.joinStatus.value)
        screen.pendingNavigation!!()
        assertEquals(2, viewModel.retries)

        // Loaded but empty is shown like an error, through the empty screen, not as content.
        viewModel.set(Resource.ResourceLoaded(emptyList()))
        assertEquals(listOf(false, true, false), viewModel.flags())

        viewModel.set(Resource.ResourceLoaded(listOf("a")))
        assertEquals(listOf(false, false, true), viewModel.flags())
    }
}
