package com.veltario.coreandroid.views.bottomsheet

/**
 * Дизайн шторки
 */
enum class BottomSheetStyle(val id: Int) {
    /**
     * Стандартная шторка: с верхней частью - кнопками и заголовком и нижней внутреннего контента
     */
    WITH_HEAD(0),

    /**
     * Шторка только с внутренним контентом
     */
    WITHOUT_HEAD(1);

    /**
     * Any id matching no value falls back to WITH_HEAD, the standard design.
     */
    companion object {
        /**
         * Получить дизайн шторки по [id]
         */
        fun getById(id: Int): BottomSheetStyle = values().find { it.id == id } ?: WITH_HEAD
    }
}
