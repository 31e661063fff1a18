/*
 * Lets the battle screen call the ui.animation helpers as extensions on the view itself. Each one
 * passes its receiver on as the helper's first argument.
 */
package animations

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import ui.animation.ImageFadeAnimations
import ui.animation.ImageFlyAnimations
import ui.animation.ShakeAnimations

// The battle screen's animations of ui.animation, as extensions under the package it imports them from.

fun SimpleDraweeView.fadeInImage(goRight: Boolean, useDelay: Boolean, url: String?) =
    ImageFadeAnimations.fadeInImage(this, goRight, useDelay, url.orEmpty())

/**
 * As in fadeInImage, a null url is passed on as an empty string.
 */
fun SimpleDraweeView.fadeOutImage(goRight: Boolean, useScaleAnimation: Boolean, url: String?) =
    ImageFadeAnimations.fadeOutImage(this, goRight, useScaleAnimation, url.orEmpty())

/**
 * Returns the Animation that ShakeAnimations.shakeView builds.
 */
fun SimpleDraweeView.animateShake(reverseDirection: Boolean, intensityMultiplier: Int): Animation =
    ShakeAnimations.shakeView(this, reverseDirection, intensityMultiplier)

fun ImageView.flyImageBetween(fromView: View, toView: View) = ImageFlyAnimations.flyImageBetween(this, fromView, toView)
