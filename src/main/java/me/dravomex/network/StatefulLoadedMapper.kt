/*
 * Wraps any value, null included, in Resource.ResourceLoaded.
 */
package me.dravomex.network

import app.resource.Resource

class StatefulLoadedMapper : (Any?) -> Resource.ResourceLoaded<Any?> {
    override fun invoke(it: Any?) = Resource.ResourceLoaded(it)
}
