package com.veltario.models.data.newcomplex.actionsdiscount

import com.core.stuffs.string.empty

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Stored form of GeneralPlan. Every constructor parameter has a default, so the entity can be
 * built with no arguments.
 */
@Entity
class GeneralPlanEntity(

	/**
	 * Идентификатор генерального плана
	 */
	@Id var id: Long = 0,

	/**
	 * Идентификатор жилого комплекса
	 */
	val newComplexId: Long? = null,

	/**
	 * Название генерального плана
	 */
	val name: String = String.empty(),

	/**
	 * Ссылка на проектную декларацию
	 */
	val projectDeclarationLink: String? = null,

	) {

	/**
	 * Reverses toDb field by field. An entity built from defaults yields id 0, a null complex id
	 * and a null link.
	 */
	fun toDomain() =
		GeneralPlan(
			id = id,
			newComplexId = newComplexId,
			name = name,
			projectDeclarationLink = projectDeclarationLink
		)

	/**
	 * The id is part of equality, so two entities that differ only in id are unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GeneralPlanEntity) return false

		if (id != other.id) return false
		if (newComplexId != other.newComplexId) return false
		if (name != other.name) return false
		if (projectDeclarationLink != other.projectDeclarationLink) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + (newComplexId?.hashCode() ?: 0)
		result = 31 * result + name.hashCode()
		result = 31 * result + (projectDeclarationLink?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "GeneralPlanEntity(id=$id, newComplexId=$newComplexId, name=$name, projectDeclarationLink=$projectDeclarationLink)"
	}
}
