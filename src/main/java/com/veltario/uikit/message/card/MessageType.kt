package com.veltario.uikit.message.card

/**
 * Фича типа сообщения
 */
enum class MessageType(val id: Int) {
    SIMPLE(0),
    WITH_SENDER(1),
    DRAFT(2),
    OWN(3),
    TYPING(4);


    /**
     * Matched by id, not ordinal; any unknown id falls back to SIMPLE.
     */
    companion object {
        /**
         * @param id Идентификатор фича-типа сообщения
         * @return Тип сообщения, если не удалось получить тип, возвращается [MessageType.SIMPLE]
         */
        fun get(id: Int): MessageType = values().firstOrNull { it.id == id } ?: SIMPLE
    }
}
