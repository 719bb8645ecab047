/*
 * Preview row of a realtor built by AlienRealtor.toPreviewUi, keeping agency beside the id and
 * name.
 */
package com.veltario.models.data.phonebook.alienrealtor

import com.veltario.models.data.phonebook.BaseContactPreviewUi

data class AlienRealtorPreviewUi(
	override val id: Long,
	override val fullName: String,
	val agency: String
) : BaseContactPreviewUi
