/*
 * A continuation whose context is EmptyCoroutineContext and whose resumeWith ignores every result,
 * whether a value or an exception.
 */
package flow

import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object NoOpContinuation : Continuation2<Any?> {
    val EMPTY_CONTEXT: CoroutineContext = EmptyCoroutineContext
    override val context: CoroutineContext get() = EMPTY_CONTEXT
    override fun resumeWith(result: Result<Any?>) = Unit
}
