/*
 * Handles the result of a redeem request for eventCode. On success it logs a redeemed event and
 * shows a success message. On failure it maps the server's resultCode to an analytics failure
 * reason and to either a message or a dialog. Every user-facing result goes through the model's
 * events dispatcher, so it reaches the listener on the main looper.
 */
package me.dravomex.challenge.claim

import dev.icerock.moko.resources.desc.desc
import me.dravomex.challenge.ChallengeAnalytics
import me.dravomex.network.model.RedeemChallengeCodeResponse
import app.icons.StringIds
import alert.support.DialogDefinition

/**
 * eventCode is used only in the success log, upper-cased, so that "abc" and "ABC" log the same
 * value.
 */
class OnClaimRewardButtonClicked5(private val model: ChallengeStatusViewModel, private val eventCode: String) : (RedeemChallengeCodeResponse) -> Unit {
    override fun invoke(response: RedeemChallengeCodeResponse) {
        // resultCode is read only when isSuccess is false, so its value on success has no effect.
        if (response.isSuccess) {
            model.analytics.analytics.logEventWithParams("pt_challenge_redeemed", "code" to eventCode.uppercase())
            model.events.dispatchEvent {
                showMessage(StringIds.redeemSuccess.desc())
            }
        } else {
            // Result codes reported by the server for a failed redeem
            when (response.resultCode) {
                // Code 1 means a missing code; it gets its own reason and message.
                1 -> {
                    model.analytics.reportFailure(
                        ChallengeAnalytics.CodeRedeemFailureReason.MissingCode
                    )
                    model.events.dispatchEvent {
                        showMessage(StringIds.redeemMissingCode.desc())
                    }
                }
                // Code 2 means an invalid code.
                2 -> {
                    model.analytics.reportFailure(
                        ChallengeAnalytics.CodeRedeemFailureReason.InvalidCode
                    )
                    model.events.dispatchEvent {
                        showMessage(StringIds.redeemInvalidCode.desc())
                    }
                }
                // Code 3 means the code was already claimed.
                3 -> {
                    model.analytics.reportFailure(
                        ChallengeAnalytics.CodeRedeemFailureReason.AlreadyClaimed
                    )
                    model.events.dispatchEvent {
                        showMessage(StringIds.redeemAlreadyClaimed.desc())
                    }
                }
                // Code 5 prefers the server's message text and falls back to the generic error
                // when message is null.
                5 -> {
                    model.analytics.reportFailure(
                        ChallengeAnalytics.CodeRedeemFailureReason.EventOver
                    )
                    model.events.dispatchEvent {
                        showMessage(
                            response.message?.let { message ->
                                message.desc()
                            } ?: StringIds.redeemGenericError.desc()
                        )
                    }
                }
                // Code 4 is the only case that shows a dialog instead of a message. Only the
                // positive button dispatches onRedeemFinished; the neutral button has no handler
                // here. The branches match by value, so their order in the when does not matter.
                4 -> {
                    model.analytics.reportFailure(
                        ChallengeAnalytics.CodeRedeemFailureReason.NotVerified
                    )
                    model.events.dispatchEvent {
                        showDialog(
                            DialogDefinition(
                                title = StringIds.verificationTitle.desc(),
                                message = StringIds.redeemNotVerified.desc(),
                                positiveButton = StringIds.verificationConfirm.desc(),
                                neutralButton = StringIds.verificationDismiss.desc(),
                                onPositiveButtonClicked = {
                                    model.events.dispatchEvent { onRedeemFinished() }
                                }
                            )
                        )
                    }
                }
                // Shows the same generic text as the null-message fallback below but reports
                // OtherError, so analytics can tell the two apart.
                6 -> {
                    model.analytics.reportFailure(
                        ChallengeAnalytics.CodeRedeemFailureReason.OtherError
                    )
                    model.events.dispatchEvent {
                        showMessage(StringIds.redeemGenericError.desc())
                    }
                }
                else -> {
                    // Any other code, for example 0 or 7, is classed by whether the server sent a
                    // message: with one it reports ServerErrorWithMessage and shows that text,
                    // without one it reports ServerError and shows the generic error.
                    val message = response.message
                    if (message != null) {
                        model.analytics.reportFailure(
                            ChallengeAnalytics.CodeRedeemFailureReason.ServerErrorWithMessage
                        )
                        model.events.dispatchEvent {
                            showMessage(message.desc())
                        }
                    } else {
                        model.analytics.reportFailure(
                            ChallengeAnalytics.CodeRedeemFailureReason.ServerError
                        )
                        model.events.dispatchEvent {
                            showMessage(StringIds.redeemGenericError.desc())
                        }
                    }
                }
            }
        }
    }
}
