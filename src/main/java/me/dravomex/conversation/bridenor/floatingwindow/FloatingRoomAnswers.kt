package me.dravomex.conversation.bridenor.floatingwindow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.core2.AppState
import app.icons.StringIds
import app.observable.StringResolver
import app.resource.Resource
import app.viewmodel.ScopedViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.App
import me.dravomex.conversation.bridenor.BrideNorViewModel
import me.dravomex.conversation.bridenor.CopyMessageClickedEvent
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.view.FloatingWindowService
import me.pokemate.R

/**
 * The answers a floating room window gives to the room view model's events alike, whichever room
 * it shows (the raid room window's [BrideNorFloatingListWindow] and the coordinator's room window's
 * base): toasts for messages, the window's own events for screens, links opened over the window.
 */
interface FloatingRoomAnswers : BrideNorViewModel.BrideNorEvent {

    val roomModel: BrideNorViewModel

    fun showMessage(message: StringDesc)
    fun onMessageClicked(messageItem: BrideNorMessageItem)
    fun displayKickAlert(profileItem: BrideNorMemberItem)
    fun displayTranslateOnboardingDialog()
    fun displayBrideNorLeaveConfirmationScreen()
    fun displayBrideNorCloseConfirmationScreen()

    /** Starts the activity [intent] gives over the window, which collapses to its bubble. */
    fun startOverWindow(intent: (Context) -> Intent?)

    /** The window's message input (clInputContainer), if its layout has one. */
    fun inputContainer(): View?

    override fun showLeaveConfirmation() = displayBrideNorLeaveConfirmationScreen()
    override fun copyMessage(message: BrideNorMessageItem) = CopyMessageClickedEvent(message).invoke(this)
    override fun showCloseConfirmation() = displayBrideNorCloseConfirmationScreen()
    override fun showToast(message: StringDesc) = showMessage(message)
    override fun showError() = showMessage(StringResolver.resource(StringIds.errorGeneric))
    override fun showMessage(text: String) = showMessage(StringResolver.raw(text))

    /** The member as the loaded room lists it (only the id when the room does not list them). */
    override fun openProfile(userId: Int) = reportMember(
        (roomModel.observableBrideNor.value as? Resource.ResourceLoaded)?.value?.members?.firstOrNull { it.id == userId }
            ?: BrideNorMemberItem(id = userId)
    )

    /** The window has no sign-in screen: the app opens for it. */
    override fun openSignIn() = startOverWindow {
        it.packageManager.getLaunchIntentForPackage(it.packageName)?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override fun showInsufficientCoins() = showMessage(StringResolver.resource(StringIds.notEnoughCoins))
    override fun showTranslateOnboarding() = displayTranslateOnboardingDialog()
    override fun showMemberNotInRoom(member: BrideNorMemberItem) = showMessage(StringIds.voteKickMemberNotice.format(member.username ?: ""))
    override fun showVoteKickSent(member: BrideNorMemberItem) = showMessage(StringIds.voteKickMemberResult.format(member.username ?: ""))
    override fun showBoostSucceeded() = showMessage(StringResolver.resource(StringIds.moveUpOutcomeMessage))
    override fun openPokemonGoStore() = openUrl("market://details?id=com.nianticlabs.pokemongo")
    override fun showMessageOptions(message: BrideNorMessageItem, displayKick: Boolean, displayReport: Boolean) = onMessageClicked(message)
    override fun kickMember(member: BrideNorMemberItem) = displayKickAlert(member)

    /** Already a floating window. */
    override fun showAsFloatingWindow() {}
    override fun startFloatingWindow() {}

    /** Opened over the window, which collapses to its bubble. */
    override fun openUrl(url: String) = startOverWindow {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** The app's coin screen by its link, as the window's banner opens it. */
    override fun openCoinStore() {
        when (AppState.currentApp) {
            App.PokeZone -> openUrl("pokezone://user-coin")
            App.PriveZo -> openUrl("privezo://user-coin")
            App.PokeRaid -> openUrl("pokeraid://user-coin")
            App.PokeMate -> openUrl("pokemate://user-coin")
            App.PokeBattle -> {}
        }
    }

    override fun handleInput(input: String) = roomModel.mutableMessageInput.setValue(input)

    override fun hideInputField() {
        inputContainer()?.visibility = View.GONE
    }

    override fun showInputField() {
        inputContainer()?.visibility = View.VISIBLE
    }
}

/** [FloatingRoomAnswers.startOverWindow] for a window attached to [context] in [service]. */
fun startOverWindowIn(context: Context?, service: FloatingWindowService, intent: (Context) -> Intent?) {
    val ctx = context ?: return
    intent(ctx)?.let {
        ctx.startActivity(it)
        service.collapse()
    }
}

/** The views of a floating list window: its layout, the content layout in its vgContent, the content's list. */
class ListWindowViews(val binding: ViewDataBinding, val contentBinding: ViewDataBinding, val recyclerView: RecyclerView)

/**
 * Inflates [layoutId] on a white ground with [contentLayoutId] in its vgContent, whose recyclerView
 * shows [adapter].
 */
fun inflateListWindow(inflater: LayoutInflater, context: Context, @LayoutRes layoutId: Int, @LayoutRes contentLayoutId: Int,
                      adapter: RecyclerView.Adapter<*>): ListWindowViews {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
    binding.root.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
    val vgContent = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
    val contentBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, contentLayoutId, vgContent, false)
    val recyclerView = contentBinding.root.findViewById<RecyclerView>(R.id.recyclerView)!!
    recyclerView.adapter = adapter
    vgContent.addView(contentBinding.root)
    return ListWindowViews(binding, contentBinding, recyclerView)
}

/** Binds [model] to the layouts (62 is their viewModel variable), living as long as [owner]. */
fun bindWindowModel(model: ScopedViewModel, owner: LifecycleOwner, vararg bindings: ViewDataBinding) {
    for (it in bindings) {
        it.setVariable(62, model)
        it.lifecycleOwner = owner
    }
}

/** Clears the window's view model as the window goes; a failure is recorded, not thrown. */
fun clearWindowModel(model: ScopedViewModel) {
    try {
        model.onCleared()
    } catch (ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }
}
