/*
 * Spinner that reports every setSelection(position) call to its own listener, even when the
 * position is unchanged.
 */
package com.jalveria.ito.core.tochange

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

class KoneSpinner(context: Context, attrs: AttributeSet) : AppCompatSpinner(context, attrs) {
    var listener: AdapterView.OnItemSelectedListener? = null

    fun setOnItemSelectedSelectionUnchangedListener(listener: AdapterView.OnItemSelectedListener) {
        this.listener = listener
    }

    override fun setSelection(position: Int) {
        super.setSelection(position)
        // Parent and view are passed as null and the id as 0, so the listener must rely on
        // position alone.
        listener?.onItemSelected(null, null, position, 0L)
    }
}
