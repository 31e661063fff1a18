/*
 * Predicate over a nullable member list that is true only when the list is non-null and non-empty,
 * so both null and an empty list give false.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import kotlin.jvm.internal.Lambda

class MembersNotEmpty : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val collection = o as List<*>?
        return !(collection == null || collection.isEmpty())
    }

    companion object {
        @JvmField
        val INSTANCE = MembersNotEmpty()
    }
}
