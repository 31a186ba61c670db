/*
 * Adds no members to BaseViewModel. PlaceholderFragment obtains it through Koin.
 */
package com.jalveria.ito.core.permission

import com.jalveria.ito.core.viewmodel.BaseViewModel

class PlaceholderViewModel : BaseViewModel()
