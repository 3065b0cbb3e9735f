package com.ixsafen.android.sdk.capture.ui.camera

import android.animation.TypeEvaluator

/**
 * Animates an array of ints element by element, each value going linearly from its start to its
 * end value. Both arrays must have the same length.
 */
class DoubleIntArrayEvaluator : TypeEvaluator<IntArray> {
    override fun evaluate(fraction: Float, startValue: IntArray, endValue: IntArray): IntArray =
        IntArray(startValue.size) { i -> (startValue[i] + fraction * (endValue[i] - startValue[i])).toInt() }
}
