package me.dravomex.conversation.bridenor.floatingwindow

import alert.support.Bindable2
import android.content.ActivityNotFoundException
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
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import app.core2.AppState
import app.icons.StringIds
import app.observable.StringResolver
import app.resource.Resource
import app.ui2.BindingRecyclerAdapter
import app.viewmodel.ScopedViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.App
import me.dravomex.conversation.bridenor.BrideNorViewModel
import me.dravomex.conversation.bridenor.CopyMessageClickedEvent
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.view.BaseFloatingWindowFragment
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
    override fun openPokemonGoStore() {
        try {
            openUrl("market://details?id=com.nianticlabs.pokemongo")
        } catch (e: ActivityNotFoundException) {
            showError()
        }
    }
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

/**
 * A floating list window: its layout on a white ground with the content layout in its vgContent, whose recyclerView
 * lists rows of [rowLayout]'s layouts whose view models [rowSource] makes; the view model, made on create, is bound to
 * both layouts (under their viewModel variable) and cleared as the window goes (a failure is recorded, not thrown).
 */
abstract class FloatingListWindow(service: FloatingWindowService) : BaseFloatingWindowFragment(service) {

    protected lateinit var windowModel: ScopedViewModel

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: ViewDataBinding

    lateinit var adapter: BindingRecyclerAdapter<Any, Bindable2<Any>>

    lateinit var recyclerView: RecyclerView

    @LayoutRes
    abstract fun getLayoutId(): Int

    @LayoutRes
    abstract fun getContentLayoutId(): Int

    abstract fun createViewModel(): ScopedViewModel

    @LayoutRes
    protected abstract fun rowLayout(item: Any): Int

    protected abstract fun rowSource(): () -> Any?

    override fun onCreate() {
        windowModel = createViewModel()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        adapter = BindingRecyclerAdapter(service, ::rowLayout, rowSource() as () -> Bindable2<Any>)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        binding.root.setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.white))
        val vgContent = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, getContentLayoutId(), vgContent, false)
        recyclerView = contentBinding.root.findViewById(R.id.recyclerView)!!
        recyclerView.adapter = adapter
        vgContent.addView(contentBinding.root)
        return binding.root
    }

    override fun markViewCreated() {
        super.markViewCreated()
        for (it in listOf(binding, contentBinding)) {
            it.setVariable(BR.viewModel, windowModel)
            it.lifecycleOwner = service
        }
    }

    override fun onDestroy() {
        try {
            windowModel.onCleared()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        super.onDestroy()
    }
}
