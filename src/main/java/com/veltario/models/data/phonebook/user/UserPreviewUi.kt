/*
 * Trimmed user view for lists. id and fullName meet the BaseContactPreviewUi contract, and the
 * other fields are extra.
 */
package com.veltario.models.data.phonebook.user

import com.veltario.models.data.phonebook.BaseContactPreviewUi

data class UserPreviewUi(
    override val id: Long,
    override val fullName: String,
    val position: String,
    val photo: String?,
    val isFavorite: Boolean
) : BaseContactPreviewUi
