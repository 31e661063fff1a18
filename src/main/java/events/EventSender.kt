package events

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/** Sends attribution events (by event token) to Adjust; kind tells the senders apart. */
class EventSender(val kind: Int) {
    fun trackEvent(token: String) {
        Adjust.trackEvent(AdjustEvent(token))
    }
}
