package me.dravomex.progress

import dev.icerock.moko.mvvm.livedata.a
import app.observable.MutableObservableData
import app.observable.ObservableData
import text.DisplayText

class ProgressViewModel {

    /* Progress icon */
    val progress: ObservableData<Int?> = MutableObservableData<Int?>(null)
    /**
     * The lambda given to a tests only for null, so any non-null value passes it, including a
     * progress of 0.
     */
    val displayProgressIcon = progress.a { it != null }

    /* Progress text */
    val progressText: ObservableData<DisplayText?> = MutableObservableData<DisplayText?>(null)
    val displayProgressText = progressText.a { it != null }

    /* Progress additional text */
    val progressAdditionalText: ObservableData<DisplayText?> = MutableObservableData<DisplayText?>(null)
    val displayProgressAdditionalText = progressAdditionalText.a { it != null }
}
