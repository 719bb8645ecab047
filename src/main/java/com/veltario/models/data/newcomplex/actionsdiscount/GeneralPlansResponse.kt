package com.veltario.models.data.newcomplex.actionsdiscount

import com.google.gson.annotations.SerializedName

class GeneralPlansResponse {

	@SerializedName("id")
	private var id = 0L

	@SerializedName("name")
	private var name: String? = null

	@SerializedName("housingComplexId")
	private var newComplexId: Long? = null

	@SerializedName("projectDeclarationLink")
	private var projectDeclarationLink: String? = null

	/**
	 * A missing or null name gives null rather than a plan, since GeneralPlan requires a name, so
	 * callers must drop or handle these results. A missing id stays 0.
	 */
	fun toDomain(): GeneralPlan? {
		return name?.let {
			GeneralPlan(
				id = id,
				newComplexId = newComplexId,
				name = it,
				projectDeclarationLink = projectDeclarationLink
			)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GeneralPlansResponse) return false

		if (id != other.id) return false
		if (newComplexId != other.newComplexId) return false
		if (name != other.name) return false
		if (projectDeclarationLink != other.projectDeclarationLink) return false

		return true
	}

	/**
	 * Unlike GeneralPlan, name may be null here, and in that case it contributes 0 to the hash.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + (newComplexId?.hashCode() ?: 0)
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + (projectDeclarationLink?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "GeneralPlansResponse(id=$id, newComplexId=$newComplexId, name=$name, projectDeclarationLink=$projectDeclarationLink)"
	}
}
