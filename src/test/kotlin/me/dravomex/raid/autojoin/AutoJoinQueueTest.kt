/*
 * Registers a user through the trade service and saves its id in the app-wide `AuthModule`. It
 * then drives a view model from `AutoJoinModule` through the states Filter, AdditionalCriteria,
 * Queue and back to Filter. Each step calls one view model action and then waits on
 * `stateLiveData` for the expected state.
 */
package me.dravomex.raid.autojoin

import android.os.Looper
import me.dravomex.auth.AuthModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.AutoJoinModule
import me.dravomex.screen.BackendTest
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pokemon.QueuePositionItem

@RunWith(RobolectricTestRunner::class)
class AutoJoinQueueTest : BackendTest() {
    /**
     * The wait runs up to 1000 rounds of idle and 20 ms sleep. The final `assertEquals` fails with
     * the state actually reached if the expected one never arrives.
     */
    private fun AutoJoinViewModel.await(state: AutoJoinViewModel.State) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (stateLiveData.value == state) return
            Thread.sleep(20)
        }
        assertEquals(state, stateLiveData.value)
    }

    @Test
    fun aGuestJoinsTheQueueWithTheChosenPokemonAndLeavesIt() {
        val register = RegisterRequest("misty@c.e", "pw", "misty", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        // The view model is created only after the user id is saved, so its calls run as this
        // user.
        val viewModel = AutoJoinModule.createAutoJoinViewModel(false, false)

        // not queued yet: the server's costs reach the criteria screen and the filter is shown
        viewModel.checkQueueStatus()
        viewModel.await(AutoJoinViewModel.State.Filter)
        assertEquals(1, viewModel.additionalCriteriaViewModel.baseCost.value)
        assertEquals(true, viewModel.additionalCriteriaViewModel.isGymTeamEnabled.value)

        // without coins the server refuses and the criteria screen comes back; the watched video makes it free
        viewModel.bindPokemonQueuePositions(listOf(QueuePositionItem(150, null, "Mewtwo")))
        viewModel.activateAutoJoin(viewModel.additionalCriteriaViewModel.buildResult())
        viewModel.await(AutoJoinViewModel.State.AdditionalCriteria)
        // Only the discount choice changes between the refused activation and the accepted one.
        viewModel.additionalCriteriaViewModel.isVideoDiscountSelected.value = true
        viewModel.activateAutoJoin(viewModel.additionalCriteriaViewModel.buildResult())
        viewModel.await(AutoJoinViewModel.State.Queue)

        // Leaving the queue returns the view model to the Filter state.
        viewModel.deactivateAutoJoin()
        viewModel.await(AutoJoinViewModel.State.Filter)
    }
}
