/*
 * Models the rows of a document-upload list as a sealed hierarchy. One subtype is a file row with
 * its name, extension, URI, optional image bytes and uploading flag. The other three are singleton
 * markers for an add button, a large add button and a blank spacer, and list delegates pick a
 * layout by subtype.
 */
package com.quararo.ticketsries.documents.uploads.adapter

import android.net.Uri

sealed class DocumentUploadItem {

    data class Item(
        val id: Long = 0,
        val name: String,
        val extension: String,
        val uri: Uri,
        val imageData: ByteArray? = null,
        val isUploading: Boolean = false
    ) : DocumentUploadItem() {
        /**
         * The match is case-sensitive against three lowercase values, so an extension of "JPG"
         * gives false.
         */
        val isImage: Boolean
            get() = extension in listOf("jpg", "jpeg", "png")

        // imageData is deliberately left out of equality
        override fun equals(other: Any?): Boolean {
            // A generated data-class equals would compare the ByteArray by reference, so two items
            // differing only in image bytes now compare equal.
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Item

            if (id != other.id) return false
            if (name != other.name) return false
            if (extension != other.extension) return false
            if (uri != other.uri) return false
            return isUploading == other.isUploading
        }

        /**
         * Hashes exactly the five fields compared in equals, which keeps equal items on equal
         * hashes.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + extension.hashCode()
            result = 31 * result + uri.hashCode()
            result = 31 * result + isUploading.hashCode()
            return result
        }
    }

    object AddItem : DocumentUploadItem()

    object BigAddItem : DocumentUploadItem()

    object Space : DocumentUploadItem()

}
