/*
 * Holds one transaction in a MutableLiveData and derives every on-screen value from it with map,
 * so assigning a new item to transactionItem recomputes all labels and visibility flags at once.
 * Several flags are mapped from other derived values, such as displayPokemonName from pokemonName
 * and displayCancelButton from cancelButtonText, so they follow those values' nullity. The refund
 * button's click goes through onRefundRequestClicked to the Listener via an events dispatcher that
 * runs on the main looper.
 */
package me.dravomex.coin.history

import refund.RefundAnalytics
import viewmodel.BaseViewModel
import app.coin.ui.CoinStore
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import alert.support.DateFormatting
import alert.support.StringResourceMapper
import app.logging.Logger2
import me.dravomex.extensions.format
import me.dravomex.network.model.AutoJoinTransactionItem
import me.dravomex.network.model.TransactionItem
import me.dravomex.utils.TextHelper
import app.icons.StringIds
import app.observable.StringResolver
import app.ui.style.toPrimaryColor
import text.LocalizedText

class TransactionDetailViewModel(
    initialTransactionItem: TransactionItem,
    coinManager: CoinStore,
    refundAnalytics: RefundAnalytics,
    private val dateFormatter: DateFormatting,
    private val textHelper: TextHelper,
    private val iconResolver: StringResourceMapper,
    logger: Logger2
) : BaseViewModel(logger) {
    override val tag: String = "TransactionDetailViewModel"

    interface Listener {
        fun onRefundRequested()
    }

    val events: EventsDispatcher<Listener> = EventsDispatcher(createExecutorOnMainLooper())

    /**
     * Root value for all the mapped fields below; they recompute whenever this value is replaced.
     */
    @JvmField val transactionItem: MutableLiveData<TransactionItem> = MutableLiveData(initialTransactionItem)
    @JvmField val transactionTypeIcon: LiveData<Int?> = transactionItem.map { item ->
        iconResolver.transactionItemLabel(item)
    }

    @JvmField val transactionTypeText: LiveData<LocalizedText?> = transactionItem.map { item ->
        textHelper.getTransactionLabel(item)
    }

    // timestamps are in seconds, the formatter expects milliseconds
    @JvmField val transactionDateText: LiveData<String?> = transactionItem.map { item ->
        dateFormatter.formatShortDateTime((item.timestamp ?: 0L) * 1000)
    }

    /**
     * Uses the same seconds-to-milliseconds conversion as the transaction date, so expiresAt 1700
     * becomes 1,700,000 ms, and a null expiresAt becomes 0.
     */
    @JvmField val refundDateText: LiveData<String?> = transactionItem.map { item ->
        dateFormatter.formatShortDateTime((item.expiresAt ?: 0L) * 1000)
    }

    /**
     * Exact, case-sensitive match, so only a "refunded" status shows the refund date.
     */
    @JvmField val displayRefundDate: LiveData<Boolean?> = transactionItem.map { item ->
        item.description == "refunded"
    }

    /**
     * Only AutoJoinTransactionItem yields a name; missing extraInfo passes dex 0 and variant 0 to
     * getEventTag.
     */
    @JvmField val pokemonName: LiveData<LocalizedText?> = transactionItem.map { item ->
        if (item is AutoJoinTransactionItem) {
            textHelper.getEventTag(
                item.extraInfo?.dex ?: 0,
                item.extraInfo?.variant ?: 0
            )
        } else {
            null
        }
    }

    @JvmField val displayPokemonName: LiveData<Boolean?> = pokemonName.map { name ->
        name != null
    }

    /**
     * A null quantity is formatted as 0.
     */
    @JvmField val transactionAmount: LiveData<LocalizedText?> = transactionItem.map { item ->
        format(
            StringIds.coinAmountFormat,
            item.quantity ?: 0,
            StringResolver.resource(StringIds.toPrimaryColor())
        )
    }

    /**
     * Any description other than the three listed, including null, is shown as completed.
     */
    @JvmField val transactionStatus: LiveData<LocalizedText?> = transactionItem.map {
            item ->
        when(item.description) {
            "rejected" -> StringResolver.resource(StringIds.transactionRejected)
            "pending" -> StringResolver.resource(StringIds.transactionPending)
            "refunded" -> StringResolver.resource(StringIds.transactionRefunded)
            else -> StringResolver.resource(StringIds.transactionCompleted)
        }
    }

    /**
     * Maps every item to null, so displayTransactionAdditionalInfo is false for every item.
     */
    @JvmField val transactionAdditionalInfo: LiveData<LocalizedText?> = transactionItem.map { _ ->
        null
    }

    @JvmField val displayTransactionAdditionalInfo: LiveData<Boolean?> = transactionAdditionalInfo.map { name ->
        name != null
    }

    /**
     * A null refundable counts as false; for example, refundable true with description "pending"
     * still hides the button.
     */
    @JvmField val displayRefundButton: LiveData<Boolean?> = transactionItem.map { item ->
        (item.refundable ?: false) && item.description !in listOf("pending", "rejected", "refunded")
    }

    /**
     * Both paths return null, so displayCancelButton is false for every item.
     */
    @JvmField val cancelButtonText: LiveData<LocalizedText?> = transactionItem.map { item ->
        if(item !is AutoJoinTransactionItem) return@map null

        return@map null;
    }

    @JvmField val displayCancelButton: LiveData<Boolean?> = cancelButtonText.map { text ->
        text != null
    }

    /**
     * The Listener callback runs on the main looper through the dispatcher's executor.
     */
    fun onRefundRequestClicked() {
        events.dispatchEvent { onRefundRequested() }
    }
}
