package com.core.stuffs.network

/**
 * Выбор полей для запроса.
 * Аналог SELECT в SQL.
 */
fun select(vararg values: String): String = values.joinToString(
    separator = ",",
    prefix = "[",
    postfix = "]"
) { "\"$it\"" }
