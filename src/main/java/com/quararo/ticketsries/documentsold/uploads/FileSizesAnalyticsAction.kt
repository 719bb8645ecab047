/*
 * Puts each file's size under file_sizes, formatted by FileSizeKbFormatter and joined by ", ", so
 * sizes 12 and 340 give "12, 340".
 */
package com.quararo.ticketsries.documentsold.uploads

import androidx.documentfile.provider.DocumentFile

import com.talmetec.ArgsBuilder

internal class FileSizesAnalyticsAction(private val files: List<DocumentFile>) : (ArgsBuilder) -> Unit {
    override fun invoke(args: ArgsBuilder) {
        args.to("file_sizes", files.joinToString(separator = ", ", transform = FileSizeKbFormatter))
    }
}
