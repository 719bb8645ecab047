/*
 * Holds the three nullable texts CatalogView shows for one ticket.
 */
package com.veltario.uikit.catalog

data class CatalogTicketUi(
    val title: String?,
    val subtitle: String?,
    val responsible: String?
)
