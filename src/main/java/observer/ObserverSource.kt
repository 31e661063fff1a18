/*
 * On subscribe, gives the emitter a fresh BooleanDisposable and emits nothing.
 */
package observer

import app.disposables.BooleanDisposable
import base.Emitter

class ObserverSource : MemberListHelper {
    override fun subscribe(emitter: Emitter) {
        emitter.setDisposable(BooleanDisposable())
    }
}
