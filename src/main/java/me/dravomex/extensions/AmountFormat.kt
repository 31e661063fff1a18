package me.dravomex.extensions

import app.observable.StringResolver
import dev.icerock.moko.resources.desc.StringDesc
import java.text.NumberFormat

/** A coin amount as the user's locale groups it, e.g. 1,200. */
fun formatAmount(amount: Int): StringDesc = StringResolver.raw(NumberFormat.getIntegerInstance().format(amount))
