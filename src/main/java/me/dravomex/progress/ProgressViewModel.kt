package me.dravomex.progress

import app.observable.map
import app.observable.MutableObservableData
import app.observable.ObservableData
import ui.text.StringDesc

class ProgressViewModel {

    /* Progress icon */
    val progress: ObservableData<Int?> = MutableObservableData<Int?>(null)
    /**
     * The lambda given to a tests only for null, so any non-null value passes it, including a
     * progress of 0.
     */
    val displayProgressIcon = progress.map { it != null }

    /* Progress text */
    val progressText: ObservableData<StringDesc?> = MutableObservableData<StringDesc?>(null)
    val displayProgressText = progressText.map { it != null }

    /* Progress additional text */
    val progressAdditionalText: ObservableData<StringDesc?> = MutableObservableData<StringDesc?>(null)
    val displayProgressAdditionalText = progressAdditionalText.map { it != null }
}
