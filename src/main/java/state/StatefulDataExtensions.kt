package state

import app.raid3.BrideNorUtilsKt
import app.resource.Resource
import me.dravomex.repository.DataState

/** The value a loaded (or refreshing) state carries, else null; the receiver form of BrideNorUtilsKt.getValueOrNull. */
internal fun <T> Resource<T>.getValueOrNull(): T? = BrideNorUtilsKt.getValueOrNull(this)

/** The state's DataState; the receiver form of BrideNorUtilsKt.toDataState. */
internal fun <T> Resource<T>.toDataState(): DataState = BrideNorUtilsKt.toDataState(this)
