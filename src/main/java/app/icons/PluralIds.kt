/*
 * Wraps each Android plural resource id in a moko-resources PluralsResource, so that shared code
 * can choose a plural text by count. Each property is built once, when the object is first used. A
 * name here must match an entry in R.plurals, or the code does not compile.
 */
package app.icons

import dev.icerock.moko.resources.PluralsResource
import me.pokemate.R

/** Plural resource keys, one per name the callers use. */
object PluralIds {
    val couponsApplied = PluralsResource(R.plurals.couponsApplied)
    val guestsJoined = PluralsResource(R.plurals.guestsJoined)
    val numberDays = PluralsResource(R.plurals.numberDays)
    val openSlots = PluralsResource(R.plurals.openSlots)
    val pendingGuests = PluralsResource(R.plurals.pendingGuests)

    /**
     * These two keep the snake-case resource names exactly as they are spelled in R.plurals.
     */
    val added_guests_title = PluralsResource(R.plurals.added_guests_title)
    val waiting_guests_title = PluralsResource(R.plurals.waiting_guests_title)

    val itemCouponsApplied = PluralsResource(R.plurals.itemCouponsApplied)

    val ADS_PACKAGE_COUPONS_USED = PluralsResource(R.plurals.ADS_PACKAGE_COUPONS_USED)

    /**
     * The price_per and then_price_per groups have one key for each period unit: days, weeks,
     * months and years.
     */
    val price_per_days = PluralsResource(R.plurals.price_per_days)
    val price_per_weeks = PluralsResource(R.plurals.price_per_weeks)
    val price_per_months = PluralsResource(R.plurals.price_per_months)
    val price_per_years = PluralsResource(R.plurals.price_per_years)
    val then_price_per_days = PluralsResource(R.plurals.then_price_per_days)
    val then_price_per_weeks = PluralsResource(R.plurals.then_price_per_weeks)
    val then_price_per_months = PluralsResource(R.plurals.then_price_per_months)
    val then_price_per_years = PluralsResource(R.plurals.then_price_per_years)
    /**
     * The trial keys cover the same four period units as the price keys.
     */
    val trial_days = PluralsResource(R.plurals.trial_days)
    val trial_weeks = PluralsResource(R.plurals.trial_weeks)
    val trial_months = PluralsResource(R.plurals.trial_months)
    val trial_years = PluralsResource(R.plurals.trial_years)
}
