package binding

import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.resources.ImageResource

/** Puts this image's drawable id into [target]. */
fun ImageResource.assignTo(target: MutableLiveData<Int>) {
    target.value = drawableResId
}
