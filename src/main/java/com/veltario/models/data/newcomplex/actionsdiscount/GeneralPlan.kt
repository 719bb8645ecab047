package com.veltario.models.data.newcomplex.actionsdiscount

class GeneralPlan(

	/**
	 * Идентификатор генерального плана
	 */
	val id: Long,

	/**
	 * Идентификатор жилого комплекса
	 */
	val newComplexId: Long?,

	/**
	 * Название генерального плана
	 */
	val name: String,

	/**
	 * Ссылка на проектную декларацию
	 */
	val projectDeclarationLink: String?,

) {

	fun toDb() =
		GeneralPlanEntity(
			id = id,
			newComplexId = newComplexId,
			name = name,
			projectDeclarationLink = projectDeclarationLink
		)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GeneralPlan) return false

		if (id != other.id) return false
		if (newComplexId != other.newComplexId) return false
		if (name != other.name) return false
		if (projectDeclarationLink != other.projectDeclarationLink) return false

		return true
	}

	/**
	 * Mixes the fields in the same order as equals, with multiplier 31; a null field counts as 0.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + (newComplexId?.hashCode() ?: 0)
		result = 31 * result + name.hashCode()
		result = 31 * result + (projectDeclarationLink?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "GeneralPlan(id=$id, newComplexId=$newComplexId, name=$name, projectDeclarationLink=$projectDeclarationLink)"
	}
}
