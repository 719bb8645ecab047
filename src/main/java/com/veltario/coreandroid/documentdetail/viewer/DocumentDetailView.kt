/*
 * Screen contract for document detail; it adds nothing to the base viewer commands.
 */
package com.veltario.coreandroid.documentdetail.viewer

import com.veltario.coreandroid.documentdetail.base.BaseDocumentViewerView

interface DocumentDetailView : BaseDocumentViewerView
