/*
 * Binds one joined room entry to observable fields for a list row: the tier icon, a badge label
 * with the gym name, the last message text and its time, and a countdown or closed label. Each
 * bind call sets every field again from the given info, so a reused view model does not keep
 * values from the previous room. The countdown subscription is added to the disposable container
 * passed in by the owner. On each rebind the previous subscription is removed from that container
 * and disposed, so only the latest room drives timerState.
 */
package me.dravomex.conversation.raidroomlist

import androidx.lifecycle.MutableLiveData
import alert.support.Bindable2
import alert.support.DateFormatting
import alert.support.StringResourceMapper
import com.badoo.reaktive.disposable.plusAssign
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import app.observable.ObservableData as d_2
import app.observable.MutableObservableData as f_2
import ui.text.e_2
import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format
import app.icons.StringIds
import com.badoo.reaktive.disposable.CompositeDisposable as a_2
import app.disposables.b_2
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler

class JoinedBrideNorItemViewModel(
    private val dateUtils: DateFormatting,
    private val disposeBy: a_2,
    val onClick: ((BrideNorInfo) -> Unit)?,
    private val textHelper: TextHelper,
    private val imageHelper: StringResourceMapper
) : Bindable2<BrideNorInfo> {
    var brideNorInfo: BrideNorInfo? = null
    /**
     * Countdown subscription from the latest bind; null when that bind started no timer.
     */
    private var disposable: b_2? = null

    private val iconRes = f_2<Int?>(null)
    val iconResData: d_2<Int?> = iconRes

    private val statusBadge = f_2<e_2?>(null)
    val statusBadgeData: d_2<e_2?> = statusBadge

    private val title = f_2<String?>(null)
    val titleData: d_2<String?> = title

    private val timeText = f_2<String?>(null)
    val timeTextData: d_2<String?> = timeText

    private val timerState = f_2<e_2?>(null)
    val timerStateData: d_2<e_2?> = timerState

    override fun bind(data: BrideNorInfo?) {
        brideNorInfo = data
        iconRes.setValue(imageHelper.raidTierDescription(data?.tier))
        // The room's tier is passed as the label's count.
        val pokemonLabel = textHelper.getPokemonLabel(
            dex = brideNorInfo?.dex,
            eventId = brideNorInfo?.eventId,
            variantId = brideNorInfo?.variantId,
            count = brideNorInfo?.tier
        )
        // The badge stays null when either the label or the data is null; a missing gymName
        // becomes an empty string.
        statusBadge.setValue(pokemonLabel?.let {
            data?.let { room ->
                StringIds.brideNorTitleFormat.format(pokemonLabel, room.gymName ?: "")
            }
        })
        title.setValue(data?.lastMessage?.messageContent)

        // Seconds are preferred and scaled to milliseconds (1700000000 becomes 1700000000000); the
        // HTTP date string is used only when this path yields null.
        val lastMessageDate = data?.lastMessage?.sendDateTs
            ?.toLong()
            ?.let { dateUtils.formatShortDateTime(it * 1000) }
            ?: data?.lastMessage?.sendDate?.let { dateUtils.localizeHttpDate(it) }
        timeText.setValue(lastMessageDate)

        // The old timer is removed and disposed before the isClosed check, so binding a closed
        // room also stops the previous countdown.
        disposable?.let { disposeBy.remove(it) }
        disposable?.dispose()

        // Only an explicit false counts as open; a null isClosed falls to the closed branch.
        if (brideNorInfo?.isClosed == false) {
            val activeUntilTime = brideNorInfo?.activeUntilTimestampSeconds?.let { it * 1000 }
                ?: brideNorInfo?.activeUntil?.let {
                    dateUtils.parseHttpDate(it)
                }

            (timerState.liveData as MutableLiveData<e_2?>).value = null
            // With no end time, disposable becomes null and timerState stays null.
            disposable = activeUntilTime?.let { eventTime ->
                // every callback except onNext stays at its default
                countDownTimer(
                        dateUtils.getCurrentTime(),
                        eventTime
                    ).observeOn(mainScheduler)
                    .subscribe(onNext = { timer: e_2 -> (timerState.liveData as MutableLiveData<e_2?>).value = timer })
                    .also { disposeBy += it }
            }
        } else {
            (timerState.liveData as MutableLiveData<e_2?>).value = StringIds.brideNorClosed.desc()
        }
    }
}
