package navigation

import app.observable.ObservableData
import dev.icerock.moko.resources.desc.StringDesc

/**
 * Row model of a section header (SectionHeaderBinding): whether the row shows, its title and its
 * subtitle, each observed by the binding.
 */
class ClanViewModel(
    @JvmField val isVisible: ObservableData<Boolean>,
    @JvmField val title: ObservableData<StringDesc>,
    @JvmField val subtitle: ObservableData<StringDesc>,
)
