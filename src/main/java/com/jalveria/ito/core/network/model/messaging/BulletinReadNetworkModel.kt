/*
 * Holds a single read flag for a bulletin, and nothing else.
 */
package com.jalveria.ito.core.network.model.messaging

data class BulletinReadNetworkModel(
    val read: Boolean
)
