/*
 * Error callback for reading a file: reports the throwable under
 * TICKET_DOCS_READ_AS_BYTE_ARRAY_ERROR and attaches the file's URI as analytics arguments through
 * FileUriAnalyticsAction.
 */
package com.quararo.ticketsries.documentsold.uploads

import androidx.documentfile.provider.DocumentFile

import com.talmetec.reportError
import com.quararo.documentscanner.analytics.DocumentEditEvent

internal class FileReadErrorAction(private val file: DocumentFile) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.reportError(DocumentEditEvent.TICKET_DOCS_READ_AS_BYTE_ARRAY_ERROR, FileUriAnalyticsAction(file))
    }
}
