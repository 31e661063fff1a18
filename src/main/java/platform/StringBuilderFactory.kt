package platform

/**
 * The locale provider the gym channel hands its view model (its translations go to the user's
 * language), under the name that screen gives it.
 */
typealias StringBuilderFactory = alert.support.LocaleInfo
