package com.telnolor.kone.residential.access.service

import io.reactivex.functions.Consumer

/**
 * No-op [Consumer] that ignores the received [Unit].
 */
internal object NoOpUnitConsumer : Consumer<Unit> {
    /**
     * The parameter is nullable as seen from Java; it is ignored either way.
     */
    override fun accept(t: Unit?) = Unit
}
