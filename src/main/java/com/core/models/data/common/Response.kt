package com.core.models.data.common

import com.google.gson.annotations.SerializedName

/**
 * Модель для ответов запросов
 */
class Response<T>(
    @SerializedName("status") private val code: Int,
    val data: T?
)
