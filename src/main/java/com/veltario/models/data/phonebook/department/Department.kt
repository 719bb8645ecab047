package com.veltario.models.data.phonebook.department

/**
 * Отдел компании
 */
data class Department(
    val id: Long,
    val name: String
)
