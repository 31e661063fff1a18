package recognition

import app.model3.FilterPvpRoom

/** True when no room filter is set: none at all, or one without league, rank or level. */
fun FilterPvpRoom?.isEmptyFilter(): Boolean =
    this == null || (league == null && rankInterval == null && levelInterval == null)
