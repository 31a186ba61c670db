/*
 * Integer keys that the login mapper uses to recognise its three layouts.
 */
package com.jalveria.ito.login;

public final class LayoutIds {
    public static final int loginFragment = 2131558511;

    public static final int logoutReasonFragment = 2131558512;

    public static final int resetPasswordFragment = 2131558580;
}
