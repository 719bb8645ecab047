/*
 * Lists lowercase extensions, without dots, grouped by media kind so files can be classified; the
 * lists can overlap, e.g. jpg is in both IMAGE and SHARING_IMAGE.
 */
package com.core.stuffs.file

object FileExtensions {

    val IMAGE = listOf(
        "jpg",
        "jpeg",
        "png",
        "ico",
        "bmp",
        "heic",
        "odg",
        "webp",
        "hdr",
        "heif"
    )

    val SHARING_IMAGE = listOf(
        "jpg",
        "jpeg",
        "png"
    )

    val AUDIO = listOf(
        "aac",
        "oga",
        "ogg",
        "wav",
        "mp3"
    )

    val VIDEO = listOf(
        "3gp",
        "3gp2",
        "avi",
        "flv",
        "mp4",
        "swf",
        "webm",
        "wmv"
    )

    val FILE = listOf(
        "7z",
        "doc",
        "docx",
        "htm",
        "html",
        "json",
        "ods",
        "odt",
        "pdf",
        "ppt",
        "pptx",
        "rar",
        "rtf",
        "woff2",
        "xls",
        "xlsx",
        "xml",
        "xps",
        "xrar",
        "zip",
        "csv"
    )

    val GIF = listOf(
        "gif"
    )

    private val PDF = listOf(
        "pdf"
    )

    /**
     * True for any IMAGE extension or pdf. Matching is exact and case-sensitive, so "JPG" or
     * ".pdf" return false. The combined array is rebuilt on every call.
     */
    fun isDisplayable(extension: String): Boolean {
        return arrayOf(*IMAGE.toTypedArray(), *PDF.toTypedArray()).contains(extension)
    }
}
