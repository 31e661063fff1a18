package me.dravomex.coin.history

import alert.support.AndroidDateFormatter
import alert.support.SelectorDefinition
import alert.support.StringResourceMapper
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import backend.BackendServer
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.auth.AuthModule
import me.dravomex.coin.CoinModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.network.model.TransactionHistoryResponse
import me.dravomex.network.model.TransactionItem
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import refund.RefundAnalytics

/** A transaction the server offers no refund reasons for (a reward, not a spend) ends the refund flow at once, unchanged. */
@RunWith(RobolectricTestRunner::class)
class RequestRefundTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    @Test
    fun aRewardCannotBeRefundedAndTheFlowEndsWithItUnchanged() {
        val service = NetworkFactory.createTradeService()
        val register = RegisterRequest("brock@c.e", "pw", "brock", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        AuthModule.authManager.saveUserId(service.requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        service.request(HttpMethod.Get, "user/reward/claim", BaseResponse.serializer(), null)
        val reward = service.request(HttpMethod.Get, "transaction/history", TransactionHistoryResponse.serializer(), null).transactions!!.single()

        val model = RequestRefundViewModel(reward, CoinModule.getCoinManager(), AndroidDateFormatter(context), MetadataModule.createTextHelper(),
            StringResourceMapper(), RefundAnalytics(CompositeAnalyticsService(emptyList())), AuthModule.authManager, LogDispatcher())
        val completed = mutableListOf<TransactionItem>()
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        model.eventsDispatcher.bind(owner, object : RequestRefundViewModel.RequestRefundViewModelListener {
            override fun onRefundCompleted(updatedTransactionItem: TransactionItem) { completed += updatedTransactionItem }
            override fun showMessage(message: StringDesc) {}
            override fun dismissSelection() {}
            override fun showReasonPicker(stringResolver: SelectorDefinition, onReasonSelected: (Parcelable) -> Unit) {}
        })
        val keep = Observer<Any?> { }
        model.observableResponse.liveData.observeForever(keep)
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (completed.isEmpty()) Thread.sleep(20) }

        assertEquals(reward, completed.first())
        assertEquals(null, model.refundOptions.value)
        model.observableResponse.liveData.removeObserver(keep)
        model.onCleared()
    }
}
