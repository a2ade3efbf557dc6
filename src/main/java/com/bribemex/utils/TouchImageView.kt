/*
 * Zooms and pans the image through a matrix. applyMatrix rebuilds a fit-and-center base from the
 * drawable and view sizes, then applies zoomMatrix, which holds the pinches and pans. scale
 * follows the total zoom separately, so pinches can be clamped and panning turned off at 1x. Every
 * touch goes to both detectors, and a double tap clears the zoom matrix.
 */
package com.bribemex.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that zooms with two fingers (1x to 4x), pans while zoomed and goes back to 1x on a
 * double tap.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoomMatrix = Matrix()
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the total zoom, then applies only the ratio to the previous scale. At 3.5
            // with a pinch of 1.5, 5.25 becomes 4, so the matrix is scaled by 4 / 3.5, about 1.14.
            val newScale = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            val factor = newScale / scale
            scale = newScale
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At 1x, scrolls are not taken, so the image can't be moved.
            if (scale <= MIN_SCALE) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }
    })

    private fun applyMatrix() {
        // The view applies imageMatrix only in MATRIX scale type.
        scaleType = ScaleType.MATRIX
        val base = Matrix()
        val d = drawable
        // With no drawable, a zero-sized drawable or a view not yet laid out, the base stays
        // identity and only the zoom applies.
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0 && width > 0 && height > 0) {
            // Uses the smaller ratio so the whole image fits, then centers it. A 2000x500 image in
            // a 1000x500 view gets 0.5, becomes 1000x250 and moves down (500 - 250) / 2 = 125.
            val fit = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
            base.postScale(fit, fit)
            base.postTranslate((width - d.intrinsicWidth * fit) / 2f, (height - d.intrinsicHeight * fit) / 2f)
        }
        // postConcat applies the zoom after the fit, so pinch focus points and pan distances are
        // in view pixels.
        base.postConcat(zoomMatrix)
        imageMatrix = base
    }

    fun resetZoom() {
        scale = MIN_SCALE
        zoomMatrix.reset()
        applyMatrix()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Always true, so the view keeps getting the later events of each gesture.
        return true
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
    }
}
