package com.veltario.uikit.text

/**
 * Определяет способ отображения плейсхолдера для текста
 */
enum class TextPlaceholderMode(val id: Int) {
    /**
     * При заполнении текста хинт становится лейблом
     * А при очистке - снова обратно хинтом
     */
    TRANSITION(0),

    /**
     * Хинт всегда отображается лишь при пустом тексте
     */
    HINT(1)
    ;

    companion object {
        // Если значение не найдено, возвращается TRANSITION
        fun getById(id: Int): TextPlaceholderMode {
            // find takes the first match, so ids must stay unique for every mode to be reachable.
            return values().find { it.id == id } ?: TextPlaceholderMode.TRANSITION
        }
    }
}
