package com.core.models.data.common

import com.google.gson.annotations.SerializedName

/**
 * Модель для ответов парсинга ответов
 */
data class ParseResponse<T>(
    @SerializedName("results") val data: T?
)
