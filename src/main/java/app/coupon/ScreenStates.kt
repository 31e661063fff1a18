/*
 * Optional per-state callbacks; any left unset stays null.
 */
package app.coupon

class ScreenStates(
    val loading: (() -> Unit)? = null,
    val content: (() -> Unit)? = null,
    val empty: (() -> Unit)? = null,
    val failure: (() -> Unit)? = null,
)
