/*
 * Hides or reveals a view with a short slide and fade, each built as an AnimationSet of a
 * TranslateAnimation and an AlphaAnimation.
 */
package com.elnera.homevisit.presentation.payment.animation

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

fun View.hideWithAnimation() {
    val translateAnimation = TranslateAnimation(0f, 0f, 0f, -30f)
    translateAnimation.duration = 150
    val alphaAnimation = AlphaAnimation(1f, 0f)
    alphaAnimation.duration = 150
    val animationSet = AnimationSet(false)
    animationSet.addAnimation(translateAnimation)
    animationSet.addAnimation(alphaAnimation)
    animationSet.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) = Unit

        override fun onAnimationStart(animation: Animation?) = Unit

        // View animations do not keep their end state, so without setting GONE here the view would
        // reappear after fading out.
        override fun onAnimationEnd(animation: Animation?) {
            visibility = View.GONE
        }
    })
    this.startAnimation(animationSet)
}

fun View.showWithAnimation() {
    // Visibility is set before starting so the fade-in is drawn as the view slides 30 pixels down
    // into place over 180 ms.
    this.visibility = View.VISIBLE
    val translateAnimation = TranslateAnimation(0f, 0f, -30f, 0f)
    translateAnimation.duration = 180
    val alphaAnimation = AlphaAnimation(0f, 1f)
    alphaAnimation.duration = 180
    val animationSet = AnimationSet(false)
    animationSet.addAnimation(translateAnimation)
    animationSet.addAnimation(alphaAnimation)
    this.startAnimation(animationSet)
}
