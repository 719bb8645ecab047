package com.veltario.models.data.phonebook.position

/**
 * Должность в компании
 */
data class Position(
    val id: Long,
    val name: String
)
