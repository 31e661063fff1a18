/*
 * Reports a failed code redemption as the single event pt_challenge_redeem_failed, with the
 * failure text as its reason parameter. The enum overload sends the constant's string value.
 */
package me.dravomex.challenge

import analytics.core.AnalyticsService

class ChallengeAnalytics(val analytics: AnalyticsService) {
    fun reportFailureReason(reason: String) {
        analytics.logEventWithParams("pt_challenge_redeem_failed", "reason" to reason)
    }

    fun reportFailure(reason: CodeRedeemFailureReason) {
        reportFailureReason(reason.value)
    }

    /**
     * Each constant carries the snake_case string sent as the reason. reportFailureReason also
     * accepts raw strings outside this set.
     */
    enum class CodeRedeemFailureReason(val value: String) {
        MissingCode("missing_code"),
        InvalidCode("invalid_code"),
        AlreadyClaimed("already_claimed"),
        NotVerified("not_verified"),
        OtherError("other_error"),
        EventOver("event_over"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        AuthRequired("auth_required"),
        BlankCode("blank_code");
    }

    enum class SocialMedia(val value: String) {
        Facebook("facebook"),
        Reddit("reddit"),
        Twitter("twitter"),
        Instagram("instagram");
    }
}
