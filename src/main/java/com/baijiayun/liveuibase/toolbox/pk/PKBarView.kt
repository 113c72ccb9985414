/*
 * Draws a two-colour bar split in proportion to two counts. setPKData stores the counts and asks
 * for a redraw, and onDraw works out the split point again from the current width each time it
 * runs.
 */
package com.baijiayun.liveuibase.toolbox.pk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The PK bar: the left user's share of the votes in blue, the right user's in red.
 */
class PKBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Readable from outside but changed only through setPKData, which also redraws.
     */
    var leftCount = 0
        private set
    var rightCount = 0
        private set

    fun setPKData(left: Int, right: Int) {
        leftCount = left
        rightCount = right
        // invalidate only schedules a redraw, so several calls before the next frame draw once,
        // with the last counts.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // before any vote both sides get half of the bar
        val total = leftCount + rightCount
        // Width times the float count is divided by the total, so the fraction is not cut off:
        // width 300, left 1, right 2 gives split 300 × 1 / 3 = 100.
        val split = if (total == 0) width / 2f else width * leftCount.toFloat() / total
        paint.color = Color.parseColor("#1795FF")
        canvas.drawRect(0f, 0f, split, height.toFloat(), paint)
        paint.color = Color.parseColor("#FF5A5F")
        // Red runs from the same split to the right edge, so the two rectangles always cover the
        // whole width with no gap.
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
