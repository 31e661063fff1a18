/*
 * Exposes three nullable observables for a progress display (an icon number, a text and an
 * additional text), each paired with a derived visibility flag.
 */
package me.dravomex.progress

import app.observable.map
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.StringDesc

class ProgressViewModel {

    /* Progress icon */
    @JvmField val progress: ObservableData<Int?> = MutableObservableData<Int?>(null)
    /**
     * Each flag is true exactly when its source is non-null, so a progress of zero still shows the
     * icon.
     */
    @JvmField val displayProgressIcon = progress.map { it != null }

    /* Progress text */
    @JvmField val progressText: ObservableData<StringDesc?> = MutableObservableData<StringDesc?>(null)
    @JvmField val displayProgressText = progressText.map { it != null }

    /* Progress additional text */
    @JvmField val progressAdditionalText: ObservableData<StringDesc?> = MutableObservableData<StringDesc?>(null)
    @JvmField val displayProgressAdditionalText = progressAdditionalText.map { it != null }
}
