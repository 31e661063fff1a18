/*
 * Maps the join request list to a title built by formatting StringIds.joinRequestsTitle with the
 * list size. For example, three requests give format(joinRequestsTitle, 3), and a null list gives
 * null.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import kotlin.jvm.internal.Lambda
import me.dravomex.extensions.format
import app.icons.StringIds

class JoinRequestsTitle : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val list = o as List<*>?
        return if (list != null) format(StringIds.joinRequestsTitle, list.size) else null
    }

    companion object {
        @JvmField
        val INSTANCE = JoinRequestsTitle()
    }
}
