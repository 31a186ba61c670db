package com.jalveria.ito.core.permission

import com.jalveria.ito.core.viewmodel.BaseViewModel

/**
 * A class that represents the permission view model.
 */
class PermissionViewModel : BaseViewModel()
