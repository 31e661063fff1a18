/*
 * Exposes one shared Symbol named NULL, used as a marker by identity comparison.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package flow

import kotlinx.coroutines.internal.Symbol

object NullSentinel {
    @JvmField
    val NULL_VALUE = Symbol("NULL")
}
