package com.core.models.data.common

/**
 * Модель для ошибок
 */
data class ErrorResponse(private val code: Int, val message: String)
