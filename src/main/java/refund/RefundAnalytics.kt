/*
 * Reports refund send failures as a single pt_refund_send_failed event carrying the selected
 * option and a reason string, which comes either from a fixed set of reason objects or from free
 * text.
 */
package refund

import analytics.core.AnalyticsService

class RefundAnalytics(val analytics: AnalyticsService) {
    fun logSendFailure(selectedOption: Int, reason: RefundFailReason) {
        logSendFailureWithReason(selectedOption, reason.name)
    }

    /**
     * Each reason object carries the snake_case string sent as request_reason; since the class is
     * sealed, every reason is declared here.
     */
    sealed class RefundFailReason(val name: String) {
        object CantBeRefunded : RefundFailReason("cant_be_refunded")
        object RefundAlreadyRequested : RefundFailReason("refund_already_requested")
        object EmptyResultError : RefundFailReason("empty_result_error")
        object ServerParameterError : RefundFailReason("server_parameter_error")
        object ServerError : RefundFailReason("server_error")
        object ServerErrorWithMessage : RefundFailReason("server_error_with_message")
    }

    fun logSendFailureWithReason(selectedOption: Int, requestReason: String) {
        // Each pair is typed Any?, so selected_option goes out as an Int and request_reason as a
        // String.
        analytics.logEventWithParams(
            EVENT_NAME,
            "selected_option" to selectedOption,
            "request_reason" to requestReason,
        )
    }

    private companion object {
        private const val EVENT_NAME = "pt_refund_send_failed"
    }
}
