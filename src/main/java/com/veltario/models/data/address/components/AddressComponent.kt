package com.veltario.models.data.address.components

/**
 * Компонент адреса (направление, район, квартал и т. п.) из справочника
 */
data class AddressComponent(
    val id: Long,
    val name: String
)
