/*
 * Binds a view model to a real incoming message row and checks what the views show. The row helper
 * builds a MessageItemViewModel with a map of translations already received, binds it to one
 * message and inflates the incoming message layout under the app theme. It then binds that layout
 * to the view model. The test compares the same message text with an empty map and with a map
 * holding its translation.
 */
package me.dravomex.conversation.directmessage

import alert.support.AndroidDateFormatter
import alert.support.PackageChecker
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.library.baseAdapters.BR
import androidx.test.core.app.ApplicationProvider
import app.databinding.MessageItemBindingImpl
import app.logging.LogDispatcher
import app.store.SharedPreferencesStore
import auth.AuthManager
import me.dravomex.app.FeatureFlags
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.network.model.MessageItem
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IncomingMessageRowTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This one store backs both the AuthManager and the remote config wrapper used by
     * FeatureFlags.
     */
    private val store = SharedPreferencesStore(context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE))

    // An item_message_incoming row bound to the message, with the translations already received.
    private fun row(item: MessageItem, translations: Map<Long, String>): MessageItemBindingImpl {
        // The translations map is keyed by message id as a Long, so message 7 finds key 7L.
        val viewModel = MessageItemViewModel(AndroidDateFormatter(context), AuthManager(store, null, null), "ash", "misty",
            null, null, null, null, translations, null, FeatureFlags(MPFirebaseRemoteConfig(LogDispatcher(), store), PackageChecker(context)))
        viewModel.bind(item)
        // The theme wrapper lets themed attributes in the layout resolve when it is inflated
        // outside an activity.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        return MessageItemBindingImpl(null, inflater.inflate(R.layout.item_message_incoming, null)).apply {
            setVariable(BR.viewModel, viewModel)
            // Without this call the bound values would only reach the views on the next frame, and
            // the assertions would read stale text and visibility.
            executePendingBindings()
        }
    }

    @Test
    fun anIncomingMessageShowsItsTextAndItsTranslationOnlyOnceOneArrived() {
        // No translation exists yet, so the indicator shows and the translated text stays gone.
        val untranslated = row(MessageItem(7, messageContent = "raid at noon?", senderId = 2, isSubscribed = true), emptyMap())
        assertEquals("raid at noon?", untranslated.tvMessage.text.toString())
        assertEquals(View.VISIBLE, untranslated.ivTranslationIndicator.visibility)
        assertEquals(View.GONE, untranslated.tvTranslatedMessage.visibility)

        // The same id with a translation present hides the indicator and shows the translated
        // text.
        val translated = row(MessageItem(7, messageContent = "raid at noon?", senderId = 2), mapOf(7L to "raid a mezzogiorno?"))
        assertEquals(View.GONE, translated.ivTranslationIndicator.visibility)
        assertEquals(View.VISIBLE, translated.tvTranslatedMessage.visibility)
        assertEquals("raid a mezzogiorno?", translated.tvTranslatedMessage.text.toString())
    }
}
