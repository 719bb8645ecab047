package com.veltario.models.data.calendar.detailedevent

import com.core.models.space.data.address.AddressResponse
import com.google.gson.annotations.SerializedName

/**
 * Данные сущности, на которую есть событие в календере
 *
 * @property id id сущности
 * @property ticketId id заявки
 * @property ticketTypeId тип сущности
 * @property status статус сущности
 * @property clientFullName фио клиента
 * @property phones список из телефонов клиента
 * @property objectId id объекта, по которому создана заявка
 * @property objectType тип объекта, по которому создана заявка
 * @property numRooms число комнат
 * @property area площадь объекта
 * @property areaLand площадь участка в соток объекта
 * @property housingComplexId id жк, по которому создана заявка
 * @property housingComplexName имя жк, по которому создана заявка
 * @property generalPlanName имя генплана, по которому создана заявка
 * @property agencyName имя агенства, по которому создана заявка
 * @property address адрес объекта, по которому создана заявка
 * @property isNotYourTicket true, если заявка не принадлежит текущему пользователю
 */
data class EntityDataResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("ticketId") val ticketId: Long?,
    @SerializedName("typeId") val ticketTypeId: Long?,
    @SerializedName("status") val status: Long?,
    @SerializedName("clientFullName") val clientFullName: String?,
    @SerializedName("phones") val phones: List<String>,
    @SerializedName("ticketWithObject") val objectId: Long?,
    @SerializedName("objectType") val objectType: Long?,
    @SerializedName("numRooms") val numRooms: Int?,
    @SerializedName("area") val area: Float?,
    @SerializedName("areaLand") val areaLand: Float?,
    @SerializedName("housingComplexId") val housingComplexId: Long?,
    @SerializedName("housingComplexName") val housingComplexName: String?,
    @SerializedName("generalPlanName") val generalPlanName: String?,
    @SerializedName("agencyName") val agencyName: String?,
    @SerializedName("address") val address: AddressResponse?,
    @SerializedName("isNotYourTicket") val isNotYourTicket: Boolean,
)
