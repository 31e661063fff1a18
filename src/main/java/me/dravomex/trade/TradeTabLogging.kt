package me.dravomex.trade

import app.logging.LogDispatcher
import app.logging.Logger2

/** The trade tab's form of LogDispatcher's vararg constructor: the targets as one array. */
internal fun LogDispatcher(targets: Array<Logger2>): LogDispatcher = LogDispatcher(*targets)
