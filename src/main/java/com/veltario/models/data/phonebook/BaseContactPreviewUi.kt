/*
 * Common id and fullName shared by the user and agent contact previews.
 */
package com.veltario.models.data.phonebook

interface BaseContactPreviewUi {
    val id: Long
    val fullName: String
}
