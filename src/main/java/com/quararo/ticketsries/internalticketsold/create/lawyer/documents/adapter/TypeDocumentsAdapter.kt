package com.quararo.ticketsries.internalticketsold.create.lawyer.documents.adapter

import com.core.stuffs.android.recycler.EasyAdapter
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.delegates.BaseChildrenDocumentDelegate
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.delegates.ChildrenLastLawyerDocumentDelegate
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.delegates.ChildrenOrdinaryLawyerDocumentDelegate
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.delegates.ParentLawyerDocumentDelegate

/**
 * The lawyer document types list: parent rows with a switch, then their child rows (the last child
 * of a group has its own delegate).
 */
internal class TypeDocumentsAdapter(
    parentListener: ParentLawyerDocumentDelegate.Listener,
    childrenListener: BaseChildrenDocumentDelegate.Listener
) : EasyAdapter<Any>(
    ParentLawyerDocumentDelegate(parentListener),
    ChildrenOrdinaryLawyerDocumentDelegate(childrenListener),
    ChildrenLastLawyerDocumentDelegate(childrenListener)
)
