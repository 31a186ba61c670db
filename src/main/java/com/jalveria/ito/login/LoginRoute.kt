/*
 * Closed set of singleton cases for the login flow, so a `when` over LoginRoute can be exhaustive
 * without an else branch.
 */
package com.jalveria.ito.login

sealed class LoginRoute {
    object InitialRoute : LoginRoute()
    object SubmittingRoute : LoginRoute()
    object SuccessRoute : LoginRoute()
    object FailureRoute : LoginRoute()

    object DismissedRoute : LoginRoute()
    object ClearErrorRoute : LoginRoute()
    object ErrorRoute : LoginRoute()
    object RetryRoute : LoginRoute()
    object ExitRoute : LoginRoute()
}
