package com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains

/**
 * Тип значения поля с текстом
 *
 * @param type тип значения
 */
enum class TextFieldValueType(val type: String) {
    /**
     * Обычный текст
     */
    TEXT("text"),

    /**
     * Число
     */
    NUMBER("number");

    /**
     * Lookup helpers for this enum.
     */
    companion object {
        /**
         * Найти тип значение по строке
         *
         * @param type строка, по которой поиск
         */
        fun getByType(type: String): TextFieldValueType {
            // Matching is exact and case-sensitive, so "Number" does not match NUMBER.
            for (fieldTy in TextFieldValueType.values()) {
                if (fieldTy.type == type) {
                    return fieldTy
                }
            }
            // Any string that matches no entry, including an empty one, falls back to TEXT instead
            // of throwing.
            return TEXT
        }
    }
}
