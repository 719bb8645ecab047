/*
 * Pairs an attachment's file URL with its file name, keeping the id private.
 */
package com.veltario.models.data.news

data class NewsAttachment(
    private var id: Long,
    val fileUrl: String,
    val fileName: String,
)
