/*
 * Drives an announcement banner from the stream of optional AnnouncementInformation values that
 * AnnouncementConfig emits. Each emission, delivered on the main scheduler, rewrites every
 * observable field the view binds to, and falls back to default colors when a value is absent. A
 * click sends the stored action URL to the view through the events dispatcher. Closing the banner
 * stores the current announcement's hash in preferences, which the visibility check then compares
 * against. onCleared disposes the subscription.
 */
package me.dravomex.raid.active.announcement

import analytics.core.AnalyticsService
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import app.logging.Logger2
import app.observable.MutableObservableData
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import app.store.PreferenceStore
import viewmodel.BaseViewModel
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher

class AnnouncementBannerViewModel(
    private val enabled: Boolean = true,
    private val storage: PreferenceStore,
    announcementConfig: AnnouncementConfig,
    val analytics: AnalyticsService,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag = "AnnouncementBannerViewModel"
    interface Events {
        fun openUrl(url: String)
    }
    /**
     * Assigned in init and disposed in onCleared, so the config stream stops writing into this
     * view model once it is cleared.
     */
    private val subscription: Disposable
    val events = EventsDispatcher<Events>(mainThreadExecutor())
    /**
     * Starts at the constructor's enabled flag, which only holds until the first emission
     * overwrites it.
     */
    val visible = MutableObservableData(enabled)
    val text = MutableObservableData<String?>(null)
    val textColor = MutableObservableData("#FFFFFF")
    val backgroundColor = MutableObservableData("#B00020")
    val actionButtonText = MutableObservableData<String?>(null)
    val actionButtonIconUrl = MutableObservableData<String?>(null)
    val actionEnabled = MutableObservableData(false)
    val hasIcon = MutableObservableData(false)
    val closable = MutableObservableData(false)
    /**
     * Set from the latest emission even when the button text is missing, so a click can still
     * dispatch a URL while actionEnabled is false.
     */
    var actionUrl: String? = null
        private set
    /**
     * Data-class hashCode of the latest announcement, built from all seven properties, so editing
     * any field normally yields a new hash.
     */
    private var announcementHash: Int? = null

    fun onAnnouncementClicked() {
        actionUrl?.let {
            events.dispatchEvent { openUrl(it) }
        }
    }

    fun onAnnouncementClosed() {
        // With no announcement received, or a null one, the elvis return skips the write; only one
        // hash is kept, so closing a newer banner replaces the older record.
        storage.putInt("last_closed_announcement_hash_code", announcementHash ?: return)
    }

    override fun onCleared() {
        subscription.dispose()
        super.onCleared()
    }

    init {
        // Example: enabled true, text "Sale", hash 42 and stored hash 42 give visible false.
        // actionEnabled needs both actionUrl and actionButtonText to be non-null.
        subscription = announcementConfig.observableInformation
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(onNext = {
                // An announcement the user already closed stays hidden until its content changes
                visible.value = enabled && it != null && it.announcementText != null && it.hashCode() != storage.getInt(
                    "last_closed_announcement_hash_code"
                )
                actionEnabled.value = it != null && it.actionUrl != null && it.actionButtonText != null
                closable.value = it?.closable ?: false
                text.value = it?.announcementText
                textColor.value = it?.textColor ?: "#FFFFFF"
                backgroundColor.value = it?.backgroundColor ?: "#B00020"
                actionButtonText.value = it?.actionButtonText
                actionButtonIconUrl.value = it?.actionButtonIconUrl
                hasIcon.value = it?.actionButtonIconUrl != null

                actionUrl = it?.actionUrl
                announcementHash = it?.hashCode()
            })
    }
}
