/*
 * A bindable view model for one message row: bind copies the fields of a message item into
 * observables exposed read-only, looks up a cached translation by message id, formats the
 * timestamp and sets the edit, delete, pin and kick flags. Translation requests go out through
 * requestTranslationAction to the caller's callback, and results come back through
 * onTranslationResultReceived, which applies them only to the item bound at that moment. The
 * constructor callbacks are how the row reports user actions to its owner.
 */
package me.dravomex.conversation.bridenor

import androidx.lifecycle.MutableLiveData

import alert.support.Bindable2 as Bindable
import alert.support.DateFormatting

import app.observable.MutableObservableData
import app.observable.ObservableData

import app.ui.BrideNorDefaults

import auth.AuthManager

import app.observable.map

import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.BrideNorMessageItem

import recognition.isKickMessage

import dev.icerock.moko.resources.desc.StringDesc as TextDescription

class BrideNorMessageItemViewModel(
    private val authManager: AuthManager,
    private val dateUtils: DateFormatting,
    private val onTranslationReceived: (Int, String?) -> Unit,
    val onItemAction: (BrideNorMessageItem, Boolean, Boolean) -> Unit,
    val onFirstAction: (BrideNorMessageItem) -> Unit,
    val onSecondAction: (BrideNorMessageItem) -> Unit,
    val onDismiss: () -> Unit,
    private val translatedMessages: Map<Int, String>,
    val onThirdAction: (BrideNorMessageItem) -> Unit,
    val onEditAction: ((BrideNorMessageItem) -> Unit)?,
    val onDeleteAction: ((BrideNorMessageItem) -> Unit)?,
    private val onTranslationShown: (BrideNorMessageItem) -> Unit,
    private val featureFlags: FeatureFlags
) : Bindable<BrideNorMessageItem> {
    private val _content = MutableObservableData<String?>(null)
    val content: ObservableData<String?> = _content

    private val _subtitle = MutableObservableData<String?>(null)
    val subtitle: ObservableData<String?> = _subtitle

    private val _translatedContent = MutableObservableData<String?>(null)
    /**
     * Exposes the mutable backing, so outside code can write the translated text directly.
     */
    val mutableTranslatedContent: MutableObservableData<String?> = _translatedContent

    var currentItem: BrideNorMessageItem? = null

    private val _isOwnMessage = MutableObservableData(false)
    val isOwnMessage: ObservableData<Boolean> = _isOwnMessage

    private val _hasEdit = MutableObservableData(false)
    val hasEdit: ObservableData<Boolean> = _hasEdit

    private val _hasDelete = MutableObservableData(false)
    val hasDelete: ObservableData<Boolean> = _hasDelete

    private val _statusIcon = MutableObservableData<TextDescription?>(null)
    val statusIcon: ObservableData<TextDescription?> = _statusIcon

    /**
     * Both this flag and the attribution flag come from the same text, so they are always equal: a
     * null, empty or whitespace-only translation hides both.
     */
    val displayTranslatedMessageContent = _translatedContent.map { it != null && !it.isBlank() }

    val displayGoogleTranslateAttribution = _translatedContent.map { it != null && !it.isBlank() }

    private val _timestamp = MutableObservableData<String?>(null)
    val timestamp: ObservableData<String?> = _timestamp

    private val _isPinned = MutableObservableData(false)
    val isPinned: ObservableData<Boolean> = _isPinned

    /**
     * Returns null without invoking the callback when no item is bound, and passes the sender's id
     * and name.
     */
    fun requestTranslationAction(): Unit? = currentItem?.let { onTranslationReceived(it.senderId, it.senderName) }

    fun onTranslationResultReceived(id: Int, message: String) {
        // A result for a different id is dropped, so a late reply that arrives after the row is
        // rebound does not overwrite the new message.
        if (id == currentItem?.id) {
            (_translatedContent.liveData as MutableLiveData<String?>).value = message
            currentItem?.let { onTranslationShown(it) }
        }
    }

    override fun bind(item: BrideNorMessageItem?) {
        currentItem = item
        _content.value = item?.senderName
        _subtitle.value = item?.messageContent
        _translatedContent.value = translatedMessages[item?.id]

        // sendDateTs is treated as seconds and scaled to milliseconds, so 1500 becomes 1500000.
        // When it is null, the sendDate string is localized instead. If both are missing, the
        // timestamp is null.
        val timestampValue = item?.sendDateTs?.let { dateUtils.formatShortDateTime(it * 1000L) } ?: item?.sendDate?.let { dateUtils.localizeHttpDate(it) }
        _timestamp.value = timestampValue

        // Kick messages not sent by the current user get flagged with the default status.
        val isForeignKickMessage = item != null && item.isKickMessage &&
            item.senderId != authManager.currentUserId()
        if (isForeignKickMessage) {
            _isOwnMessage.value = true
            _statusIcon.value = BrideNorDefaults.DefaultState
        } else {
            _isOwnMessage.value = false
        }

        // Whether edit and delete are offered depends only on which callbacks were supplied, not
        // on the item.
        _hasEdit.value = onEditAction != null
        _hasDelete.value = onDeleteAction != null

        // A null item or a null isSubscribed field counts as not pinned.
        _isPinned.value = item?.isSubscribed == true
    }
}
