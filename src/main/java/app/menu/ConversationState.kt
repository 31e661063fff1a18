package app.menu

import analytics.core.AnalyticsService

/**
 * The conversation screens' analytics: the service their events are logged to.
 */
class ConversationState(val tracker: AnalyticsService)
