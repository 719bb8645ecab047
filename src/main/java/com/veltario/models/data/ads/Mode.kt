package com.veltario.models.data.ads

/**
 * Режим списка объявлений: просмотр или выбор
 */
enum class Mode {
    VIEW,
    CHOICE
}
