package resources

import app.raid3.BrideNorUtilsKt
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.repository.DataState
import app.resource.Resource

/** The drawable id of an image resource ([BrideNorUtilsKt.getIntValue]). */
fun ImageResource.getIntValue(): Int = BrideNorUtilsKt.getIntValue(this)

/** The data state of a resource ([BrideNorUtilsKt.toDataState]). */
internal fun Resource<*>.toDataState(): DataState = BrideNorUtilsKt.toDataState(this)

/** The text of a string resource ([desc]). */
fun StringResource.resource(): StringDesc = desc()
