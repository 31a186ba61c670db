// Stand-in for the PortSIP VoIP SDK (com.portsip), which is not served: the view the SDK draws a
// session's remote video into. Here a plain view that keeps the scaling asked for.
package com.portsip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PortSIPVideoRenderer extends View {
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }

    private ScalingType scalingType = ScalingType.SCALE_ASPECT_BALANCED;
    private boolean released;

    public PortSIPVideoRenderer(Context context) { super(context); }

    public PortSIPVideoRenderer(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setScalingType(ScalingType type) { scalingType = type; requestLayout(); }

    public void release() { released = true; }
}
