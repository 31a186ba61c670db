/*
 * Holds four layout resource ids. DataBinderMapperImpl keys both of its layout lookup tables on
 * these values.
 */
package com.jalveria.ito.videocall;

public final class LayoutRes {
    public static final int activityCallLayout = 2131558428;
    public static final int fragmentCallLayout = 2131558479;
    public static final int fragmentCallFailedLayout = 2131558480;
    public static final int fragmentIncomingCallLayout = 2131558481;

    public LayoutRes() {
    }
}
