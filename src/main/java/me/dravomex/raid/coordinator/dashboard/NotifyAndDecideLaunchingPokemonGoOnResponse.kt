package me.dravomex.raid.coordinator.dashboard

import me.dravomex.network.model.BaseResponse

object NotifyAndDecideLaunchingPokemonGoOnResponse : (BaseResponse) -> Unit {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    override fun invoke(it: BaseResponse) {
        // The response is not used.
    }

}
