package me.dravomex.raid.create

import dev.icerock.moko.mvvm.livedata.MediatorLiveData

class MostlyVerifiedSelectedReset(val liveData: MediatorLiveData<Boolean>) : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        // Only true acts on liveData. False leaves it unchanged.
        val isReset = p1 as Boolean
        if (isReset) {
            liveData.value = false
        }
    }
}
