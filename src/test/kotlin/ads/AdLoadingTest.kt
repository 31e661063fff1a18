/*
 * Checks the provider list AdProviderChooser gives for each load strategy, and the error that an
 * Admob banner load ends in under Robolectric.
 */
package ads

import ads2.AdmobBannerLoader
import ads2.AdmobLoaderContext
import androidx.test.core.app.ApplicationProvider
import app.logging2.ErrorReporter
import com.badoo.reaktive.single.subscribe
import me.dravomex.ads.config.AdLoadStrategy
import me.dravomex.ads.config.AdProvider
import me.dravomex.ads.config.WeightedAdProvider
import me.dravomex.ads.loader.AdLoadFailed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdLoadingTest {

    @Test
    fun providersFollowTheStrategy() {
        val chooser = AdProviderChooser(ErrorReporter())
        val waterfall = listOf(AdProvider.Max, AdProvider.Admob)
        // A waterfall comes back in the order it was given.
        assertEquals(waterfall, chooser.providersFor(AdLoadStrategy.Waterfall(waterfall)))

        // For weights 1, 3 and 2, order is not checked: only that each of the three providers
        // appears exactly once.
        val weighted = chooser.providersFor(AdLoadStrategy.Weighted(listOf(
            WeightedAdProvider(AdProvider.Admob, 1), WeightedAdProvider(AdProvider.Max, 3), WeightedAdProvider(AdProvider.Server, 2))))
        assertEquals(setOf(AdProvider.Admob, AdProvider.Max, AdProvider.Server), weighted.toSet())
        assertEquals(3, weighted.size)

        // With no strategy, the chooser answers a fixed list of four providers, with Firebase
        // last.
        assertEquals(listOf(AdProvider.Admob, AdProvider.Max, AdProvider.Server, AdProvider.Firebase), chooser.providersFor(null))
    }

    // With no ad network reachable, a banner load ends in AdLoadFailed, so the next provider is tried.
    @Test
    fun aBannerWithoutFillFailsWithAdLoadFailed() {
        var error: Throwable? = null
        // The assertion right after subscribe relies on the load failing before subscribe returns.
        AdmobBannerLoader(AdmobLoaderContext(ApplicationProvider.getApplicationContext()), "unit")
            .subscribe(onError = { error = it }, onSuccess = { })
        // assertSame: the failure must be the AdLoadFailed object itself.
        assertSame(AdLoadFailed, error)
    }
}
