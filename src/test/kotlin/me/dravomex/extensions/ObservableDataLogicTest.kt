/*
 * Checks ObservableData's `and` and `opposite` over two LiveData sources. It reads the negation
 * before and after an observer exists, changing each source in turn.
 */
package me.dravomex.extensions

import androidx.lifecycle.MutableLiveData
import app.observable.ObservableData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObservableDataLogicTest {

    @Test
    fun combinedFlagsHoldAtOnceAndFollowTheirSources() {
        val loaded = MutableLiveData<Boolean?>(false)
        val allowed = MutableLiveData<Boolean?>(true)
        val visible = ObservableData<Boolean>(loaded) and ObservableData(allowed)
        val hidden = visible.opposite()
        // Before observing: false and true gives visible false, so hidden is true.
        assertEquals(true, hidden.value)
        hidden.observe { }
        loaded.value = true
        assertEquals(false, hidden.value)
        allowed.value = false
        assertEquals(true, hidden.value)
        assertEquals(false, visible.value)
    }
}
