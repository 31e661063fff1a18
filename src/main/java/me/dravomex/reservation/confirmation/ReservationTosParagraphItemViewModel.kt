/*
 * Holds one terms paragraph for a list row. bind copies the title and content into two
 * observables, and each visibility flag is true only for a non-null, non-empty string.
 */
package me.dravomex.reservation.confirmation

import alert.support.Bindable2
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.map
import me.dravomex.network.model.ReservationTosParagraph

/**
 * One paragraph of the reservation terms: its title and text, each shown only when present.
 */
class ReservationTosParagraphItemViewModel : Bindable2<ReservationTosParagraph> {
    @JvmField val titleSource = MutableObservableData<String?>(null)
    @JvmField val contentSource = MutableObservableData<String?>(null)
    @JvmField val displayTitle: ObservableData<Boolean> = titleSource.map { !it.isNullOrEmpty() }
    @JvmField val displayContent: ObservableData<Boolean> = contentSource.map { !it.isNullOrEmpty() }

    /**
     * A null item clears both fields, which hides the title and the content.
     */
    override fun bind(item: ReservationTosParagraph?) {
        titleSource.value = item?.title
        contentSource.value = item?.content
    }
}
