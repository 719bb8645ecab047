package com.veltario.models.data.newcomplex.builder

import com.core.stuffs.numbers.isNullOrZero
import com.veltario.glide.VeltarioImage

/**
 * Класс хранилища данных застройщика
 *
 * @param id Идентификатор застройщика
 * @param title Название застройщика
 * @param description Описание застройщика
 * @param address Юридический адрес застройщика
 * @param contacts Контакты застройщика
 * @param logo Логотип застройщика
 * @param additionalTerms Дополнительные условия работы застройщика
 * @param workingStartYear Год начала работы
 */
class Builder(
	val id: Long,
	val title: String,
	val description: String?,
	val address: String?,
	val contacts: String?,
	val logo: VeltarioImage?,
	val additionalTerms: String?,
	private val workingStartYear: Int?
) {

	/**
	 * Проверяет, что все параметры карточки застройщика пусты
	 */
	fun isBuilderParamsEmpty(): Boolean =
		description.isNullOrEmpty() &&
		address.isNullOrEmpty() &&
		contacts.isNullOrEmpty() &&
		additionalTerms.isNullOrEmpty() &&
		workingStartYear.isNullOrZero()

	/**
	 * Equality compares every field, including logo and the private workingStartYear. Matching id
	 * and title alone do not make two builders equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Builder) return false

		if (id != other.id) return false
		if (title != other.title) return false
		if (description != other.description) return false
		if (address != other.address) return false
		if (contacts != other.contacts) return false
		if (logo != other.logo) return false
		if (additionalTerms != other.additionalTerms) return false
		if (workingStartYear != other.workingStartYear) return false

		return true
	}

	/**
	 * Combines the same eight fields as equals, in the same order. Each nullable field adds 0 when
	 * it is null.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + (address?.hashCode() ?: 0)
		result = 31 * result + (contacts?.hashCode() ?: 0)
		result = 31 * result + (logo?.hashCode() ?: 0)
		result = 31 * result + (additionalTerms?.hashCode() ?: 0)
		result = 31 * result + (workingStartYear?.hashCode() ?: 0)
		return result
	}

	/**
	 * Prints workingStartYear too. It is private and is read only by isBuilderParamsEmpty, equals,
	 * hashCode and this method.
	 */
	override fun toString(): String {
		return "Builder(id=$id, title=$title, description=$description, address=$address, contacts=$contacts, logo=$logo, additionalTerms=$additionalTerms, workingStartYear=$workingStartYear)"
	}
}
