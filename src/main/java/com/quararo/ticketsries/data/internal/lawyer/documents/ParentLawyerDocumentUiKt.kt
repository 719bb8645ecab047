/*
 * Flattens a ticket document into UI rows, one parent row and then one child row per advanced
 * document, each marked selected by checking the given id sets.
 */
package com.quararo.ticketsries.data.internal.lawyer.documents

import com.core.models.data.ticket.ries.lawyerdocuments.LawyerTicketDocument
import com.core.stuffs.android.collections.isLastIndex
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.SelectedDocumentsIds

// The parent document comes first, followed by its advanced (child) documents
internal fun LawyerTicketDocument.toUi(selectedIds: SelectedDocumentsIds): List<LawyerDocumentUI> =
    mutableListOf<LawyerDocumentUI>().apply {
        add(
            ParentLawyerDocumentUi(
                id = id,
                name = name,
                isSelected = id in selectedIds.parentIds
            )
        )
        // A null advanced list adds only the parent row, and an empty mapping is dropped by
        // takeIf. With three children, only index 2 gets isLast set to true.
        advanced?.let { documents ->
            documents
                .mapIndexed { index, advancedDocument ->
                    advancedDocument.toUi(
                        isSelected = selectedIds.childrenIds.any { it.id == advancedDocument.docId },
                        parentId = id,
                        isLast = documents.isLastIndex(index)
                    )
                }
                .takeIf { it.isNotEmpty() }
                ?.let(::addAll)
        }
    }
