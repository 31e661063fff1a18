/*
 * Handles a join request that threw: it records the error, reports the failure for the current
 * flow, then dispatches a generic failure message.
 */
package me.dravomex.clan.info

import me.dravomex.clan.ClanAnalytics.ClanJoinRequestFailReason
import dev.icerock.moko.resources.desc.desc as resource
import app.icons.StringIds

class OnJoinButtonClicked4(
	private val viewModel: ClanInfoViewModel) : (Throwable) -> Unit
{
	override fun invoke(e: Throwable)
	{
		viewModel.crashlytics.recordError(e)
		with (viewModel) {
			// Every Throwable type is reported as NetworkError.
			analytics.reportJoinRequestSendFailed(
				flow = toJoinFlow(navigationSource),
				reason = ClanJoinRequestFailReason.NetworkError)
			events.dispatchEvent { showError(StringIds.joinRequestFailedMessage.resource()) }
		}
	}
}
