/*
 * Numbered list tabs, with a lookup from an id back to its tab.
 */
package com.veltario.models.data.internaltickets

enum class InternalTaskTab(val id: Long) {
    ALL(0),//Все
    BY_CLIENTS(1),//Заявки
    BY_OBJECTS(2);//Запросы по объектам

    companion object {
        /**
         * An unknown id, such as 5, falls back to ALL rather than failing.
         */
        fun getValueById(id: Long): InternalTaskTab =
            values().firstOrNull { it.id == id } ?: ALL
    }
}
