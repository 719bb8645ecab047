/*
 * UI row for a child document, linked to its parent through parentId.
 */
package com.quararo.ticketsries.data.internal.lawyer.documents

data class ChildrenLawyerDocumentUi(
    val id: Long,
    val name: String,
    val parentId: Long,
    val isSelected: Boolean,
    val isLast: Boolean
) : LawyerDocumentUI()
