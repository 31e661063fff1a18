/*
 * Applies one queue-status response to the auto-join view model. A successful response with a last
 * room dispatches join events. A successful response that is still in the queue refreshes the five
 * position slots, the reservation slot list and the reservation status, then schedules the next
 * poll. Any other response sets the Filter or Error state and shows a dialog. All state lives on
 * the view model, such as notifiedFlags, positionLimits, the slot items and secondaryDisposable,
 * and it is changed in place between polls. Only the in-queue branch calls schedulePoll here; the
 * Error alert's OK button calls checkQueueStatus.
 */
package me.dravomex.raid.autojoin

import alert.support.DialogDefinition
import hb.n_2
import kotlin.math.max
import me.dravomex.extensions.format
import me.dravomex.extensions.joinStrings
import me.dravomex.network.model.CheckQueueResponse
import me.dravomex.utils.countDownTimer
import app.observable.g_2
import navigation.MemberListHelper
import reactive.doOnFinished
import reactive.subscribeSafely
import app.icons.DrawableIds
import app.icons.StringIds
import schedulers.applySchedulers
import strings.StringIdsHelper

class PollQueueResponseFunction(private val viewModel: AutoJoinViewModel) : (CheckQueueResponse) -> Unit {
    override fun invoke(p1: CheckQueueResponse) {
        // Checked first, so a successful response with a lastRoom takes the join path even when
        // inQueue is also true.
        if (p1.success && p1.lastRoom != null) {
            viewModel.autoJoinAnalytics.tracker.logEvent("pt_auto_join_success")
            viewModel.events.dispatchEvent {
                // The timer is requested only in the background, and the delay options only when
                // the named feature flag is enabled.
                if (viewModel.backgroundFlag.value) showTimer(5000L)
                if (viewModel.raidConfig.featureFlags.isEnabled(
                        "raid_auto_join_vibrate_phone_on_join_enabled"
                    )
                ) showDelayOptions(AutoJoinViewModel.AUTO_JOIN_DELAYS)
                showPositionError(p1.lastRoom!!)
            }
        } else if (p1.success && p1.inQueue == true) {
            // MemberListHelper is the comparator. A null positionList leaves this null, so each of
            // the five slots below is bound to null.
            val queuePositions = p1.positionList?.sortedWith(MemberListHelper())
            // Exactly five slots are refreshed, and indices past the list end bind null through
            // getOrNull. queuePositions, positionLimits and notifiedFlags must each hold at least
            // five entries.
            for (i in 0 until 5) {
                viewModel.queuePositions[i].bind(queuePositions?.getOrNull(i))
                val userCount = viewModel.queuePositions[i].item?.userCount
                if (userCount != null && userCount <= viewModel.positionLimits[i]) {
                    // notifiedFlags is set just below, so a slot's first crossing never requests a
                    // fast poll; only later crossings in the background do.
                    if (viewModel.backgroundFlag.value && viewModel.notifiedFlags[i]) {
                        viewModel.needsFastPoll = true
                    }
                    if (!viewModel.notifiedFlags[i]) {
                        viewModel.notifiedFlags[i] = true
                    }
                    // Next limit is taken from the queue counts below the current position, -1 when none is left
                    viewModel.positionLimits[i] = n_2.i0(viewModel.queueCounts.filter { it < userCount }) ?: -1
                }
            }
            // Captured before items are added, so the loops below know how many existed and how
            // far rebinding must reach.
            val currentSlots = viewModel.reservationSlotItems.size
            if (p1.reservationSchedule.isNullOrEmpty()) {
                viewModel.reservationSlotsData.f(null)
                viewModel.reservationSlotItems.clear()
            } else {
                viewModel.reservedStatus.f(null)
                viewModel.waitingStatus.f(null)
                val newSlotsQuantity = p1.reservationSchedule!!.size
                // Items only grow. For example, with 2 existing and 5 new, 3 are added and indices
                // 0 to 4 are bound. With 3 existing and 2 new, none are added and index 2 is bound
                // to null.
                if (newSlotsQuantity > currentSlots) {
                    for (i in 0 until newSlotsQuantity - currentSlots) {
                        viewModel.reservationSlotItems.add(
                            AutoJoinReservationSlotItemViewModel(
                                viewModel::onReservationSlotSelected,
                                viewModel.textHelper,
                                viewModel.navigator
                            )
                        )
                    }
                }
                for (i in 0 until max(newSlotsQuantity, currentSlots)) {
                    viewModel.reservationSlotItems[i].bind(p1.reservationSchedule!!.getOrNull(i))
                }
                // Selects the first item's data only when nothing is selected yet, so an existing
                // choice survives each poll.
                if (viewModel.selectedReservationSlot == null) {
                    viewModel.onReservationSlotSelected(viewModel.reservationSlotItems.getOrNull(0)?.item)
                }
                viewModel.reservationSlotsData.f(viewModel.reservationSlotItems)
            }
            val reservation = p1.reservation
            // A reservation overrides the slot list: the selection and the items just rebuilt
            // above are cleared.
            if (reservation != null) {
                viewModel.onReservationSlotSelected(null)
                viewModel.reservationSlotsData.f(null)
                viewModel.reservationSlotItems.clear()
                val now = viewModel.navigator.currentTimeMillis()
                // startDate is in seconds, so 1,000 becomes 1,000,000 ms. A null startDate becomes
                // 0, which takes the "now > millis" path for any positive now.
                val millis = (reservation.startDate ?: 0L) * 1000
                val pokemonName =
                    viewModel.textHelper.getPokemonName(reservation.dex, variant = reservation.variant) ?: ""
                if (now > millis) {
                    viewModel.waitingStatus.value = format(
                        StringIds.autoJoinCountdownFormat, pokemonName
                    )
                    viewModel.reservedStatus.f(null)
                } else {
                    viewModel.waitingStatus.f(null)
                    viewModel.reservedStatus.value = format(
                        StringIds.autoJoinReservedFormat, pokemonName
                    )
                    // The previous countdown is disposed first so only one timer writes timerText.
                    // When it finishes, the status switches to the same waiting text as a start
                    // time already past.
                    viewModel.secondaryDisposable?.dispose()
                    viewModel.secondaryDisposable = countDownTimer(now, millis).applySchedulers().doOnFinished {
                        viewModel.waitingStatus.value = format(
                            StringIds.autoJoinCountdownFormat, pokemonName
                        )
                        viewModel.reservedStatus.f(null)
                    }.subscribeSafely {
                        viewModel.timerText.value = it
                    }
                }
            } else {
                // Without a reservation, any running countdown is stopped and both status texts
                // are reset.
                viewModel.secondaryDisposable?.dispose()
                viewModel.reservedStatus.f(null)
                viewModel.waitingStatus.f(null)
            }
            // Set by the position loop. It produces one 2-second timer event and is then reset, so
            // it fires at most once per response.
            if (viewModel.needsFastPoll) {
                viewModel.events.dispatchEvent {
                    showTimer(2000)
                }
                viewModel.needsFastPoll = false
            }
            // Uses the server's refreshFrequencyMs, or 5000 ms when it is absent.
            viewModel.schedulePoll(p1.refreshFrequencyMs ?: 5000L)
        } else {
            // Also reached by a successful response with no lastRoom and inQueue not true, which
            // falls to the Error branch.
            val resultCode = p1.resultCode

            // resultCode 1 on failure is treated as the user being kicked: the state becomes
            // Filter and the reason is UserKicked.
            if (!p1.success && resultCode == 1) {
                viewModel.stateLiveData.value = AutoJoinViewModel.State.Filter
                viewModel.autoJoinAnalytics.reportFailed(AutoJoinAnalytics.AutoJoinFailureReason.UserKicked.value)
                if (viewModel.backgroundFlag.value) {
                    viewModel.events.dispatchEvent {
                        showTimer(5000L)
                    }
                }
                viewModel.events.dispatchEvent {
                    showDialog(
                        DialogDefinition(
                            g_2.i(StringIds.unavailableTitle),
                            g_2.j(
                                StringIds.unavailableMessageFormat,
                                p1.unavailablePokemon?.mapNotNull {
                                    // Entries with no resolvable name are dropped, and a null
                                    // unavailablePokemon list yields an empty string.
                                    viewModel.textHelper.getPokemonName(
                                        it.dex,
                                        variant = it.variant
                                    )
                                }?.joinStrings() ?: "",
                                g_2.i(StringIdsHelper.resolve(StringIds.instance))
                            ),
                            g_2.i(StringIds.unavailableButton)
                        )
                    )
                }
            } else {
                viewModel.stateLiveData.value = AutoJoinViewModel.State.Error
                viewModel.autoJoinAnalytics.reportFailed(AutoJoinAnalytics.AutoJoinFailureReason.ServerError.value)
                if (viewModel.backgroundFlag.value) {
                    viewModel.events.dispatchEvent {
                        showTimer(5000L)
                    }
                }
                viewModel.dialogs.showAlert(
                    iconRes = DrawableIds.errorIcon,
                    title = p1.message?.let { g_2.h(it) } ?: g_2.i(StringIds.errorDefault),
                    button1Text = g_2.i(StringIds.okButton),
                    button1Handler = {
                        viewModel.checkQueueStatus()
                    }
                )
            }
        }
    }
}
