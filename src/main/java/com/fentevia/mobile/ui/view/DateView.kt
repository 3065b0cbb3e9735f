/*
 * Draws a calendar tile over a horizontal navy gradient that fills the whole view. The tile is a
 * white rounded square centred in the view, with a navy band near its bottom, the month string
 * above the band, the day string inside it, and two outlined tabs rising from the square's top
 * edge. applySize turns a Size into pixel geometry and text sizes, then schedules a redraw. onDraw
 * works out every position from those values and the current width and height on each pass.
 * SMALL_SIZE is applied at construction, so month and day can be set and drawn with no further
 * call.
 */
package com.fentevia.mobile.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.fentevia.mobile.util.dpToPx
import com.fentevia.ui.theme.R

class DateView(context: Context, attrs: AttributeSet?) : View(
  context,
  attrs,
  0
) {
  /**
   * These corner radii stay fixed at their dp values whichever Size is applied later.
   */
  private val cornerRadius = dpToPx(4.0f)
  private val hornRadius = dpToPx(3.0f)

  private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)

  private val navyPaint: Paint
  private val whitePaint: Paint
  private val dayTextPaint: Paint
  private val monthTextPaint: Paint
  private val hornStrokePaint: Paint
  private val hornFillPaint: Paint

  private var sideLength = 0.0f
  private var cellHeight = 0.0f
  private var padding = 0.0f
  private var hornWidth = 0.0f
  private var hornHeight = 0.0f

  private var cachedLeft = 0
  private var cachedRight = 0

  var month: String = ""
  var day: String = ""

  init {
    navyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    navyPaint.color = ContextCompat.getColor(context, R.color.cs_navy)
    whitePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    whitePaint.color = ContextCompat.getColor(context, com.fentevia.mobile.android.R.color.cs_white)
    // Paint(navyPaint) copies the colour and anti-alias flag, so the text and outline paints start
    // from the navy or white base before their own settings are added.
    dayTextPaint = Paint(navyPaint)
    dayTextPaint.textAlign = Paint.Align.CENTER
    dayTextPaint.typeface =
      Typeface.create(
        dayTextPaint.typeface,
        Typeface.BOLD
      )
    monthTextPaint = Paint(whitePaint)
    monthTextPaint.textAlign = Paint.Align.CENTER
    monthTextPaint.typeface =
      Typeface.create(
        monthTextPaint.typeface,
        Typeface.BOLD
      )
    hornStrokePaint = Paint(navyPaint)
    hornStrokePaint.style = Paint.Style.STROKE
    hornStrokePaint.strokeCap = Paint.Cap.ROUND
    hornStrokePaint.strokeWidth = dpToPx(2.0f)
    hornFillPaint = Paint(whitePaint)
    hornFillPaint.style = Paint.Style.FILL
    applySize(SMALL_SIZE)
  }

  fun applySize(size: Size) {
    // The text sizes cross over here. dayTextPaint, which onDraw uses for the month string, takes
    // monthTextSize. monthTextPaint, used for the day string, takes dayTextSize. Both are sp and
    // follow the user's font scale.
    dayTextPaint.textSize =
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        size.monthTextSize,
        resources.displayMetrics
      )
    monthTextPaint.textSize =
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        size.dayTextSize,
        resources.displayMetrics
      )
    sideLength = dpToPx(size.side)
    cellHeight = dpToPx(size.cellHeight)
    padding = dpToPx(size.padding)
    hornWidth = dpToPx(size.hornWidth)
    hornHeight = dpToPx(size.hornHeight)
    // postInvalidate only schedules the redraw and may be called off the main thread.
    postInvalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val paint = gradientPaint
    // rebuild the gradient when the horizontal bounds change
    if (paint.shader == null || cachedLeft != left || cachedRight != right) {
      cachedLeft = left
      cachedRight = right
      // The gradient runs from x 0 to the view width, fading from navy to navy_87 left to right,
      // with the end colours clamped beyond.
      paint.shader =
        LinearGradient(
          0.0f,
          0.0f,
          (cachedRight - cachedLeft).toFloat(),
          0.0f,
          ContextCompat.getColor(context, R.color.cs_navy),
          ContextCompat.getColor(context, R.color.cs_navy_87),
          Shader.TileMode.CLAMP
        )
    }
    canvas.drawRect(0.0f, 0.0f, width.toFloat(), height.toFloat(), paint)
    // Centres the combined square-plus-tabs shape vertically. With SMALL_SIZE the offset is (42 +
    // 10 - 4) / 2 = 24 dp, so y1 = h/2 - 18. The tab tops then sit at h/2 - 24 and the square's
    // bottom at h/2 + 24.
    val yOffset = (sideLength + hornHeight - padding) / 2.0f
    val x1 = width / 2.0f - sideLength / 2.0f
    val y1 = height / 2.0f + yOffset - sideLength
    val x2 = x1 + sideLength
    val y2 = y1 + sideLength
    val rect = RectF(x1, y1, x2, y2)
    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, whitePaint)
    val navyTop = y1 + sideLength - padding - cellHeight
    val navyBottom = y1 + sideLength - padding

    val navyLeft = x1 + padding
    val navyRight = x1 + sideLength - padding
    canvas.drawRect(navyLeft, navyTop, navyRight, navyBottom, navyPaint)

    val dayX = x1 + sideLength / 2.0f
    val dayY = y1 + padding
    val dayTopBounds = dayY
    val dayBottomBounds = navyTop
    // The month baseline is the midpoint between the square's inner top and the band, pushed down
    // by a third of the text size so the glyphs sit roughly centred. With SMALL_SIZE that midpoint
    // is y1 + 9 dp.
    val dayH = (dayBottomBounds - dayTopBounds) / 2.0f + dayTopBounds + dayTextPaint.textSize / 3.0f
    canvas.drawText(month, dayX, dayH, dayTextPaint)

    val monthX = x1 + sideLength / 2.0f
    val monthY = navyTop + cellHeight / 2.0f
    // The day string gets the same one-third shift so it sits centred in the band.
    canvas.drawText(day, monthX, monthY + monthTextPaint.textSize / 3.0f, monthTextPaint)

    val hornLeftX1 = x1 + padding
    // Each tab reaches from hornHeight above the square's inner top down to that inner top, so its
    // lower padding overlaps the square. With SMALL_SIZE it spans y1 - 6 to y1 + 4 dp.
    val hornLeftY1 = y1 - hornHeight + padding
    val hornLeftX2 = hornLeftX1 + hornWidth
    val hornLeftY2 = y1 + padding
    val hornLeftRect = RectF(hornLeftX1, hornLeftY1, hornLeftX2, hornLeftY2)
    // The fill is drawn first, then the stroke, so the navy outline lies over the white body.
    canvas.drawRoundRect(hornLeftRect, hornRadius, hornRadius, hornFillPaint)
    canvas.drawRoundRect(hornLeftRect, hornRadius, hornRadius, hornStrokePaint)

    val hornRightX2 = x1 + sideLength - padding
    val hornRightY2 = y1 + padding
    val hornRightX1 = hornRightX2 - hornWidth
    val hornRightY1 = y1 - hornHeight + padding
    val hornRightRect = RectF(hornRightX1, hornRightY1, hornRightX2, hornRightY2)
    canvas.drawRoundRect(hornRightRect, hornRadius, hornRadius, hornFillPaint)
    canvas.drawRoundRect(hornRightRect, hornRadius, hornRadius, hornStrokePaint)
  }

  /**
   * side, cellHeight, padding and the tab dimensions are dp; the two text sizes are sp. applySize
   * converts all of them.
   */
  data class Size(
    val side: Float,
    val cellHeight: Float,
    val padding: Float,
    val dayTextSize: Float,
    val monthTextSize: Float,
    val hornWidth: Float,
    val hornHeight: Float
  )

  companion object {
    val SMALL_SIZE =
      Size(
        side = 42.0f,
        cellHeight = 24.0f,
        padding = 4.0f,
        dayTextSize = 14.0f,
        monthTextSize = 8.0f,
        hornWidth = 6.0f,
        hornHeight = 10.0f
      )

    val LARGE_SIZE =
      Size(
        side = 76.0f,
        cellHeight = 42.0f,
        padding = 6.0f,
        dayTextSize = 22.0f,
        monthTextSize = 17.0f,
        hornWidth = 10.0f,
        hornHeight = 18.0f
      )
  }
}
