/*
 * Display data for one ticket; every field may be null.
 */
package com.veltario.uikit.cardRequest

data class DuplicateTicketUI(
    val title: String?,
    val status: StatusTicketTag?,
    val subtitle: String?,
    val responsibleName: String?,
    val realtorPhone: String?,
    val avatarUrl: String?
)
