/*
 * Shares two named marker symbols, NONE and PENDING, for use as sentinel states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.flow

import kotlinx.coroutines.internal.Symbol as w_2

object FlowSymbols {

    val NONE = w_2("NONE")
    val PENDING = w_2("PENDING")
}
