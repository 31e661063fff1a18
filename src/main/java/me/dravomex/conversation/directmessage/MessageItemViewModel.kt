/*
 * Binds one direct-message item to observable fields for a message row. bind() stores the item and
 * pushes its content, any stored translation, a formatted send time, a sender label and a
 * translatable flag into mutable live data, which the public read-only properties expose. Both
 * translation flags are mapped from the same translated text, so they always change together.
 */
package me.dravomex.conversation.directmessage

import auth.AuthManager
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.MessageItem
import alert.support.Bindable2
import alert.support.DateFormatting

public class MessageItemViewModel(
    private val dateUtils: DateFormatting,
    private val authManager: AuthManager,
    private val selfLabel: String?,
    private val otherLabel: String?,
    val onItemClick: ((MessageItem) -> Unit)?,
    val onItemLongClick: ((MessageItem) -> Unit)?,
    val onLinkClick: ((MessageItem) -> Unit)?,
    val onTranslateClick: (() -> Unit)?,
    private val translatedMessages: Map<Long, String>,
    val onRetryClick: ((MessageItem) -> Unit)?,
    private val featureFlags: FeatureFlags,
) : Bindable2<Any> {

    var currentItem: MessageItem? = null

    private val mutableContent = MutableLiveData<String?>(null)
    public val content: LiveData<String?> = mutableContent

    val mutableTranslatedContent = MutableLiveData<String?>(null)
    public val displayTranslatedMessageContent: LiveData<Boolean> = mutableTranslatedContent.map {
        !it.isNullOrBlank()
    }
    public val displayGoogleTranslateAttribution: LiveData<Boolean> =
        mutableTranslatedContent.map {
            !it.isNullOrBlank()
        }

    private val mutableSenderLabel = MutableLiveData<String?>(null)
    public val senderLabel: LiveData<String?> = mutableSenderLabel

    private val mutableTimestamp = MutableLiveData<String?>(null)
    public val timestamp: LiveData<String?> = mutableTimestamp

    private val mutableIsTranslatable = MutableLiveData<Boolean>(false)
    public val isTranslatable: LiveData<Boolean> = mutableIsTranslatable

    override fun bind(value: Any?) {
        // A non-null value that is not a MessageItem throws ClassCastException here. A null value
        // leaves content, translation and timestamp null and the translatable flag false.
        val item = value as MessageItem?
        currentItem = item
        mutableContent.value = item?.messageContent
        mutableTranslatedContent.value = translatedMessages[item?.id]
        // Prefer the epoch timestamp (in seconds); fall back to the date string
        val timestampSeconds = currentItem?.sendDateTimestampSeconds
        // Seconds are widened to Long and multiplied by 1000 for the formatter, so 1700000000
        // becomes 1700000000000 ms. Without seconds, the sendDate string is localized instead;
        // with neither, the timestamp stays null.
        val formattedTimestamp = timestampSeconds?.let { dateUtils.formatDateTime(it.toLong() * 1000) }
            ?: currentItem?.sendDate?.let { dateUtils.localizeHttpDate(it) }
        mutableTimestamp.value = formattedTimestamp
        // Only a sender id equal to the signed-in user's id gets selfLabel; every other sender
        // gets otherLabel.
        mutableSenderLabel.value = if (item?.senderId == authManager.currentUserId()) selfLabel else otherLabel
        // A null subscription flag counts as not translatable.
        mutableIsTranslatable.value = currentItem?.isSubscribed == true
    }
}
