/*
 * Parcelable holder of the document, type and ticket IDs needed to delete a document.
 */
package com.veltario.coreandroid.documentdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeletableInfo(
    val documentId: Long,
    val documentTypeId: Int,
    val documentTicketId: Long,
) : Parcelable
