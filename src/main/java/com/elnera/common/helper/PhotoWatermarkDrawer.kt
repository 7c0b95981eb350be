/*
 * Draws a watermark onto a copy of a photo: a translucent dark panel along the bottom edge, a
 * white-tinted icon at its left, and three white text lines (address, date-time, coordinates) to
 * the right of the icon. Every size is given in units of a 360-unit-wide layout and scaled to the
 * image's pixel width, so the watermark covers the same share of the picture at any resolution.
 * The panel's height is padding above and below the taller of the icon and the text block. The
 * caller gets a new bitmap, and the source is left as it was.
 */
package com.elnera.common.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import androidx.appcompat.content.res.AppCompatResources
import com.elnera.common.R
import com.elnera.common.ui.camera.PhotoWatermarkSpec

object PhotoWatermarkDrawer {

    private const val WATERMARK_PANEL_PADDING_DP = 12f

    private const val ADDRESS_TEXT_SIZE_SP = 14f

    private const val DATETIME_TEXT_SIZE_SP = 12f

    private const val COORDINATE_TEXT_SIZE_SP = 11f

    private const val ICON_SIZE_DP = 40f

    /**
     * Line height from ascent (negative, above the baseline) to descent, so ascent -13 and descent
     * 4 give 17 px.
     */
    private fun measureTextHeight(paint: Paint): Float {
        val metrics = paint.fontMetrics
        return metrics.descent - metrics.ascent
    }

    private fun createIconBitmap(context: Context, sizePx: Int): Bitmap? {
        // Returns null when the drawable can't be loaded, and then the watermark is drawn without
        // an icon.
        val drawable = AppCompatResources.getDrawable(context, R.drawable.k) ?: return null
        // Without mutate, the white tint could reach other users of the same drawable state.
        drawable.mutate()
        drawable.setTint(Color.WHITE)
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, sizePx, sizePx)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Turns layout units into pixels for this image width: 12 units at 1080 px wide gives 12 *
     * 1080 / 360 = 36 px.
     */
    private fun Float.scaleForWidth(imageWidth: Int): Float =
        (this * imageWidth.toFloat()) / 360f

    fun drawWatermark(
        context: Context,
        source: Bitmap,
        spec: PhotoWatermarkSpec
    ): Bitmap {
        val imageWidth = source.width
        val imageHeight = source.height
        val paddingPx = WATERMARK_PANEL_PADDING_DP.scaleForWidth(imageWidth)
        val textLeftMarginPx = WATERMARK_PANEL_PADDING_DP.scaleForWidth(imageWidth)
        // createBitmap rejects a zero size, and widths under 9 px would round to 0 here; for
        // example, width 8 gives 0.89, which truncates to 0 and is then raised to 1.
        val iconSizePx = ICON_SIZE_DP.scaleForWidth(imageWidth).toInt().coerceAtLeast(1)

        val addressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = ADDRESS_TEXT_SIZE_SP.scaleForWidth(imageWidth)
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        }
        val dateTimePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = DATETIME_TEXT_SIZE_SP.scaleForWidth(imageWidth)
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        }
        val coordinatePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = COORDINATE_TEXT_SIZE_SP.scaleForWidth(imageWidth)
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        }

        val lineGapPx = 4f.scaleForWidth(imageWidth)
        val smallGapPx = 2f.scaleForWidth(imageWidth)

        val textBlockHeight =
            measureTextHeight(addressPaint) +
                lineGapPx +
                measureTextHeight(dateTimePaint) +
                smallGapPx +
                measureTextHeight(coordinatePaint)

        // Example at 1080 px wide: padding 36, icon 120, and a text block of 110 give max(120,
        // 110) + 72 = 192, so the panel starts 192 px above the bottom.
        val panelHeight = paddingPx * 2f + maxOf(iconSizePx.toFloat(), textBlockHeight)
        val panelTop = imageHeight.toFloat() - panelHeight
        // Drawing needs a mutable bitmap; the copy is drawn on so that source is never touched.
        val resultBitmap = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(resultBitmap)

        val panelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#B3000000")
        }
        val panelRect = RectF(0f, panelTop, imageWidth.toFloat(), imageHeight.toFloat())
        canvas.drawRect(panelRect, panelPaint)

        val iconLeft = paddingPx
        val iconTop = panelTop + paddingPx

        // The text column is offset by the icon's width even when no icon bitmap could be made.
        val textLeft = iconLeft + iconSizePx.toFloat() + textLeftMarginPx

        val iconBitmap = createIconBitmap(context, iconSizePx)
        // The finally block recycles the temporary icon bitmap even if drawing throws; it is only
        // needed for this one draw.
        try {
            if (iconBitmap != null) {
                canvas.drawBitmap(iconBitmap, iconLeft, iconTop, null)
            }
        } finally {
            if (iconBitmap != null && !iconBitmap.isRecycled) {
                iconBitmap.recycle()
            }
        }

        // Subtracting the negative ascent puts the top of the address text level with the icon's
        // top: iconTop 900 with ascent -40 gives baseline 940.
        var baseline = iconTop - addressPaint.fontMetrics.ascent
        canvas.drawText(spec.addressLine, textLeft, baseline, addressPaint)
        // Each next baseline steps past the previous line's descent, then the gap, then the next
        // font's ascent, which matches the sum used for textBlockHeight.
        baseline = baseline + (addressPaint.fontMetrics.descent + lineGapPx) - dateTimePaint.fontMetrics.ascent
        canvas.drawText(spec.dateTimeLine, textLeft, baseline, dateTimePaint)
        baseline = baseline + (dateTimePaint.fontMetrics.descent + smallGapPx) - coordinatePaint.fontMetrics.ascent
        canvas.drawText(spec.coordinateLine, textLeft, baseline, coordinatePaint)

        return resultBitmap
    }
}
