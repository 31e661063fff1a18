/*
 * Hands out the application context that AppContextHolder holds, reading it again on every access.
 */
package core

import android.content.Context
import app.core2.AppContextHolder

object AppModule {
    val context: Context get() = AppContextHolder.context

    fun provideContext(): Context = context
}
