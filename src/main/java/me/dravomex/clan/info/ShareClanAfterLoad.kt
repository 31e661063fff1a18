/*
 * Zero-argument callback that calls shareClan(true) on the captured view model and returns Unit.
 */
package me.dravomex.clan.info

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as a_2

class ShareClanAfterLoad(val viewModel: ClanInfoViewModel) : Lambda<Any?>(0), a_2<Any?> {

    override fun invoke(): Any? {
        viewModel.shareClan(true)
        return Unit
    }
}
