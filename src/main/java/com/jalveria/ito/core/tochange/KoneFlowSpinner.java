/*
 * A spinner built on AppCompatSpinner whose two-argument constructor lets it be inflated from
 * layout XML. Detaching it from the window keeps the parent's behaviour.
 */
package com.jalveria.ito.core.tochange;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class KoneFlowSpinner extends AppCompatSpinner {

    public KoneFlowSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
