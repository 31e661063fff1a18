package app.rx

import com.badoo.reaktive.base.Source

/**
 * Declared with in T, so an observer of a supertype of T can subscribe.
 */
interface MaybeSource<T> : Source<MaybeObserver<in T>>
