package com.veltario.models.data.internaltickets.juristic.document

/**
 * Документ, который нужно подготовить по юридической заявке
 */
data class JuristicDocument(
    val id: Long,
    val title: String
)
