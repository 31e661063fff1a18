/*
 * Function object that takes a counter details listener, has it copy counterString to the
 * clipboard under a resolved label, then show a toast built from that string.
 */
package me.dravomex.raid.counter

import counter.details.CounterDetailsViewModel
import me.dravomex.extensions.format
import app.icons.StringIds
import app.observable.StringResolver

class CopySearchStringClicked(private val counterString: String) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as CounterDetailsViewModel.Listener).onWeaknessClickedWithName(StringResolver.resource(StringIds.counterSearchStringLabel), counterString)
        p1.onWeaknessClicked((StringIds.counterSearchStringCopied.format(counterString)))
        return Unit
    }

}
