/*
 * Re-enables reporting by setting the model's reportEnabled back to true.
 */
package me.dravomex.elite.create

class CreateEliteRaidViewModelOnReportButtonClicked3(
    private val model: CreateEliteRaidViewModel
) : Function0<kotlin.Unit> {
    override fun invoke() {
        model.reportEnabled.value = true
    }
}
