package com.veltario.models.data.city

/**
 * Населённый пункт из поиска городов
 */
data class SearchCity(
    val id: Long,
    val name: String
)
