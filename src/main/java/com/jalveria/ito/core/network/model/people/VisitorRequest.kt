/*
 * Holds a visitor's name and email, a from-to validity pair of Long values, and access ids.
 */
package com.jalveria.ito.core.network.model.people

data class VisitorRequest(
    val name: String,
    val email: String,
    val validity: Validity,
    val access: List<Access>
) {
    data class Validity(
        val from: Long,
        val to: Long
    )

    data class Access(
        val id: String
    )
}
