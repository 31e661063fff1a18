/*
 * Turns the response to a join request into analytics and a message for the user. On success it
 * logs a sent event carrying the flow value and shows a sent message with the clan name. On
 * failure it maps the result code to a fail reason and a message, and reports and dispatches both
 * through the view model.
 */
package me.dravomex.clan.info

import me.dravomex.clan.ClanAnalytics.ClanJoinRequestFailReason
import me.dravomex.extensions.format
import me.dravomex.network.model.BaseResultCodeResponse
import dev.icerock.moko.resources.desc.desc as resource
import dev.icerock.moko.resources.desc.desc as text
import app.icons.StringIds

class OnJoinButtonClicked5(
	private val viewModel: ClanInfoViewModel) : (BaseResultCodeResponse) -> Unit
{
	override fun invoke(response: BaseResultCodeResponse)
	{
		if (response.isSuccess) {
			with (viewModel) {
				val flow = toJoinFlow(navigationSource)
				// Success is logged as a raw event on the inner analytics object, while failures
				// go through reportJoinRequestSendFailed.
				analytics.analytics.logEventWithParams("pt_clan_join_request_sent", Pair("flow", flow.value))
				events.dispatchEvent {
					showError(StringIds.joinRequestSentMessage.format(clanName.value.orEmpty()))
				}
			}
		}
		else {
			with (viewModel) {
				// result code of a rejected join request
				when (response.resultCode) {
					// Codes 2 and 4 share the generic failure text with unknown codes that carry
					// no message. Codes 1, 3 and 5 each get their own message.
					1 -> {
						viewModel.analytics.reportJoinRequestSendFailed(
							flow = viewModel.toJoinFlow(viewModel.navigationSource),
							reason = ClanJoinRequestFailReason.ClanNotExists)
						viewModel.events.dispatchEvent { showError(StringIds.clanNotExistsMessage.resource()) }
					}
					2 -> {
						viewModel.analytics.reportJoinRequestSendFailed(
							flow = viewModel.toJoinFlow(viewModel.navigationSource),
							reason = ClanJoinRequestFailReason.NotAuthorized)
						viewModel.events.dispatchEvent { showError(StringIds.joinRequestFailedMessage.resource()) }
					}
					3 -> {
						viewModel.analytics.reportJoinRequestSendFailed(
							flow = viewModel.toJoinFlow(viewModel.navigationSource),
							reason = ClanJoinRequestFailReason.AlreadyJoined)
						viewModel.events.dispatchEvent {
							// For example, resultCode 5 reports AlreadyRequested and shows
							// alreadyRequestedMessage formatted with clanName.
							showError(StringIds.alreadyJoinedMessage.format(viewModel.clanName.value.orEmpty()))
						}
					}
					5 -> {
						viewModel.analytics.reportJoinRequestSendFailed(
							flow = viewModel.toJoinFlow(viewModel.navigationSource),
							reason = ClanJoinRequestFailReason.AlreadyRequested)
						viewModel.events.dispatchEvent {
							showError(StringIds.alreadyRequestedMessage.format(viewModel.clanName.value.orEmpty()))
						}
					}
					4 -> {
						viewModel.analytics.reportJoinRequestSendFailed(
							flow = viewModel.toJoinFlow(viewModel.navigationSource),
							reason = ClanJoinRequestFailReason.RequestDenied)
						viewModel.events.dispatchEvent { showError(StringIds.joinRequestFailedMessage.resource()) }
					}
					else -> when (response.message) {
						null -> {
							viewModel.analytics.reportJoinRequestSendFailed(
								flow = viewModel.toJoinFlow(viewModel.navigationSource),
								reason = ClanJoinRequestFailReason.ServerError)
							viewModel.events.dispatchEvent { showError(StringIds.joinRequestFailedMessage.resource()) }
						}
						else -> {
							viewModel.analytics.reportJoinRequestSendFailed(
								flow = viewModel.toJoinFlow(viewModel.navigationSource),
								reason = ClanJoinRequestFailReason.ServerErrorWithMessage)
							viewModel.events.dispatchEvent { showError(response.message!!.text()) }
						}
					}
				}
			}
		}
	}
}
