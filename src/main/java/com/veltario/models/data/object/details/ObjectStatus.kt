package com.veltario.models.data.`object`.details

/**
 * Статус, в который можно перевести объект при редактировании
 */
data class ObjectStatus(
    val id: Long
)
