/*
 * Turns second counts into clock text and builds countdown streams that tick once per interval on
 * the computation scheduler. The second-based countdowns seed with (expiryDate - now) / 1000,
 * where integer division drops any partial second. They then step down by one per tick, clamp at a
 * floor and complete through takeUntil when that floor is reached. countDownTimer also maps each
 * value to a StringDesc.
 */
package me.dravomex.utils

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observableInterval
import com.badoo.reaktive.observable.scan
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.observable.takeUntil
import me.dravomex.extensions.observeOnMainThread

import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.plus
import dev.icerock.moko.resources.desc.PluralFormatted
import app.icons.PluralIds

fun formatDuration(seconds: Long): String {
    // Hours wrap at 24 and days are dropped, so 90000 s (25 h) shows as 1:00:00.
    val hours = (seconds / 3600) % 24
    val minutes = (seconds / 60) % 60
    val remainingSeconds = seconds % 60
    return when {
        // Zero and negative input both give 00:00, because this is checked before the other
        // branches.
        seconds <= 0 -> "00:00"
        // Hours are unpadded: 3725 s gives 1:02:05, while 125 s falls to the else branch as 02:05.
        hours > 0 -> "$hours:${minutes.toString().padStart(2, '0')}:${remainingSeconds.toString().padStart(2, '0')}"
        else -> "${
            minutes
                .toString().padStart(2, '0')
        }:${
            remainingSeconds
                .toString().padStart(2, '0')
        }"
    }
}

/**
 * Lets the count run below zero, down to -endingTextDurationSeconds. With now 0, expiryDate 5500
 * and an ending of 3, the count starts at 5 and steps down to -3, where the stream completes.
 */
fun countDownObservable(
    now: Long,
    expiryDate: Long,
    endingTextDurationSeconds: Long = 0,
): Observable<Long> {
    return observableInterval(1000L, computationScheduler)
            .scan(
                (expiryDate - now) / 1000L
            ) { remainingSeconds, _ ->
                (remainingSeconds - 1).coerceAtLeast(-endingTextDurationSeconds)
            }
        .takeUntil { it == -endingTextDurationSeconds }
        // the ticks come on the computation scheduler; the rows set their views' values from them
        .observeOnMainThread()
}

fun countDownTimer(
    now: Long,
    expiryDate: Long,
): Observable<StringDesc> {
    // Same stepping with the floor fixed at 0. An expiry already past gives a negative start,
    // which the next step raises to 0, ending the stream.
    return observableInterval(1000L, computationScheduler)
            .scan(
                (expiryDate - now) / 1000L
            ) { remainingSeconds, _ ->
                (remainingSeconds - 1).coerceAtLeast(0)
            }
        .takeUntil { it == 0L }
        .map { seconds ->
            val days = seconds / 86400
            val hours = (seconds / 3600) % 24
            val minutes = (seconds / 60) % 60
            val remainingSeconds = seconds % 60

            when {
                seconds <= 0 -> "00:00".desc()
                // Example 90061 s: one day, then hours, minutes and seconds of 1 each. This gives
                // the plural days text plus " 01:01:01", with hours padded here.
                days > 0 -> {
                    val remainingTime = "${
                        hours
                            .toString().padStart(2, '0')
                    }:${
                        minutes
                            .toString().padStart(2, '0')
                    }:${
                        remainingSeconds
                            .toString().padStart(2, '0')
                    }"
                    StringDesc.PluralFormatted(
                        PluralIds.numberDays,
                        days.toInt(),
                        days.toInt()
                    ) + " $remainingTime".desc()
                }

                // Under a day the hours go unpadded, as in formatDuration.
                hours > 0 -> "$hours:${minutes.toString().padStart(2, '0')}:${remainingSeconds.toString().padStart(2, '0')}".desc()
                else -> ("${
                    minutes
                        .toString().padStart(2, '0')
                }:${
                    remainingSeconds
                        .toString().padStart(2, '0')
                }").desc()
            }
        }
        .observeOnMainThread()
}

/**
 * The milliseconds left from [now] until [end], emitted every [periodMs]; completes after it
 * emits 0 (at once, on the first tick, when [end] has passed).
 */
fun countdownTimer(now: Long, end: Long, periodMs: Long): Observable<Long> =
    observableInterval(periodMs, computationScheduler)
        .map { tick -> (end - now - (tick + 1) * periodMs).coerceAtLeast(0) }
        .takeUntil { it == 0L }

/** The milliseconds left of the span from [start] to [end], every second. */
fun intervalTimer(start: Long, end: Long): Observable<Long> = countdownTimer(start, end, 1000L)
