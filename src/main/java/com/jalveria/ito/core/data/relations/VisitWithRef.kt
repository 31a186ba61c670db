/*
 * Bundles a visit with its intercoms, SIP accounts and nameplates. Every field is nullable, so
 * even the visit itself may be absent.
 */
package com.jalveria.ito.core.data.relations

import com.jalveria.ito.core.data.entities.data.Intercom
import com.jalveria.ito.core.data.entities.data.Nameplate
import com.jalveria.ito.core.data.entities.data.SipAccount
import com.jalveria.ito.core.data.entities.data.Visit

data class VisitWithRef(
    val visit: Visit?,
    val intercoms: List<Intercom>?,
    val sipAccounts: List<SipAccount>?,
    val nameplates: List<Nameplate>?
)
