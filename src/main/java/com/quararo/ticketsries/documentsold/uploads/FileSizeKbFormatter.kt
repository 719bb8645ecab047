/*
 * Stateless singleton that turns a file into its sizeKb() value as text, for use as a joinToString
 * transform.
 */
package com.quararo.ticketsries.documentsold.uploads

import androidx.documentfile.provider.DocumentFile

import com.veltario.coreandroid.file.sizeKb

internal object FileSizeKbFormatter : (DocumentFile) -> CharSequence {
    override fun invoke(file: DocumentFile): CharSequence = file.sizeKb().toString()
}
