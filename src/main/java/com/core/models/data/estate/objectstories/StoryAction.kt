package com.core.models.data.estate.objectstories

/**
 * The key string is the value other code matches on. Renaming a constant is harmless, but changing
 * its key breaks those matches.
 */
enum class StoryAction(val key: String) {
    OPEN_STORIES("open_stories"),//1)    Открыть Сторис
    CLOSE_STORIES("close_stories"),//2)    Закрыть Сторис
    TAP_LEFT_RIGHT("tap_left_right"),//3)    Тачнуть левую или правую часть сторис, что бы перейти на следующую или на предыдущую.
    PAUSE_STORIES("pause_stories"),//4)    Пауза сторис
    PLAY_STORIES("play_stories"),//5)    Воспроизведения сторис
    LONGTAP_PAUSE_STORIES("longtap_pause_stories"),//6)    Нажатие на экран для приостановки воспроизведения сторис
    DOWNLOAD_STORIES("download_stories"),//7)    Скачивания сторис
    CANCEL_STORIES("cancel_stories")//8) Отмена скачивания
}
