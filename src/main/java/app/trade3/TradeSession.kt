/*
 * Exposes gym operations, each built from a call object that receives this session plus the needed
 * id or URL. Gym, channel and list reads go through NetworkRequestManager.operation. Leave, join
 * and preview wrap their call in a Reaktive single through singleFromFunction, and preview also
 * delivers its result on the main thread.
 */
package app.trade3

import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.elite.GetGymCall
import me.dravomex.elite.GetGymChannelCall
import me.dravomex.elite.GetUserEliteRaidGymListCall
import me.dravomex.elite.JoinGymCall
import me.dravomex.elite.PreviewGymCall
import me.dravomex.elite.LeaveGymCall
import me.dravomex.extensions.singleOnMainThread
import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

class TradeSession(
    val session: NetworkRequestManager,
    val priveZoService: PriveZoService
) {
    fun getGym(gymId: String) = session.operation(loadBy = GetGymCall(this, gymId))

    fun getGymChannel(channelId: String) = session.operation(loadBy = GetGymChannelCall(this, channelId))

    fun getUserEliteRaidGymList() = session.operation(loadBy = GetUserEliteRaidGymListCall(this))

    /**
     * singleFromFunction runs nothing until the single is subscribed, and it invokes the call
     * again on each subscription.
     */
    fun leaveGym(gymId: String) = singleFromFunction(LeaveGymCall(this, gymId))

    fun joinGym(gymId: String) = singleFromFunction(JoinGymCall(this, gymId))

    /**
     * Answers on the main thread: the create screen's preview sets its observable values straight
     * from the result.
     */
    fun previewGym(url: String) = singleFromFunction(PreviewGymCall(this, url)).singleOnMainThread()
}
