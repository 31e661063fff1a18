package me.dravomex.firebase.storage

import emitter.ResultEmitter

/** Passes the upload result on to the emitter. */
class MPFirebaseStorageKtUploadJpegImageSingle1(val emitter: ResultEmitter<in Boolean>) : (Boolean) -> Unit {
    /**
     * The value is emitted as given, whether true or false.
     */
    override fun invoke(uploaded: Boolean) {
        emitter.onSuccess(uploaded)
    }
}
