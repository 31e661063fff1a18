package me.dravomex.coupon

import alert.support.AndroidDateFormatter
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import me.dravomex.coupon.couponList.CouponListItemViewModel
import me.dravomex.network.model.Coupon
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A coupon list row names the calendar year of its coupon's expiry, also in the last days of December. */
@RunWith(RobolectricTestRunner::class)
class CouponExpiryYearTest {
    @Test
    fun aCouponThatExpiredOnTheThirtiethOfDecemberShowsThatYear() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val row = CouponListItemViewModel(AndroidDateFormatter(context)) {}
        // 30 Dec 2024, 12:00 UTC: a Monday in the week that holds 1 Jan 2025
        row.bind(Coupon(id = 1, expireDate = 1735560000L, amount = 10, type = Coupon.Type.Generic))
        val shown = row.timerText.value!!.toString(context)
        assertTrue(shown, shown.startsWith("Coupon expired at 30 Dec, 2024 "))
    }
}
