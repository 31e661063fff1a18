/*
 * Binds one ChannelMessageItem into observable fields for a channel message row. bind copies the
 * sender, text, translation, time and edited values from the item into the mutable holders, each
 * exposed read-only under the matching name. updateTranslation later pushes a new translation, but
 * only when its id matches the item last bound. Callbacks and the translatedMessages map are fixed
 * at construction, so translatable and retryVisible depend on which callbacks were supplied, not
 * on the item.
 */
package app.clan.channel

import androidx.lifecycle.MutableLiveData
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.mapStringToVisibility
import me.dravomex.network.model.ChannelMessageItem
import app.observable.MutableObservableData
import app.observable.ObservableData
import alert.support.Bindable2
import alert.support.DateFormatting

class ChannelMessageViewModel(val dateUtils: DateFormatting,
                              val onClick: ((ChannelMessageItem) -> Unit)?,
                              val onLongClick: ((ChannelMessageItem, Boolean) -> Unit)?,
                              val onDelete: ((ChannelMessageItem) -> Unit)?,
                              val onCopy: ((ChannelMessageItem) -> Unit)?,
                              val onRetry: (() -> Unit)?,
                              val translatedMessages: Map<String, String>,
                              val onTranslate: ((ChannelMessageItem) -> Unit)?,
                              val onEdited: (ChannelMessageItem) -> Unit,
                              val featureFlags: FeatureFlags,) : Bindable2<Any> {

    /**
     * Item from the most recent bind; it is null before the first bind or after binding null, and
     * updateTranslation compares ids against it.
     */
    var currentItem: ChannelMessageItem? = null

    val senderNameMut = MutableObservableData<String?>(null)
    val senderName: ObservableData<String?> = senderNameMut

    val messageTextMut = MutableObservableData<String?>(null)
    val messageText: ObservableData<String?> = messageTextMut

    val translationMut = MutableObservableData<String?>(null)

    init {
        MutableLiveData<Boolean>().value = false
        LinkedHashMap<Any?, Any?>()
    }

    /** Shown when the row has a retry callback, as translatable follows the translate callback. */
    val retryVisible: ObservableData<Boolean> = MutableObservableData(onRetry != null)

    val translatableMut = MutableObservableData(false)
    val translatable: ObservableData<Boolean> = translatableMut
    val translation = translationMut.mapStringToVisibility()
    val translationText = translationMut.mapStringToVisibility()

    val editedMut = MutableObservableData(false)
    val edited: ObservableData<Boolean> = editedMut

    val timeMut = MutableObservableData<String?>(null)
    val time: ObservableData<String?> = timeMut

    override fun bind(data: Any?) {
        // This cast is unchecked, so null data clears every field and data of any other type
        // throws ClassCastException.
        val item = data as ChannelMessageItem?
        currentItem = item


        senderNameMut.setValue(item?.senderName)
        messageTextMut.setValue(item?.messagePayload?.messageContent)
        // Looks up a stored translation by item id; a missing id or a null item yields null.
        translationMut.setValue(translatedMessages[item?.id])
        timeMut.setValue(item?.sendDateTs?.let {
            // sendDateTs is multiplied by 1000 to get milliseconds before formatting, so a value
            // of 60 becomes 60000.
            dateUtils.formatShortDateTime(it.toLong() * 1000)
        })

        translatableMut.setValue(onTranslate != null)
        // True only when isSubscribed is true; a null item or a null flag gives false.
        editedMut.setValue(item?.isSubscribed == true)
    }

    fun updateTranslation(id : String, message: String) {
        // Translations for any other id are ignored. On a match the value is written straight to
        // the underlying live data, and then onEdited is called with the current item.
        if(id == currentItem?.id) {
            (translationMut.liveData as MutableLiveData<String?>).value = message
            currentItem?.let { onEdited(it) }
        }
    }
}
