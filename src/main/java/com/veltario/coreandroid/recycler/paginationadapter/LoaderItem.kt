package com.veltario.coreandroid.recycler.paginationadapter

/**
 * Объект-заглушка элемента лоадера 
 */
object LoaderItem
