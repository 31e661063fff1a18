package me.dravomex.elite

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.trade3.TradeSession
import com.google.android.material.textfield.TextInputLayout
import me.dravomex.design.PrimaryButton
import me.dravomex.elite.channel.GymChannelFragment
import me.dravomex.elite.info.TorbeTecFragment
import me.dravomex.screen.ScreenTest
import me.dravomex.screen.textTop
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Gym chat: a trainer joins another trainer's gym from its info screen (to_gym_info), lands in the gym channel and chats. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GymChatScreenTest : ScreenTest() {
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun send(screen: GymChannelFragment, text: String) {
        val input = screen.requireView().findViewById<TextInputLayout>(R.id.inputLayout)!!.editText!!
        // the field takes a message once the channel has answered (its first load, a sent message's reload): a send before is dropped
        assertTrue(run.await { input.isEnabled })
        input.setText(text)
        run.idle()
        screen.requireView().findViewById<View>(R.id.sendIcon)!!.performClick()
    }

    @Test
    fun aTrainerJoinsAGymFromItsInfoAndChatsWithTwoMessages() {
        val misty = TradeSession(NetworkFactory.createRequestManager(), run.otherTrainer("misty"))
        val created = CreateGymCall(misty, "https://gyms.example/g/1?ll=52.52,13.40", "Fountain Gym", "by the park")()
        val gym = created.gymId!!
        PostTextMessageToGymChannelCall(misty, created.channelId!!, "who is coming?")()
        run.signUp("ash")
        run.start()

        run.navigate(R.id.to_gym_info, bundleOf("gymId" to gym))
        assertTrue(run.await { run.screen is TorbeTecFragment && "Fountain Gym" in run.shownTexts() })
        find(run.screen.requireView(), PrimaryButton::class.java)!!.performClick()
        assertTrue(run.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(run.await { run.screen is GymChannelFragment })
        val screen = run.screen as GymChannelFragment
        send(screen, "raid at noon")
        assertTrue(run.await { "raid at noon" in run.shownTexts() })
        send(screen, "bring fire types")
        assertTrue(run.await { "bring fire types" in run.shownTexts() })
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(run.await { run.draw("gym-channel"); list.height > 0 })
        // in the order sent, the newest next to the input (the reversed list's position 0, at the bottom)
        assertTrue(list.textTop("raid at noon") < list.textTop("bring fire types"))
        assertEquals("bring fire types", screen.viewModel.messages.value!!.first().messagePayload!!.messageContent)

        // misty's row opens the translate link by its avatar tap; with no installed app to handle it, an error shows
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        list.findViewById<View>(R.id.msgAvatar)!!.performClick()
        assertTrue(run.await { ShadowToast.showedToast(run.activity.getString(R.string.errorGeneric)) })
        assertTrue(run.screen is GymChannelFragment)
    }
}
