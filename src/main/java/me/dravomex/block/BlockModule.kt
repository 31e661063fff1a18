/*
 * Supplies one lazily built BlockManager, made on first access from a new repository and the
 * shared conversation manager. It also builds a captcha analytics object that reports to both
 * Firebase and Flurry through a composite service.
 */
package me.dravomex.block

import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import app.dialog.BlockRepository
import app.dialog.CaptchaAnalytics
import me.dravomex.conversation.ConversationModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import network.NetworkFactory

object BlockModule {
    val blockManager: BlockManager by lazy {
        BlockManager(
            BlockRepository(NetworkFactory.createTradeService(), NetworkFactory.createRequestManager()),
            ConversationModule.getConversationManager()
        )
    }

    /**
     * Each call builds a new CaptchaAnalytics and a new Flurry service. Nothing is cached here.
     */
    fun createModule() = CaptchaAnalytics(
        CompositeAnalyticsService(
            listOf<AnalyticsService>(
                MPFirebaseMultiPlatformModule.analytics,
                FlurryAnalytics()
            )
        )
    )
}
