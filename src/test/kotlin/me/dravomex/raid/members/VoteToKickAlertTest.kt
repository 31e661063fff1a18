/*
 * Builds the vote-to-kick alert for member "misty" on a themed context and shows it. It then
 * checks the alert's message text and that its negative button is hidden, and that one positive
 * click counts a single vote and closes the alert.
 */
package me.dravomex.raid.members

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoteToKickAlertTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)

    @Test
    fun theVoteNamesTheMemberAndOnlyConfirmingCastsIt() {
        var votes = 0
        val alert = context.createVoteToKickConfirmationAlert("misty") { votes++ }
        alert.show()

        assertEquals(context.getString(R.string.kickVoteMessage, "misty"), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(View.GONE, alert.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive click's callback and dismissal both run through the main looper, so it is
        // idled before the vote count and isShowing are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, votes)
        assertFalse(alert.isShowing)
    }
}
