/*
 * Checks the bind and bindNotNull extensions on MutableObservableData against a lifecycle owner
 * held in RESUMED.
 */
package dev.icerock.moko.mvvm.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.observable.MutableObservableData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObservableDataBindTest {
    /**
     * The registry is created with the owner and moved to RESUMED right after construction, so
     * bindings made in the tests are active at once.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }.apply { registry.currentState = Lifecycle.State.RESUMED }

    @Test
    fun bindDeliversCurrentValueThenChangesUntilClosed() {
        val data = MutableObservableData<String>(value = "a")
        val seen = mutableListOf<String?>()
        // As asserted, "a" arrives twice before "b", and "c" set after close() is not delivered.
        val binding = data.bind(owner) { seen += it }
        data.setValue("b")
        binding.close()
        data.setValue("c")
        assertEquals(listOf("a", "a", "b"), seen)
    }

    @Test
    fun bindNotNullSkipsClearedValues() {
        val data = MutableObservableData<String?>(value = null)
        val seen = mutableListOf<String>()
        // The initial null and the later null are both skipped, so only "x" reaches the callback.
        data.bindNotNull(owner) { seen += it }
        data.setValue("x")
        data.setValue(null)
        assertEquals(listOf("x"), seen)
    }
}
