/*
 * Holds a realtor contact as a BaseContact and derives its smaller preview form.
 */
package com.veltario.models.data.phonebook.alienrealtor

import com.core.models.data.specialist.BaseContact
import com.veltario.models.data.phonebook.BaseContactPreviewUi

data class AlienRealtor(
	private val id: Long,
	val fullName: String,
	val agency: String,
	val city: String,
	val cityId: Long,
	val email: String?,
	val phones: List<String>
) : BaseContact {
	/**
	 * Copies only id, fullName and agency; city, email and phones are left out of the preview.
	 */
	fun toPreviewUi(): BaseContactPreviewUi = AlienRealtorPreviewUi(
		id = id,
		fullName = fullName,
		agency = agency
	)
}
