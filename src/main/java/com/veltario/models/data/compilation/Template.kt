package com.veltario.models.data.compilation

/**
 * Шаблон письма подборки; name показывает селектор. hasSpecialSendType is true when the template's
 * metaData.sendType is 3.
 */
data class Template(
    val id: Long,
    val name: String?,
    val hasSpecialSendType: Boolean
)
