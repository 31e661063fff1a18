/*
 * Runs the auto-join screen inside a floating window. It binds an AutoJoinViewModel's state to the
 * toolbar menu, to a list of reservation slot rows and to the window's badge, and turns the view
 * model's events into dialogs, toasts, sound, vibration or other floating windows. Picker windows
 * are opened through the service with a request code, and onActivityResult sends each code's
 * result back into the view model or into a stored callback. Screen broadcasts, registered on
 * attach and unregistered on pause, refresh the queue status or reset it to loading. Several
 * events are no-ops here, and the one-line overrides at the end forward to the fuller handlers
 * above them.
 */
package me.dravomex.raid.autojoin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import ads.AdUnit
import ads.AdUnit2
import alerts.buildDialog
import app.ui.common.showToast
import databinding.FragmentAutoJoinBinding
import databinding.ItemAutoJoinReservationSlotBinding
import databinding.ViewAutoJoinCoinAmountBinding
import databinding.ViewAutoJoinDeactivateBinding
import dev.icerock.moko.mvvm.livedata.flatMap
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.mvvm.utils.bindNotNull
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.plus
import alert.support.DialogDefinition
import alert.support.SelectorDefinition
import app.floating.FloatingWindowArgs
import app.floating.FloatingWindowFragmentDirection
import kotlinx.parcelize.Parcelize
import me.dravomex.raid.autojoin.AutoJoinMenuClickListener as CallbackDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.app.FeatureFlags
import me.dravomex.conversation.bridenor.floatingwindow.BrideNorFloatingWindowFragment
import me.dravomex.coupon.selector.floatingwindow.CouponSelectorFloatingWindowFragment
import me.dravomex.extensions.format
import me.dravomex.extensions.register
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import me.dravomex.pokemon.floatingwindow.AllPokemonSelectorFloatingWindowFragment
import me.dravomex.pokemon.floatingwindow.SuggestedPokemonSelectorFloatingWindowFragment
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidModule
import me.dravomex.raid.coordinator.RaidCoordinatorRoomFloatingWindowFragment
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import selectors.toProxySelector
import app.icons.StringIds
import app.selector.SelectorFloatingWindowFragment
import app.ui.style.toPrimaryColor
import subscription.createDialog
import app.ui2.BaseFloatingViewBindingFragment as BaseFloatingBindingFragment
import app.util.createAndShow
import app.util.dpToPixels
import app.util.setMessageText
import app.util.setNegativeButtonTextNoCallback
import app.util.setPositiveButtonText
import app.util.setPositiveButtonTextNoCallback
import app.util.setTitleText
import app.util.showAsOverlay

/**
 * Listens to both the view model's events and the additional-criteria events; onViewModelCreated
 * registers this instance for both, so no event arrives before that call.
 */
