package flow

import kotlin.coroutines.CoroutineContext

/**
 * Context that holds a throwable and delegates everything else to [delegate].
 */
class FailedContext(
    @JvmField val exception: Throwable,
    @JvmField val delegate: CoroutineContext
) : CoroutineContext by delegate
