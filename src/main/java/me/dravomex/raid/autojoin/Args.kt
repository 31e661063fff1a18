package me.dravomex.raid.autojoin

import app.floating.FloatingWindowArgs
import kotlinx.parcelize.Parcelize

/*
 * The auto-join floating window's arguments, moved unchanged out of AutoJoinFloatingWindowFragment
 * (listed), so that the active raids tab that starts the window can compile without it.
 */
@Parcelize
data class Args(val shouldApplyVideoDiscount: Boolean) : FloatingWindowArgs
