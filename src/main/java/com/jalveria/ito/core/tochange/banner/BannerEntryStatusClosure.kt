package com.jalveria.ito.core.tochange.banner

// No-op click action.
internal object BannerEntryStatusClosure : () -> Unit {
    /**
     * Empty body; as an object it is one shared instance.
     */
    override fun invoke() {}
}
