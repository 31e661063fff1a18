/*
 * Handles a raid-info load result for a BrideNorViewModel and refreshes its screen state from it.
 * Only a success result is used, and it sets the labels, the best counter, the countdown timer,
 * the status and the kick and waiting flags in turn. The end time worked out partway through feeds
 * both the countdown and the status label. A kicked user also has the message input cleared and
 * the room data state handled again.
 */
package me.dravomex.conversation.bridenor

import androidx.lifecycle.MutableLiveData
import app.ads.asObservable
import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.CounterInformation
import me.dravomex.network.model.BrideNorInfoResponse
import me.dravomex.repository.StatefulData
import me.dravomex.utils.countDownTimer
import timers.start

// Bound reference to BrideNorViewModel.onBrideNorInfoResponse
class BrideNorInfoReference(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrideNorViewModel::class.java, "onBrideNorInfoResponse",
    "onBrideNorInfoResponse(Lme/dravomex/repository/StatefulData;)V", 0
), Function1<StatefulData<*>, Unit> {

    /**
     * Any receiver that is not a BrideNorViewModel makes the cast throw.
     */
    override fun invoke(state: StatefulData<*>) {
        val brideNorViewModel = this.receiver as BrideNorViewModel
        // Any state other than success changes nothing, so earlier values stay on screen.
        if (state is StatefulData.Success<*>) {
            val response = state.data as BrideNorInfoResponse
            brideNorViewModel.pokemonLabel.value = brideNorViewModel.textHelper.getPokemonLabel(
                response.brideNor?.dex,
                response.brideNor?.form,
                response.brideNor?.variantId,
                response.brideNor?.tier
            )
            brideNorViewModel.tierDescription.value =
                brideNorViewModel.stringResourceMapper.raidTierDescription(response.brideNor?.tier)

            // Cached counter entry for the raid boss, matched by dex and variant
            val counterInformation = brideNorViewModel.counterData.value?.firstOrNull {
                // A null variant on either side counts as 0, so an entry with variant null matches
                // a boss with variantId 0.
                it.dex == response.brideNor?.dex &&
                    (it.variant ?: 0) == (response.brideNor?.variantId ?: 0)
            }
            // A cached match is used only when its counterString is present; otherwise a new entry
            // is built.
            if (counterInformation?.counterString == null) {
                val brideNor = response.brideNor
                val dex = brideNor?.dex
                // With no dex the best counter is cleared to null rather than left as it was.
                brideNorViewModel.bestCounter.value = if (dex != null) {
                    val dexNumber = dex.toInt()
                    val variantId = brideNor.variantId
                    CounterInformation(
                        dexNumber,
                        variantId,
                        brideNorViewModel.textHelper.buildCounterString(dexNumber, variantId),
                        brideNorViewModel.weaknessCalculator.calculate(dexNumber, variantId)
                    )
                } else {
                    null
                }
            } else {
                brideNorViewModel.bestCounter.value = counterInformation
            }

            val brideNor = response.brideNor
            val activeUntilSeconds = brideNor?.activeUntilTimestampSeconds
            // End of the raid in milliseconds
            val activeUntil: Long? = if (activeUntilSeconds != null) {
                // Seconds are turned into milliseconds, e.g. 1700000000 becomes 1700000000000.
                activeUntilSeconds.toLong() * 1000
            } else if (brideNor != null) {
                val activeUntilText = brideNor.activeUntil
                if (activeUntilText != null) {
                    // The text end time is used only when no seconds timestamp was given.
                    brideNorViewModel.timeProvider.parseDate(activeUntilText)
                } else {
                    null
                }
            } else {
                null
            }
            // Any earlier countdown is disposed first, so an old timer does not keep emitting
            // after a new result arrives.
            brideNorViewModel.timerDisposable?.dispose()
            // With no known end time no countdown is started and the field is set to null.
            brideNorViewModel.timerDisposable = if (activeUntil != null) {
                countDownTimer(brideNorViewModel.timeProvider.currentTime(), activeUntil)
                    .asObservable()
                    .start(onNext = BrideNorInfoCallback(brideNorViewModel))
            } else {
                null
            }
            val statusRoom = response.brideNor
            // The status label takes the same activeUntil that drives the countdown, so it has to
            // be worked out after it.
            brideNorViewModel.statusLabel.value = if (statusRoom != null) {
                brideNorViewModel.textHelper.getStatusLabel(
                    statusRoom.hostState, statusRoom.isClosed, activeUntil, statusRoom.remainingInvite
                )
            } else {
                null
            }
            // A null isKicked counts as not kicked, so notKicked is true.
            brideNorViewModel.notKicked.value = !(response.brideNor?.isKicked == true)
            // For a kicked user the input text is emptied and the current room data state is
            // handled again.
            if (response.brideNor?.isKicked == true) {
                (brideNorViewModel.messageInput.ld() as MutableLiveData<String>).value = ""
                brideNorViewModel.onDataStateChanged(brideNorViewModel.roomData.value)
            }
            // A null isClosed counts as open; the host state must be exactly "waiting_requests".
            brideNorViewModel.isWaitingRequests.value =
                response.brideNor?.isClosed != true && response.brideNor?.hostState == "waiting_requests"
            // Depends on isWaitingRequests being set just before; isBoosted must be exactly false,
            // so null shows no banner.
            brideNorViewModel.showBoostBanner.value =
                brideNorViewModel.isWaitingRequests.value && response.brideNor?.isBoosted == false
        }
    }
}
