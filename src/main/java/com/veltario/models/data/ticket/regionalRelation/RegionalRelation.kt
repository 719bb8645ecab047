package com.veltario.models.data.ticket.regionalRelation

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.models.R
import java.util.Date

class RegionalRelation(
	val id: Long?,
	private val dateCreate: Date?,
	private val regionalCityId: Long?,
	val regionalCityName: String?,
	private val isParent: Boolean,
	private val responsible: RegionalRelationResponsible?,
	private val isEcosystem: Boolean?
) {
	
	fun toUi(resourceManager: ResourceManager): RegionalUi {
		// A null date becomes an empty string and is not formatted. A new converter is built on
		// each call.
		val date = dateCreate?.let { FastDateConverter(resourceManager).convert(it, DateFormatVariables.SIMPLE_DAY) } ?: ""
		val city = regionalCityName ?: ""
		// A null isEcosystem gives an empty label, and the emptiness check below then uses the
		// bare city instead of the address template.
		val ecosystem = when (isEcosystem) {
			true -> "Ecosystem"
			false -> "Ries"
			null -> String.empty()
		}

		// The ecosystem label is appended to the city only when present
		val fullAddress = if (ecosystem.isNotEmpty()) {
			resourceManager.getString(R.string.shared_object_address, city, ecosystem)
		} else city


		return RegionalUi(
			id,
			isParent,
			responsible,
			resourceManager.getString(R.string.tickets_preview, id.toString(), date, fullAddress)
		)
	}
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RegionalRelation) return false
		
		if (id != other.id) return false
		if (dateCreate != other.dateCreate) return false
		if (regionalCityId != other.regionalCityId) return false
		if (regionalCityName != other.regionalCityName) return false
		if (isParent != other.isParent) return false
		if (responsible != other.responsible) return false
		if (isEcosystem != other.isEcosystem) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		// Folds the fields with the 31 multiplier in the same order equals checks them, and each
		// null adds 0. Equal objects therefore hash equally.
		var result = id?.hashCode() ?: 0
		result = 31 * result + (dateCreate?.hashCode() ?: 0)
		result = 31 * result + (regionalCityId?.hashCode() ?: 0)
		result = 31 * result + (regionalCityName?.hashCode() ?: 0)
		result = 31 * result + (if (isParent) 1 else 0)
		result = 31 * result + (responsible?.hashCode() ?: 0)
		result = 31 * result + (isEcosystem?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String {
		return "RegionalRelation(id=$id, dateCreate=$dateCreate, regionalCityId=$regionalCityId, regionalCityName=$regionalCityName, isParent=$isParent, responsible=$responsible, isEcosystem=$isEcosystem)"
	}
	
	companion object
}
