package com.telnolor.kone.residential.access.impl

import android.content.Context
import com.telnolor.kone.residential.access.AccessControl

/**
 * Implementation of [AccessControl].
 */
class AccessModuleImpl(
    context: Context,
) : AccessControl
