/*
 * Names the two formats a document can be opened in. DOCX carries the key "doc", not "docx".
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class TypeOpenLawyerDocument(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    PDF("pdf", R.string.type_document_PDF),
    DOCX("doc", R.string.type_document_DOCX);

    companion object
}
