/*
 * Checks AtomicObservableValue: a subscriber gets the current value at once and later values after
 * it, and once completed the value no longer changes.
 */
package app.state

import com.badoo.reaktive.observable.subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AtomicObservableValueTest {

    @Test
    fun subscriberGetsCurrentValueThenLaterOnes() {
        val state = AtomicObservableValue(1)
        val seen = mutableListOf<Int>()
        // Subscribing delivers 1 immediately; onNext(2) then delivers 2 and also updates value.
        state.subscribe(onNext = { seen += it })
        state.onNext(2)
        assertEquals(listOf(1, 2), seen)
        assertEquals(2, state.value)
    }

    @Test
    fun completedValueTakesNoMoreAndLateSubscriberOnlyCompletes() {
        val state = AtomicObservableValue("a")
        // After onComplete, onNext("b") is ignored: value stays "a", and a later subscriber
        // receives no value, only completion.
        state.onComplete()
        state.onNext("b")
        val seen = mutableListOf<String>()
        var completed = false
        state.subscribe(onNext = { seen += it }, onComplete = { completed = true })
        assertEquals("a", state.value)
        assertTrue(seen.isEmpty())
        assertTrue(completed)
    }
}
