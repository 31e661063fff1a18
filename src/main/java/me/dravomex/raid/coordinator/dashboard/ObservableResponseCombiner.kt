package me.dravomex.raid.coordinator.dashboard

import app.raid3.BrideNorUtilsKt
import app.resource.Resource

/** Combines the info result with the raid room result. */
object ObservableResponseCombiner : Function2<Resource<*>, Resource<*>, Any?> {
    override operator fun invoke(a: Resource<*>, b: Resource<*>): Any? {
        // Passes a and b to combineResults in the same order they arrive.
        return BrideNorUtilsKt.combineResults(a, b)
    }
}
