/*
 * Maps a Boolean flag to the drawable resource id of the active chat icon when true, and of the
 * inactive one when false.
 */
package me.dravomex.raid.coordinator

import app.icons.DrawableIds

object ChatIconSelector : Function1<Any?, Any?> {
    override fun invoke(param1: Any?): Any? {
        val boolean = param1 as Boolean
        val useWhite = boolean
        return (if (useWhite) DrawableIds.chatIconActive else DrawableIds.chatIconInactive).drawableResId
    }
}
