/*
 * Maps an advanced document to a child UI row, taking its docId and name, while the caller
 * supplies selection, parent id and last-position flags.
 */
package com.quararo.ticketsries.data.internal.lawyer.documents

import com.core.models.data.ticket.ries.lawyerdocuments.AdvancedDocument

internal fun AdvancedDocument.toUi(
    isSelected: Boolean,
    parentId: Long,
    isLast: Boolean
): ChildrenLawyerDocumentUi = ChildrenLawyerDocumentUi(
    id = docId,
    name = name,
    parentId = parentId,
    isSelected = isSelected,
    isLast = isLast
)
