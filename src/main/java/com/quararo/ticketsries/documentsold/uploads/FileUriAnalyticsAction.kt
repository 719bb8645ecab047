/*
 * Adds the file's URI under the analytics key file_uri, and FileReadErrorAction attaches it to its
 * error reports.
 */
package com.quararo.ticketsries.documentsold.uploads

import androidx.documentfile.provider.DocumentFile

import com.talmetec.ArgsBuilder

internal class FileUriAnalyticsAction(private val file: DocumentFile) : (ArgsBuilder) -> Unit {
    override fun invoke(args: ArgsBuilder) {
        args.to("file_uri", file.uri)
    }
}
