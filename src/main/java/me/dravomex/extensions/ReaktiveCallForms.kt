package me.dravomex.extensions

import com.badoo.reaktive.single.Single
import app.model3.Result

// The Single extensions of ReaktiveExtensions.kt in the call form (the Single as first argument) the clan info's join request answers use.

fun <T : Result> doOnAfterSuccessfulResponse(single: Single<T>, callback: () -> Unit): Single<T> = single.doOnAfterSuccessfulResponse(callback)

fun <T : Any> singleSubscribeComputation(single: Single<T>): Single<T> = single.singleSubscribeComputation()
