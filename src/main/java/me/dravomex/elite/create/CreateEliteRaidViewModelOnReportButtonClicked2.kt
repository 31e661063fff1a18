/*
 * Ignores the given Disposable and sets the model's reportEnabled to false, which disables
 * reporting.
 */
package me.dravomex.elite.create

import com.badoo.reaktive.disposable.Disposable

class CreateEliteRaidViewModelOnReportButtonClicked2(
    private val model: CreateEliteRaidViewModel
) : Function1<Disposable, kotlin.Unit> {
    override fun invoke(p: Disposable) {
        model.reportEnabled.value = false
    }
}
