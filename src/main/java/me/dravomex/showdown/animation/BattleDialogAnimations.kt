/*
 * Exposes the dialog slide-in animation as a plain function-typed top-level value.
 */
package me.dravomex.showdown.animation

import android.view.View
import android.view.ViewPropertyAnimator

val animateDisplayDialogLambda: (View, Long, () -> Unit) -> ViewPropertyAnimator =
    AnimateDisplayDialogLambda
