/*
 * Extends the base document viewer contract with showing an actions menu sheet.
 */
package com.quararo.ticketsries.documents.viewer

import com.veltario.coreandroid.documentdetail.base.BaseDocumentViewerView

interface DocumentViewerView : BaseDocumentViewerView {

    fun showMenuSheet(actions: DocumentViewerActions)

}
