/*
 * Parcelable description of a document to show. It decides whether the document can be displayed,
 * downloaded or deleted, and what kind of file it is, from its extension string and its
 * deletableInfo. It also builds a file name that carries the extension.
 */
package com.veltario.coreandroid.documentdetail

import android.os.Parcelable
import com.core.stuffs.file.FileExtensions
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentUi(
    val url: String,
    val name: String?,
    val extension: String?,
    val description: String?,
    val isLocal: Boolean = false,
    val deletableInfo: DeletableInfo? = null,
    val downloadAnalyticEventName: String? = null,
    val downloadErrorAnalyticEventName: String? = null,
    val authToken: String? = null,
    val isBtnSave: Boolean = false
) : Parcelable {
    fun isDisplayable(): Boolean {
        // The match is exact and case-sensitive, so "JPG" or a null extension returns false.
        val extensions = arrayOf("jpg", "jpeg", "png", "pdf")
        return extension in extensions
    }

    fun isDownloadable(): Boolean {
        // Unlike isDisplayable, "pdf" is left out here, so a PDF can be displayed but not
        // downloaded.
        val extensions = arrayOf("jpg", "jpeg", "png")
        return extension in extensions
    }

    fun isDeletable(): Boolean {
        return deletableInfo != null
    }

    fun isPdf(): Boolean {
        return extension == "pdf"
    }

    fun isImage(): Boolean {
        return extension in FileExtensions.IMAGE
    }

    fun isGif(): Boolean {
        return extension in FileExtensions.GIF
    }

    // Appends the extension unless already present, then collapses repeated dots
    fun getNameWithExtension(): String? {
        // With a null name the result is null. For example, name "report." with extension "pdf"
        // becomes "report..pdf" and then "report.pdf", while name "scan.jpg" with extension "jpg"
        // stays as it is.
        return if (name == null || extension == null || name.endsWith(extension)) {
            name
        } else {
            "$name.$extension"
        }
            ?.replace("\\.{2,}".toRegex(), ".")
    }
}
