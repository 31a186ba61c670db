/*
 * Compound loading view that inflates its own layout. When XML attributes are given, it sets the
 * label from a string resource named by a styleable attribute, or from R.string.loading if that
 * attribute is unset.
 */
package com.jalveria.ito.core.tochange

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalveria.ito.core.R
import com.jalveria.ito.core.StyleableAttributes

class KoneProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // attachToRoot true adds the inflated children directly to this layout, so findViewById
        // below can reach the label.
        LayoutInflater.from(context).inflate(R.layout.view_kone_progress, this, true)

        // Without attrs, as in a code-only construction, the label keeps the text set by the
        // layout.
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                StyleableAttributes.attributeIds,
                0,
                0
            ).let { typedArray ->
                val message = resources.getText(
                    typedArray.getResourceId(
                        StyleableAttributes.defaultIndex,
                        R.string.loading
                    )
                )

                findViewById<TextView>(R.id.loading_textView)!!
                    .text = message
                // Recycled after the last read; the array must not be used afterwards.
                typedArray.recycle()
            }
        }
    }
}
