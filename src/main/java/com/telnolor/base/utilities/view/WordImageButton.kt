package com.telnolor.base.utilities.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageButton

/**
 * An image button that writes its word (its content description) on its image: the app's art here is a plain
 * stand-in shape, which alone does not tell what the button does. It shows and hides with the button.
 */
class WordImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private val wordSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    private val wordPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription ?: return
        // a narrow button writes its word smaller, within the part of its image that shows
        val room = 0.9f * minOf(width, drawable?.intrinsicWidth?.takeIf { it > 0 } ?: width)
        wordPaint.textSize = wordSize
        val wide = wordPaint.measureText(word, 0, word.length)
        if (wide > room) wordPaint.textSize = wordSize * room / wide
        val baseline = height / 2f - (wordPaint.descent() + wordPaint.ascent()) / 2
        canvas.drawText(word, 0, word.length, width / 2f, baseline, wordPaint)
    }
}
