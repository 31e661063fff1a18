package me.dravomex.firebase.storage

import com.badoo.reaktive.single.SingleEmitter

/** Forwards an upload failure to the receiver's onError. */
class MPFirebaseStorageKtUploadJpegImageSingleInlined2(val receiver: SingleEmitter<*>) : (Throwable) -> Unit {
    /**
     * Every Throwable is passed on unchanged; nothing is filtered or wrapped.
     */
    override fun invoke(e: Throwable) {
        receiver.onError(e)
    }
}
