/*
 * Analytics event names for the document detail screen, exposed through the eventName property.
 */
package com.veltario.coreandroid.documentdetail

import com.talmetec.BaseAnalyticEvent

enum class DocumentDetailEvent(override val eventName: String) : BaseAnalyticEvent {
    TICKET_DOCS_DOWNLOAD_DOC("ticket_docs_DOWNLOAD_DOC");
}
