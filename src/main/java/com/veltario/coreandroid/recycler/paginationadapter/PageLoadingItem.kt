package com.veltario.coreandroid.recycler.paginationadapter

/**
 * Объект-заглушка элемента лоадера загрузки страниц
 */
object PageLoadingItem
