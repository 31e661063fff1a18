package me.dravomex.conversation.bridenor.floatingwindow

import alert.support.Bindable2
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.core2.AppState
import app.icons.StringIds
import app.observable.ObservableData
import app.observable.StringResolver
import app.resource.Resource
import app.ui2.AnyStatefulDataViewModel
import app.ui2.BindingRecyclerAdapter
import app.viewmodel.ScopedViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.App
import me.dravomex.conversation.bridenor.BrideNorViewModel
import me.dravomex.conversation.bridenor.CopyMessageClickedEvent
import me.dravomex.extensions.format
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.network.model.CounterInformation
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.view.BaseFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import me.pokemate.R

/**
 * The floating list window in the form the raid room window is written against: no type
 * arguments, its layouts and sources as functions, `onViewCreated(view)` once the view is built.
 * The content layout goes into the layout's vgContent and its recyclerView shows the messages; the
 * view model is bound to both layouts. The room's view model speaks [BrideNorViewModel.BrideNorEvent];
 * each of its events is answered here by the window-form event the window implements (the same
 * answers the raid room screen gives, in a window: toasts for messages, windows for screens).
 */
abstract class BrideNorFloatingListWindow(service: FloatingWindowService) :
    BaseFloatingWindowFragment(service), BrideNorViewModel.BrideNorEvent {

    private lateinit var model: ScopedViewModel

    fun getViewModel(): ScopedViewModel = model

    private val roomViewModel: BrideNorViewModel get() = model as BrideNorViewModel

    protected lateinit var binding: ViewDataBinding

    lateinit var contentBinding: ViewDataBinding

    lateinit var adapter: BindingRecyclerAdapter<Any, Bindable2<Any>>

    lateinit var recyclerView: RecyclerView

    @LayoutRes
    abstract fun getLayoutId(): Int

    @LayoutRes
    abstract fun getContentLayoutId(): Int

    abstract fun createViewModel(): ScopedViewModel

    abstract fun createItemSource(model: AnyStatefulDataViewModel): () -> Any?

    abstract fun getItemsLiveData(model: AnyStatefulDataViewModel): ObservableData<*>

    @LayoutRes
    abstract fun getItemLayoutId(entry: Any): Int

    open fun onViewCreated(view: View) {}

    override fun onCreate() {
        model = createViewModel()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        binding.root.setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.white))
        val vgContent = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, getContentLayoutId(), vgContent, false)
        adapter = BindingRecyclerAdapter(service, ::getItemLayoutId,
            createItemSource(model as AnyStatefulDataViewModel) as () -> Bindable2<Any>)
        recyclerView = contentBinding.root.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.adapter = adapter
        vgContent.addView(contentBinding.root)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun markViewCreated() {
        super.markViewCreated()
        // 62 is the layouts' viewModel variable
        binding.setVariable(62, model)
        binding.lifecycleOwner = service
        contentBinding.setVariable(62, model)
        contentBinding.lifecycleOwner = service
        // The room and its info load while the window observes them, as on the raid room screen.
        subscribe(roomViewModel.observableBrideNor, service)
        subscribe(roomViewModel.observableBrideNorInfo, service)
        getItemsLiveData(model as AnyStatefulDataViewModel).liveData.observe(service) {
            adapter.submitList(it as List<Any>?)
        }
        onViewCreated(view)
    }

    override fun onDestroy() {
        try {
            model.onCleared()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        super.onDestroy()
    }

    // The window's own events.
    abstract fun onMessageClicked(messageItem: BrideNorMessageItem)
    abstract fun onMessageUpdated(messageItem: BrideNorMessageItem, wasAdded: Boolean, wasUpdated: Boolean)
    abstract fun copyMessage(stringDesc: StringDesc, message: String)
    abstract fun showMessage(stringDesc: StringDesc)
    abstract fun dismissDialog()
    abstract fun displayBrideNorLeaveConfirmationScreen()
    abstract fun showBrideNorInfo()
    abstract fun displayBrideNorCloseConfirmationScreen()
    abstract fun showMemberProfile(profileItem: BrideNorMemberItem)
    abstract fun displayKickAlert(profileItem: BrideNorMemberItem)
    abstract fun displayMoveUpConfirmationDialog(title: StringDesc, message: StringDesc, positiveButton: StringDesc, negativeButton: StringDesc)
    abstract fun showRateHost(brideNorRatingInfo: SanitizedBrideNorRatingInfo)
    abstract fun displayTranslateOnboardingDialog()
    abstract fun showBrideNorMembers(id: Int)
    abstract fun showCounterDetails(counterInformation: CounterInformation)
    abstract fun showSolvaTix(brideNorRatingInfo: SanitizedBrideNorRatingInfo)
    abstract fun openBrideNorList()
    abstract fun showText(text: String)
    abstract fun scrollToPosition(position: Int)
    abstract fun hideKeyboard()
    abstract fun scrollToBottom()
    abstract fun showKeyboard()

    // The view model's events, answered by the window's.
    override fun showLeaveConfirmation() = displayBrideNorLeaveConfirmationScreen()

    override fun showBoostConfirmation(title: StringDesc, message: StringDesc, positive: StringDesc, negative: StringDesc) =
        displayMoveUpConfirmationDialog(title, message, positive, negative)

    override fun copyMessage(message: BrideNorMessageItem) = CopyMessageClickedEvent(message).invoke(this)

    override fun showHostRating(info: SanitizedBrideNorRatingInfo) = showRateHost(info)

    override fun showCloseConfirmation() = displayBrideNorCloseConfirmationScreen()

    override fun showMemberRating(info: SanitizedBrideNorRatingInfo) = showSolvaTix(info)

    override fun showToast(message: StringDesc) = showMessage(message)

    override fun showError() = showMessage(StringResolver.resource(StringIds.errorGeneric))

    override fun showMessage(text: String) = showMessage(StringResolver.raw(text))

    override fun copyText(label: StringDesc, text: String) = copyMessage(label, text)

    /** The member as the loaded room lists it (only the id when the room does not list them). */
    override fun openProfile(userId: Int) = showMemberProfile(
        (roomViewModel.observableBrideNor.value as? Resource.ResourceLoaded)?.value?.members?.firstOrNull { it.id == userId }
            ?: BrideNorMemberItem(id = userId)
    )

    /** The window has no sign-in screen: the app opens for it. */
    override fun openSignIn() {
        val context = context ?: return
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            service.collapse()
        }
    }

    override fun showInsufficientCoins() = showMessage(StringResolver.resource(StringIds.notEnoughCoins))

    override fun showTranslateOnboarding() = displayTranslateOnboardingDialog()

    override fun showMemberNotInRoom(member: BrideNorMemberItem) = showMessage(StringIds.voteKickMemberNotice.format(member.username ?: ""))

    override fun showVoteKickSent(member: BrideNorMemberItem) = showMessage(StringIds.voteKickMemberResult.format(member.username ?: ""))

    override fun showBrideNorHint() = showBrideNorInfo()

    override fun openMembers(roomId: Int) = showBrideNorMembers(roomId)

    override fun showBoostSucceeded() = showMessage(StringResolver.resource(StringIds.moveUpOutcomeMessage))

    override fun openPokemonGoStore() = openUrl("market://details?id=com.nianticlabs.pokemongo")

    override fun showCounterInformation(info: CounterInformation) = showCounterDetails(info)

    override fun showMessageOptions(message: BrideNorMessageItem, displayKick: Boolean, displayReport: Boolean) = onMessageClicked(message)

    override fun reportMember(member: BrideNorMemberItem) = showMemberProfile(member)

    override fun kickMember(member: BrideNorMemberItem) = displayKickAlert(member)

    /** Already a floating window. */
    override fun showAsFloatingWindow() {
    }

    override fun startFloatingWindow() {
    }

    override fun updateMessage(message: BrideNorMessageItem) = onMessageUpdated(message, false, true)

    /** Opened over the window, which collapses to its bubble. */
    override fun openUrl(url: String) {
        val context = context ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        service.collapse()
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

    override fun handleInput(input: String) = roomViewModel.mutableMessageInput.setValue(input)

    override fun hideInputField() {
        view.findViewById<View>(R.id.clInputContainer)?.visibility = View.GONE
    }

    override fun showInputField() {
        view.findViewById<View>(R.id.clInputContainer)?.visibility = View.VISIBLE
    }
}
