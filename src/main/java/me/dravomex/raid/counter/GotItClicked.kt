/*
 * Function object that casts its argument to the counter details listener and calls its back
 * handler, closing the current screen.
 */
package me.dravomex.raid.counter

import counter.details.CounterDetailsViewModel

object GotItClicked : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as CounterDetailsViewModel.Listener).onBackClicked()
        return Unit
    }
}
