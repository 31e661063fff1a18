package com.badoo.reaktive.single

/** Reaktive's doOnAfterFinally under the short name the clan info's join request answers call it by: [action] runs once the Single has finished, whatever its outcome. */
fun <T> Single<T>.d(action: () -> Unit): Single<T> = doOnAfterFinally(action)
