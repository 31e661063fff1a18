package me.dravomex.firebase.storage

import com.badoo.reaktive.single.SingleEmitter

/** Passes the upload result on to the emitter. */
class MPFirebaseStorageKtUploadJpegImageSingle1(val emitter: SingleEmitter<Boolean>) : (Boolean) -> Unit {
    /**
     * The value is emitted as given, whether true or false.
     */
    override fun invoke(uploaded: Boolean) {
        emitter.onSuccess(uploaded)
    }
}
