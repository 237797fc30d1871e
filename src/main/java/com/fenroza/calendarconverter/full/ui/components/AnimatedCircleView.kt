/*
 * Draws a filled circle in the theme's accent colour, resolved once when the view is built. reset
 * and showExpanded only switch visibility. expand waits for layout and the delay, then runs
 * CircularAnimations' reveal from the centre, using the view's host Activity found through its
 * context chain.
 */
package com.fenroza.calendarconverter.full.ui.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.animation.CircularAnimations
import app.animation.LayoutListeners
import util.ThemeUtils
import kotlin.math.min

/**
 * The circle that highlights a day: hidden by reset, revealed from its centre by expand, or shown
 * at once by showExpanded.
 */
class AnimatedCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ThemeUtils.resolveColor(context, androidx.appcompat.R.attr.colorAccent)
    }

    override fun onDraw(canvas: Canvas) {
        // The diameter is the smaller side, so a view that isn't square gets a centred circle that
        // touches its shorter edges.
        canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 2f, paint)
    }

    fun reset() {
        visibility = INVISIBLE
    }

    fun showExpanded() {
        visibility = VISIBLE
    }

    /** Reveals the circle after the next layout pass and the given delay. */
    fun expand(duration: Long, delay: Long) {
        // Waiting for layout gives width and height their final values before they are used as the
        // centre and radius.
        LayoutListeners.onLayoutOnce(this) {
            postDelayed({
                // The delay can outlast the view's time in the window; a view that has been
                // detached is left untouched.
                if (isAttachedToWindow) {
                    visibility = VISIBLE
                    CircularAnimations.startCircularEnter(this, activity(), width / 2, height / 2, 0,
                        min(width, height) / 2, duration.toInt()) {}
                }
            }, delay)
        }
    }

    private fun activity(): Activity {
        var current = context
        // Unwraps ContextWrappers until it reaches an Activity; a chain that ends at any other
        // context makes this cast throw.
        while (current !is Activity) current = (current as ContextWrapper).baseContext
        return current
    }
}
