package com.veltario.models.data.estate.delineationlayout

/**
 * Вид услуги обмера (обмерного плана)
 */
data class DelineationService(
    val id: Long,
    val title: String
)
