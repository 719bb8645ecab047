/*
 * Pairs each supported document format with a numeric id, a label resource and a short key string.
 */
package com.veltario.models.mnemonic.document

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class DocumentExtension(override val id: Long, override val res: Int, val key: String): SpaceMnemonic {
    PDF(1, R.string.type_document_PDF, "pdf"),
    DOCX(2, R.string.type_document_DOCX, "doc"),
}
