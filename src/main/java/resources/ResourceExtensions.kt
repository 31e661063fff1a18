package resources

import app.raid3.BrideNorUtilsKt
import dev.icerock.moko.resources.ImageResource
import me.dravomex.repository.DataState
import app.resource.Resource

/** The drawable id of an image resource ([BrideNorUtilsKt.getIntValue]). */
fun ImageResource.getIntValue(): Int = BrideNorUtilsKt.getIntValue(this)

/** The data state of a resource ([BrideNorUtilsKt.toDataState]). */
internal fun Resource<*>.toDataState(): DataState = BrideNorUtilsKt.toDataState(this)
