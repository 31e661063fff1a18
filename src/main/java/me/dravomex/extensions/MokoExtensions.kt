/*
 * Adds small helpers for moko-based screens: mappers that turn observable data into Boolean
 * visibility flags, operators that combine such flags, and builders that turn strings, resource
 * ids and resources with arguments into StringDesc texts. The StringDesc builders lean on each
 * other, as joinStrings wraps each string as raw text and hands the list to concat.
 */
package me.dravomex.extensions

import app.observable.ObservableData
import app.observable.StringResolver
import dev.icerock.moko.resources.StringResource
import app.icons.StringIds
import app.observable.map
import app.observable.distinct
import app.observable.mergeWith
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.resources.StringResource as ResourceKey

inline fun <reified T> ObservableData<T>.ifNotNull(): ObservableData<Boolean> {
    return this.map { it != null }
}

/**
 * Both a null list and an empty list map to false; only a list with at least one element shows.
 */
inline fun <reified T> ObservableData<out List<T>?>.ifNotNullOrEmpty(): ObservableData<Boolean> {
    return this.map { list -> !list.isNullOrEmpty() }
}

/**
 * Blank text counts as absent, so "  " maps to false just like null or "".
 */
inline fun ObservableData<out String?>.mapStringToVisibility(): ObservableData<Boolean> {
    return this.map { s -> !s.isNullOrBlank() }
}

/** A date-time text is shown only when one is set. */
inline fun ObservableData<out StringDesc?>.mapDateTimeToVisibility(): ObservableData<Boolean> = this.map { it != null }


/**
 * Both infix operators combine two flag sources through mergeWith, e.g. true and false gives false
 * while true or false gives true.
 */
inline infix fun ObservableData<Boolean>.and(other: ObservableData<Boolean>): ObservableData<Boolean> = this.mergeWith(other) { first, second -> first && second }
inline infix fun ObservableData<Boolean>.or(other: ObservableData<Boolean>): ObservableData<Boolean> = this.mergeWith(other) { first, second -> first || second }
inline fun ObservableData<Boolean>.opposite(): ObservableData<Boolean> = this.map { !it }
inline fun ObservableData<Boolean>.distinct(): ObservableData<Boolean> = this.distinct()

inline fun List<String>.joinStrings(): StringDesc {
    return this.map { StringResolver.raw(it) }.concat()
}

/**
 * Picks the join resource whose placeholder count matches the list size, e.g. three descriptions
 * are passed to joinThree; an empty list yields an empty raw text.
 */
inline fun List<StringDesc>.concat(): StringDesc {
    return when (this.size) {
        0 -> StringResolver.raw("")
        1 -> this[0]
        2 -> StringIds.joinTwo.format(this[0], this[1])
        3 -> StringIds.joinThree.format(this[0], this[1], this[2])
        4 -> StringIds.joinFour.format(this[0], this[1], this[2], this[3])
        5 -> StringIds.joinFive.format(this[0], this[1], this[2], this[3], this[4])
        6 -> StringIds.joinSix.format(this[0], this[1], this[2], this[3], this[4], this[5])
        7 -> StringIds.joinSeven.format(this[0], this[1], this[2], this[3], this[4], this[5], this[6])
        8 -> StringIds.joinEight.format(this[0], this[1], this[2], this[3], this[4], this[5], this[6], this[7])
        else -> {StringIds.joinEight.format(this[0], this[1], this[2], this[3], this[4], this[5], this[6], this[7]) } // only the first 8 entries are joined
    }
}

/**
 * Passes the integer as an argument to the intFormat resource instead of looking the id up as a
 * string resource.
 */
inline fun fromResId(resId: Int): StringDesc {
    return StringIds.intFormat.format(resId)
}

/**
 * Copies the varargs into a list, as ResourceFormattedStringDesc takes its arguments as a List.
 */
inline fun ResourceKey.format(vararg args: Any): ResourceFormattedStringDesc {
    return ResourceFormattedStringDesc(this, args.toList())
}

@JvmName("formatResource")
@Suppress("UNCHECKED_CAST")
inline fun format(resource: StringResource, vararg args: Any?): ResourceFormattedStringDesc = ResourceFormattedStringDesc(resource, args.toList() as List<Any>)
/**
 * The quantity chooses the plural form and args fill its placeholders.
 */
inline fun format(resource: dev.icerock.moko.resources.PluralsResource, quantity: Int, vararg args: Any): dev.icerock.moko.resources.desc.PluralFormattedStringDesc = dev.icerock.moko.resources.desc.PluralFormattedStringDesc(resource, quantity, args.toList())

/**
 * moko's toString(context), under the name the fragments call it by.
 */
inline fun StringDesc.resolve(context: Context): String = toString(context)

/**
 * moko's EventsDispatcher.bind(owner, listener), under the name the screens call it by.
 */
fun <T : Any> EventsDispatcher<T>.observe(owner: LifecycleOwner, listener: T) = bind(owner, listener)

/**
 * The same binding, under the name the direct message and auto join windows call it by.
 */
fun <T : Any> EventsDispatcher<T>.register(owner: LifecycleOwner, listener: T) = bind(owner, listener)
