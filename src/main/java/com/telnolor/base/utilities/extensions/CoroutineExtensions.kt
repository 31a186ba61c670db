package com.telnolor.base.utilities.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Launches [block] in [context] (the coroutine provider's context, so tests can swap it). */
fun CoroutineScope.launchIdling(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, block = block)
