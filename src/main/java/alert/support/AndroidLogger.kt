/*
 * Forwards each Logger2 level to the matching android.util.Log call, passing the tag, the message
 * and the optional throwable straight through.
 */
package alert.support

import android.util.Log
import app.logging.Logger2

class AndroidLogger : Logger2 {
    override fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    override fun verbose(tag: String, message: String, error: Throwable?) {
        Log.v(tag, message, error)
    }

    override fun debug(tag: String, message: String, error: Throwable?) {
        Log.d(tag, message, error)
    }

    override fun info(tag: String, message: String, error: Throwable?) {
        Log.i(tag, message, error)
    }
}
