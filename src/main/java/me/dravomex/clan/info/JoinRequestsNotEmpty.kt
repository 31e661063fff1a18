/*
 * Predicate over a nullable list that is true only when the list is non-null and has at least one
 * element: null and an empty list both give false.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import kotlin.jvm.internal.Lambda

class JoinRequestsNotEmpty : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val collection = o as List<*>?
        return !(collection == null || collection.isEmpty())
    }

    companion object {
        @JvmField
        val INSTANCE = JoinRequestsNotEmpty()
    }
}
