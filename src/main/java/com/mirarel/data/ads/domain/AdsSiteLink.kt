package com.mirarel.data.ads.domain

/**
 * All three properties are private, so outside code cannot read them directly.
 */
data class AdsSiteLink(
    private val url: String?, // адрес страницы сайта
    private val title: String?, // заголовок
    private val text: String? // аннотация
)
