/*
 * Turns an optional AdLoadStrategy into the ordered list of ad providers to try. A waterfall
 * strategy is used as given, and a weighted strategy is reordered by repeated weighted random
 * draws. A null strategy, or any empty, non-positive or unorderable input, falls back to a fixed
 * default list. Each fallback caused by bad input is first reported through the ErrorReporter.
 */
package ads

import me.dravomex.ads.config.AdLoadStrategy
import me.dravomex.ads.config.AdLoadStrategyError
import me.dravomex.ads.config.AdProvider
import me.dravomex.ads.config.WeightedAdProvider
import app.logging2.ErrorReporter
import kotlin.random.Random

class AdProviderChooser(private val crashlytics: ErrorReporter) {

    /**
     * Every branch that returns yields a non-empty list, because empty option lists and short
     * orderings are replaced by the defaults.
     */
    fun providersFor(strategy: AdLoadStrategy?): List<AdProvider> {
        return when {
            strategy == null ->
                DEFAULT_PROVIDERS

            strategy is AdLoadStrategy.Waterfall -> {
                if (strategy.options.isEmpty()) {
                    crashlytics.recordError(AdLoadStrategyError(message = "Options are empty for waterfall strategy"))
                    DEFAULT_PROVIDERS
                } else {
                    strategy.options
                }
            }

            strategy is AdLoadStrategy.Weighted -> {
                when {
                    strategy.options.isEmpty() -> {
                        crashlytics.recordError(AdLoadStrategyError(message = "Weight options are empty"))
                        DEFAULT_PROVIDERS
                    }

                    else -> when (val invalidWeight = strategy.options.firstOrNull { it.weight <= 0 }) {
                        // Reached only when every weight is positive, which orderByWeight needs so
                        // that the bound it passes to Random.nextLong is above zero.
                        null -> {
                            try {
                                val ordered = orderByWeight(strategy.options)
                                // A result shorter than the options means some provider was not
                                // drawn, so the whole ordering is discarded in favour of the
                                // defaults.
                                ordered.takeIf { it.size == strategy.options.size }
                                        ?: run {
                                            crashlytics.logMessage("Strategy: $strategy")
                                            crashlytics.logMessage("Ordered: " + ordered.joinToString(" // "))
                                            crashlytics.recordError(AdLoadStrategyError(message = "Couldn't order given weights"))
                                            DEFAULT_PROVIDERS
                                        }
                            } catch (t: Throwable) {
                                crashlytics.recordError(AdLoadStrategyError(message = "Exception while ordering weighted ad providers", throwable = t))
                                DEFAULT_PROVIDERS
                            }
                        }

                        else ->{
                            crashlytics.recordError(AdLoadStrategyError(message = "Invalid weight (${invalidWeight.weight}) is given for ${invalidWeight.provider}"))
                            DEFAULT_PROVIDERS
                        }
                    }
                }
            }

            else ->
                throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Weighted shuffle without replacement: each round draws r below the sum of the remaining
     * weights and picks the first provider whose running total exceeds r. For example, with A=1
     * and B=3, the sum is 4; r=2 skips A (1 > 2 fails) and picks B (1+3 > 2), then A is the only
     * one left.
     */
    private fun orderByWeight(options: List<WeightedAdProvider>): List<AdProvider> {
        return with(options.toMutableList()) {
            mutableListOf<AdProvider>().apply {
                repeat(this@with.size) {
                    val r = Random.nextLong(this@with.sumOf { it.weight })
                    var currentWeight = 0L
                    for (value in this@with) {
                        if (value.weight + currentWeight > r) {
                            add(value.provider)
                            // Removing from the list being iterated is safe only because the loop
                            // breaks right after.
                            this@with.remove(value)
                            break
                        }
                        currentWeight += value.weight
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Used whenever no usable strategy is given.
         */
        private val DEFAULT_PROVIDERS = listOf(AdProvider.Admob, AdProvider.Max, AdProvider.Server, AdProvider.Firebase)
    }
}
