/*
 * Only stores an AnalyticsService as the public source property, with no behavior.
 */
package app.screen.detector

import analytics.core.AnalyticsService

class ScreenHolder(val source: AnalyticsService)