class AutoJoinFloatingWindowFragment(service: FloatingWindowService, private val args: Args) :
    BaseFloatingBindingFragment<FragmentAutoJoinBinding, AutoJoinViewModel>(service), AutoJoinViewModel.EventListener,
    AutoJoinAdditionalCriteriaViewModel.AutoJoinEvents {
    @LayoutRes
    override val layoutId = R.layout.fragment_auto_join

    @IdRes
    override val toolbarId = R.id.tbAutoJoin
    override val title = "auto_join_background"
    /**
     * The first argument is always true in this window; the second comes from the Args this window
     * was opened with.
     */
    override fun createViewModel() = RaidModule.createAutoJoinViewModel(
        true,
        args.shouldApplyVideoDiscount
    )

    /**
     * Reads the view model's current value on every access, so it follows later changes instead of
     * keeping the value seen at creation.
     */
    override val isAdsEnabled: Boolean
        get() = viewModel.adsEnabled.value

    /**
     * Unlocking the device refreshes the queue status, and turning the screen off resets the view
     * model to loading; onResume later looks for that Loading state to restart polling that did
     * not resume.
     */
    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_USER_PRESENT -> viewModel.refreshQueueStatus()
                Intent.ACTION_SCREEN_OFF -> viewModel.resetToLoading()
            }
        }
    }

    /**
     * Opens a room window for the given position, choosing the coordinator room when the feature
     * flag is on and the bridenor room otherwise. It uses openFragment, not show with a request
     * code, and onActivityResult has no branch for this window.
     */
    override fun showPositionError(position: Int) {
        val fragmentDirection =
            if (featureFlags.isRaidCoordinatorEnabled)
                FloatingWindowFragmentDirection(
                    "raid_coordinator",
                    RaidCoordinatorRoomFloatingWindowFragment.Args(position)
                )
            else
                FloatingWindowFragmentDirection(
                    "raid_room",
                    BrideNorFloatingWindowFragment.Args(position)
                )
        service.openFragment(fragmentDirection, null, 2)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Each of these three values only changes which toolbar items are visible, so all three
        // simply rerun setupMenu; bindNotNull skips null emissions.
        viewModel.statusText.bindNotNull(service) {
            setupMenu()
        }
        viewModel.displayQueue.bindNotNull(service) {
            setupMenu()
        }
        viewModel.displayCoinAmount.bindNotNull(service) {
            setupMenu()
        }

        // With no context the slot list is never bound. Each emission rebuilds every row: the
        // container is cleared, then one row is inflated per slot view model with a 4dp top
        // margin, and a null list leaves the container empty.
        context?.let { context ->
            viewModel.reservationSlots.bind(service) { list ->
                with(binding) {
                    content.reservationSlotContainer.removeAllViews()
                    list?.forEach { vm ->
                        val itemView =
                            ItemAutoJoinReservationSlotBinding.inflate(LayoutInflater.from(context)).apply {
                                viewModel = vm
                                // Without a lifecycle owner the row's data-binding expressions
                                // would not observe the slot view model's LiveData.
                                lifecycleOwner = service
                            }
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = 4.dpToPixels(context)
                        }
                        content.reservationSlotContainer.addView(itemView.root, layoutParams)
                    }
                }
            }
        }
    }

    /**
     * The menu must be inflated here, before setupMenu looks up its items by id; clicks go through
     * a dispatcher wrapping this fragment.
     */
    override fun findToolbar() {
        super.findToolbar()
        toolbar.inflateMenu(R.menu.menu_auto_join_filter)
        toolbar.setOnMenuItemClickListener(CallbackDispatcher(this))
    }

    /**
     * Runs again on every status, queue or coin change. getBinding returns the binding already
     * attached to an action view, and bind is used only the first time, so repeated calls reuse
     * one binding per item.
     */
    override fun setupMenu() {
        toolbar.menu.run {
            findItem(R.id.coinAmount).apply {
                isVisible = viewModel.displayCoinAmount.value
            }.actionView?.let { v ->
                (DataBindingUtil.getBinding<ViewAutoJoinCoinAmountBinding>(v)
                    ?: ViewAutoJoinCoinAmountBinding.bind(v)).run {
                    viewModel = this@AutoJoinFloatingWindowFragment.viewModel
                    // the item's values are LiveData: they show as they load
                    lifecycleOwner = service
                }
            }
            findItem(R.id.deactivate).apply {
                isVisible = viewModel.displayQueue.value
            }.actionView?.let { v ->
                (DataBindingUtil.getBinding<ViewAutoJoinDeactivateBinding>(v)
                    ?: ViewAutoJoinDeactivateBinding.bind(v)).run {
                    viewModel = this@AutoJoinFloatingWindowFragment.viewModel
                    // the item's values are LiveData: they show as they load
                    lifecycleOwner = service
                }
            }
        }
    }

    /**
     * With no context nothing is shown and the definition is dropped.
     */
    override fun showDialog(dialogDefinition: DialogDefinition) {
        context?.let {
            dialogDefinition.buildDialog(it).createAndShow()
        }
    }

    override fun showStatusText(text: StringDesc) {
        text.showToast(service.themedContext)
    }

    /**
     * Holds only the latest caller's callback: a second showSelector before the first result
     * replaces it, and the request-code-5 result goes to whichever is stored then. The code does
     * not clear it after invoking it.
     */
    var selectorCallback: ((Parcelable?) -> Unit)? = null

    override fun showSelector(definition: SelectorDefinition, callback: (Parcelable?) -> Unit) {
        selectorCallback = callback

        val fragmentDirection = FloatingWindowFragmentDirection(
            "selector",
            SelectorFloatingWindowFragment.SelectorArgs(
                "selector",
                definition.toProxySelector(service)
            )
        )
        // Request code 5 pairs with the onActivityResult branch that reads the "selector" key and
        // hands it to selectorCallback.
        service.show(fragmentDirection, 5)
    }

    override fun showQueueScreen() {
        // no-op
    }

    override fun showReservationDetail(pokemon: ScheduledPokemonItem, slot: ReservationSlotItem) {
        // no-op
    }

    /**
     * Both are fetched once when the fragment is constructed; showSlotState and showPositionError
     * read them later.
     */
    private val raidConfig: RaidConfig = RaidModule.getRaidConfig()
    private val featureFlags: FeatureFlags = ConfigModule.getFeatureFlags()

    /**
     * The suggested selector opens only when suggested is true and the remote config entry
     * "suggested_pokemon_list" is not empty; otherwise the full selector opens with an empty
     * preselection. For example, openPokemonSelector calls this with (5, true), so it reaches the
     * suggested selector for position 5 only if that entry has content. Request code 24 pairs with
     * the branch in onActivityResult that calls setQueuePositions.
     */
    override fun showSlotState(position: Int, suggested: Boolean) {
        val fragmentDirection = if (suggested && raidConfig.remoteConfig
                .getString("suggested_pokemon_list") != ""
        ) {
            FloatingWindowFragmentDirection(
                "suggested_pokemon_selector",
                SuggestedPokemonSelectorFloatingWindowFragment.Args(position)
            )
        } else {
            FloatingWindowFragmentDirection(
                "all_pokemon_selector",
                AllPokemonSelectorFloatingWindowFragment.Args(position, emptyList())
            )
        }
        service.show(
            fragmentDirection,
            24
        )
    }

    override fun showErrorDialog() {
        // no-op
    }

    override fun showDeactivateDialog() {
        // no-op
    }

    override fun showCoinPurchase() {
        // no-op
    }

    /**
     * Request code 6 pairs with the onActivityResult branch that writes the chosen coupons into
     * the additional-criteria view model.
     */
    override fun showCouponSelector(selectedCoupons: List<Coupon>, type: Coupon.Type) {
        val fragmentDirection = FloatingWindowFragmentDirection(
            "coupon_selector",
            CouponSelectorFloatingWindowFragment.Args(type, selectedCoupons)
        )
        service.show(fragmentDirection, 6)
    }

    /**
     * Only the positive button deactivates; the negative button just closes the dialog.
     */
    override fun displayDeactivateConfirmationDialog() {
        context?.let {
            AlertDialog.Builder(it)
                .setTitleText(StringIds.deactivateConfirmationTitle.desc())
                .setMessageText(StringIds.deactivateConfirmationMessage.desc())
                .setPositiveButtonText(StringIds.deactivate.desc()) {
                    viewModel.deactivateAutoJoin()
                }
                .setNegativeButtonTextNoCallback(StringIds.cancel.desc())
                .createAndShow()
        }
    }

    override fun showSubscriptionUnavailable() {
        // no-op
    }

    /**
     * The dialog is built with the service as well as the context and is shown as an overlay
     * rather than through an activity.
     */
    override fun showSubscriptionIntro(model: SubscriptionIntroductionDialogViewModel) {
        context?.let {
            createDialog(it, service, model)
                .showAsOverlay()
        }
    }

    override fun showPurchaseError() {
        // no-op
    }

    /**
     * Plays the default alarm ringtone on the alarm stream and stops it after delayMillis;
     * playSound calls this with 5000 ms. Handler() binds to the calling thread's Looper, so this
     * must run on a thread that has one. Any exception is printed and swallowed, so a failed sound
     * does not reach the caller.
     */
    override fun showTimer(delayMillis: Long) {
        context?.let {
            try {
                val notification =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                val r = RingtoneManager.getRingtone(it, notification)
                r.audioAttributes = AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_ALARM)
                    .build()
                r.play()
                Handler().postDelayed({ r.stop() }, delayMillis)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Vibrates once with the array as a waveform, since repeat index -1 means no repeat. Android
     * reads it as alternating off and on durations in ms, starting with a wait: [0, 200, 100, 200]
     * buzzes 200 ms, pauses 100 ms, then buzzes 200 ms. API 26 and up uses VibrationEffect; older
     * versions use the array overload. vibrate() forwards here.
     */
    override fun showDelayOptions(delays: LongArray) {
        context?.let {
            val vibrator = it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(delays, -1))
            } else {
                vibrator.vibrate(delays, -1)
            }
        }
    }

    override fun showMessage(sku: String) {
        // no-op
    }

    override fun showBackgroundPrompt() {
        // no-op
    }

    /**
     * Subscribing keeps coinResponseLiveData observed for the service's lifecycle.
     * positionFlows[0] assumes at least one position exists.
     */
    override fun onViewModelCreated() {
        viewModel.coinResponseLiveData.subscribe(service)
        viewModel.additionalCriteria.events.register(service, this)
        viewModel.events.register(service, this)
        // The badge shows the first position's text only while the queue is displayed
        viewModel.positionFlows[0].textFlow.flatMap { positionText ->
            viewModel.displayQueue.map { visible ->
                visible to positionText
            }
        }.bindNotNull(service) { (visible, text) ->
            val badgeText = text.takeIf { visible }
            // For example, with the queue shown and first-position text "3" the badge reads "3";
            // once the queue is hidden the badge is set to an empty text.
            if (badgeText != null) {
                service.badgeText.value = badgeText
            } else {
                service.badgeText.value = "".desc()
            }
        }
    }

    /**
     * The status is refreshed first, and the receiver is then registered on the context passed in
     * here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.refreshQueueStatus()
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        context.registerReceiver(screenReceiver, filter)
    }

    /**
     * Resets to loading and unregisters the receiver only if a context is still available.
     */
    override fun onPause() {
        super.onPause()
        viewModel.resetToLoading()
        context?.unregisterReceiver(screenReceiver)
    }

    override fun onResume() {
        viewModel.run {
            // The middle condition is true when pollDisposable is null or already disposed. So
            // polling is restarted, and the case reported, only in the background with no live
            // poll while still in Loading.
            if (isBackground && !(pollDisposable?.isDisposed == false) && stateLiveData.value == AutoJoinViewModel.State.Loading) {
                errorReporter.report(Error("Floating Window Auto Join polling didn't start automatically when screen is turned ON."))
                checkQueueStatus()
            }
        }
    }

    /**
     * Only resultCode 1 is acted on. For code 24 a missing list is passed on as null; for code 6 a
     * missing list becomes an empty list, which clears the selected coupons.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == 24 && resultCode == 1) {
            viewModel.setQueuePositions(data?.getParcelableArrayList("result_raid_pokemon_list"))
        } else if (requestCode == 5 && resultCode == 1) {
            val value = data?.getParcelable<Parcelable>("selector")
            selectorCallback?.invoke(value)
        } else if (requestCode == 6 && resultCode == 1) {
            val list = data?.getParcelableArrayList<Coupon>("result_coupon_list")
                ?: emptyList()
            viewModel.additionalCriteria.selectedCoupons.value = list
        }
    }

    override fun showRewardedAd(ad: AdUnit2) {
        // no-op
    }

    /**
     * The message joins two strings with a space, each formatted with the primary colour text;
     * both are rendered to plain strings with the context before the dialog gets them.
     */
    override fun showAdsDialog() {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(StringIds.adsDialogTitle.desc().toString(it))
                .setMessage(
                    (StringIds.adsDialogMessage.format(StringIds.toPrimaryColor().desc())
                        .plus(" ".desc())
                        .plus(StringIds.dialogNote.format(StringIds.toPrimaryColor().desc()))).toString(it)
                )
                .setPositiveButtonTextNoCallback(StringIds.ok.desc())
                .createAndShow()
        }
    }

    /**
     * Same layout as showAdsDialog, but the first part of the message is used without formatting.
     */
    override fun dismissDialog() {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(StringIds.dismissDialogTitle.desc().toString(it))
                .setMessage(
                    (StringIds.dismissDialogMessage.desc()
                        .plus(" ".desc())
                        .plus(StringIds.dialogNote.format(StringIds.toPrimaryColor().desc()))).toString(it)
                )
                .setPositiveButtonTextNoCallback(StringIds.ok.desc())
                .createAndShow()
        }
    }

    override fun closeScreen() {
        // no-op
    }

    /**
     * A fixed value for every instance of this window.
     */
    override val analyticsScreen: AdUnit
        get() = AdUnit.QuaternaryAdUnit

    // The view model's and the criteria screen's events, handed to the window's own forms above
    override fun moveToBackground() = service.collapse()

    /**
     * Vibration patterns from the criteria events use the same one-shot waveform path as
     * showDelayOptions.
     */
    override fun vibrate(pattern: LongArray) = showDelayOptions(pattern)

    /**
     * The delay is ignored and the status is refreshed at once.
     */
    override fun scheduleQueueCheck(delay: Long) = viewModel.refreshQueueStatus()

    override fun showLocationRequired() = showErrorDialog()

    /**
     * The position is ignored; every call plays the alarm for a fixed 5000 ms.
     */
    override fun playSound(position: Int) = showTimer(5000L)

    override fun openCoinShop() = showCoinPurchase()

    override fun showDeactivateConfirmation() = displayDeactivateConfirmationDialog()

    override fun showRegionNotAllowed() = showErrorDialog()

    override fun showAd() = refreshAd()

    override fun showError(message: StringDesc) = showStatusText(message)

    override fun showQueuePositionWarning() = showBackgroundPrompt()

    override fun close() = closeScreen()

    override fun showSubscriptionIntroduction(viewModel: SubscriptionIntroductionDialogViewModel) = showSubscriptionIntro(viewModel)

    override fun openReservation(pokemon: ScheduledPokemonItem, slot: ReservationSlotItem) = showReservationDetail(pokemon, slot)

    override fun showContinueOnBackgroundDialog() = showBackgroundPrompt()

    /**
     * Both arguments are ignored, and the coin purchase handler it calls is a no-op.
     */
    override fun showInsufficientCoinDialog(requiredCoins: Int, canWatchVideo: Boolean) = showCoinPurchase()

    /**
     * Always targets position 5 and asks for the suggested list, so the remote config check in
     * showSlotState decides which selector opens.
     */
    override fun openPokemonSelector() = showSlotState(5, true)

    override fun showMessage(message: StringDesc) = showStatusText(message)

    override fun showAlertDialog(dialogData: DialogDefinition) = showDialog(dialogData)

    /**
     * The selector result may be null; a null selection never reaches onSelected.
     */
    override fun showOptionsPicker(pickerData: SelectorDefinition, onSelected: (Parcelable) -> Unit) =
        showSelector(pickerData) { it?.let(onSelected) }

    override fun showSubscriptionIntroductionDialog(viewModel: SubscriptionIntroductionDialogViewModel) = showSubscriptionIntro(viewModel)

    override fun showVideoDiscountUnavailable() = showAdsDialog()

    override fun showRewardedVideo() = showErrorDialog()

    override fun showCouponPicker(coupons: List<Coupon>, type: Coupon.Type) = showCouponSelector(coupons, type)

    /**
     * The directions are ignored; it forwards to closeScreen, which does nothing here.
     */
    override fun navigateTo(screen: androidx.navigation.NavDirections) = closeScreen()

    /**
     * Parcelable so it can travel inside a FloatingWindowFragmentDirection; its only field feeds
     * createViewModel.
     */
    @Parcelize
    data class Args(val shouldApplyVideoDiscount: Boolean) : FloatingWindowArgs
}
