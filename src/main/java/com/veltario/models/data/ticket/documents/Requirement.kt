package com.veltario.models.data.ticket.documents

/**
 * Требование к документу
 *
 * @param id - идентификатор
 */

enum class Requirement(val id: Int) {

    /**
     * Нe обязательный документ
     */
    NOT_REQUIRED(0),

    /**
     * Обязательный документ
     */
    REQUIRED(1),

    /**
     * Обязательный, если существует в объекте недвижимоти
     */
    REQUIRED_IF_EXIST(2);

    /**
     * An id matching no entry falls back to NOT_REQUIRED, so an unrecognized requirement is
     * treated as optional.
     */
    companion object {

        /**
         * Найти требование к документу по его [id].
         */
        fun findById(id: Int): Requirement =
            Requirement.values().find { it.id == id } ?: NOT_REQUIRED
    }
}
