package com.zenvevel.common.view.layer

import android.animation.Animator
import android.view.View
import per.goweii.anylayer.AnimatorHelper
import per.goweii.anylayer.Layer

/**
 * Default dialog animation: fades in while growing, fades out while shrinking.
 */
class UnifyAnimator : Layer.AnimatorCreator {
    override fun createInAnimator(target: View): Animator? = AnimatorHelper.createZoomAlphaInAnim(target)

    override fun createOutAnimator(target: View): Animator? = AnimatorHelper.createZoomAlphaOutAnim(target)
}

/**
 * Animation for dialogs at the bottom: slides up in and down out.
 */
class UnifyAnimatorBottom : Layer.AnimatorCreator {
    override fun createInAnimator(target: View): Animator? = AnimatorHelper.createBottomInAnim(target)

    override fun createOutAnimator(target: View): Animator? = AnimatorHelper.createBottomOutAnim(target)
}
