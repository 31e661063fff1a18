/*
 * Tests `updateBy`, which feeds a stream of Resource states into an AtomicObservableValue.
 * `states` subscribes first, then runs `updateBy` and returns every value seen, beginning with the
 * start value.
 */
package me.dravomex.extensions

import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class UpdateByTest {
    /**
     * The trampoline runs computation work on the calling thread, so all values are delivered
     * before `updateBy` returns; `restore` puts the default schedulers back for other tests.
     */
    @Before
    fun runInline() = overrideSchedulers(computation = { trampolineScheduler })

    @After
    fun restore() = overrideSchedulers()

    private fun states(start: Resource<String>, vararg incoming: Resource<String>): List<Resource<String>> {
        val state: ObservableValue<Resource<String>> = AtomicObservableValue(start)
        val seen = mutableListOf<Resource<String>>()
        state.subscribe(onNext = { seen += it })
        state.updateBy(observableOf(*incoming))
        return seen
    }

    @Test
    fun shownContentIsRefreshedNotCleared() {
        // Worked example: from Loaded("old"), the incoming Empty is dropped, Loading becomes
        // Refreshing("old"), and Loaded("new") replaces it.
        val loaded = Resource.ResourceLoaded("old")
        assertEquals(
            listOf(loaded, Resource.ResourceRefreshing("old"), Resource.ResourceLoaded("new")),
            states(loaded, Resource.ResourceEmpty, Resource.ResourceLoading, Resource.ResourceLoaded("new"))
        )
    }

    @Test
    fun withoutContentEveryStatePassesThrough() {
        // With no content at the start, each incoming state is emitted unchanged after the
        // starting Empty.
        assertEquals(
            listOf(Resource.ResourceEmpty, Resource.ResourceLoading, Resource.ResourceLoaded("v")),
            states(Resource.ResourceEmpty, Resource.ResourceLoading, Resource.ResourceLoaded("v"))
        )
    }
}
