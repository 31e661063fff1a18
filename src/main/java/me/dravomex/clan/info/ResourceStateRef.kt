/*
 * Bound reference that forwards each StatefulData value directly to the receiver's
 * onDataStateChanged. It casts both the argument and the receiver first, and nothing goes through
 * eventsDispatcher.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import gb.h_2
import kotlin.jvm.internal.FunctionReferenceImpl
import repository.StatefulData

class ResourceStateRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ClanInfoViewModel::class.java, "onDataStateChanged",
    "onDataStateChanged(Lme/dravomex/repository/StatefulData;)V", 0
), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val data = o as StatefulData<*>
        (receiver as ClanInfoViewModel).onDataStateChanged(data)
        return h_2.a
    }
}
