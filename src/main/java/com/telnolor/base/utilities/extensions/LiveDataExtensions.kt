package com.telnolor.base.utilities.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

/** Maps each value by a suspending [transform], in a coroutine. */
fun <X, Y> LiveData<X>.mapAsync(transform: suspend (X) -> Y): LiveData<Y> =
    switchMap { value -> liveData { emit(transform(value)) } }
