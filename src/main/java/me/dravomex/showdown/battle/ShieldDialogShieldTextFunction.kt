/*
 * Turns a Boolean into a resolved shield string, using shieldTextOn for true and shieldTextOff for
 * false.
 */
package me.dravomex.showdown.battle

import app.icons.StringIds
import app.observable.StringResolver

object ShieldDialogShieldTextFunction : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        // An argument that is not a Boolean throws ClassCastException.
        val remaining = param as Boolean

        return StringResolver.resource(
            if (remaining) {
                StringIds.shieldTextOn
            } else {
                StringIds.shieldTextOff
            },
        )
    }
}
