package com.telnolor.base.utilities

/** The state of a [com.telnolor.base.utilities.resource.Resource]. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
