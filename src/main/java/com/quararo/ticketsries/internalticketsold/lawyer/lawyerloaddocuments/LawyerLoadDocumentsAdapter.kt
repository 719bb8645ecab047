package com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellHeadlineDelegate

/**
 * The lawyer ticket's loaded documents: a headline per section ("sent for signing", "prepared"),
 * each followed by its documents.
 */
class LawyerLoadDocumentsAdapter(listener: LawyerLoadDocumentsDelegate.Listener) : EasyAdapter<Any>(
    CellHeadlineDelegate(null),
    LawyerLoadDocumentsDelegate(listener)
)
