/*
 * UI row for a top-level document with its id, name and selection.
 */
package com.quararo.ticketsries.data.internal.lawyer.documents

internal data class ParentLawyerDocumentUi(
    val id: Long,
    val name: String,
    val isSelected: Boolean
) : LawyerDocumentUI()
