package com.veltario.models.data.newcomplex.actionsdiscount

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.common.order.OrderRequest
import com.google.gson.annotations.SerializedName

/**
 * @param housingComplexIds Список идентификаторов ЖК
 * @param search Поиск по ключевому слову
 * @param limit Максимальное количество данных на странице
 * @param offset Пропустить позиций
 * @param orders Массив сортировок
 */
class GeneralPlansRequest(
	@SerializedName("housingComplexIds")
	private val housingComplexIds: List<Long>?,

	@SerializedName("fields")
	private val fields: List<String> =
		listOf("id", "housingComplexId", "name", "projectDeclarationLink"),

	@SerializedName("search")
	private val search: String?,

	@SerializedName("limit")
	private val limit: Int? = null,

	@SerializedName("offset")
	private val offset: Int? = null,

	@SerializedName("orders")
	private val orders: List<OrderRequest>,

) : SpaceRequestBody()
