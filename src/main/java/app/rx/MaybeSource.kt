/*
 * A source whose subscribers are MaybeObservers that accept T or a supertype.
 */
package app.rx

import com.badoo.reaktive.base.Source as f_2

interface MaybeSource<T> : f_2<MaybeObserver<in T>>
