package flow

import app.nodes.Symbol

object NullSentinel {
    /**
     * One shared marker, compared by identity so it is never confused with a real value.
     */
    @JvmField
    val NULL_VALUE = Symbol("NULL")
}
