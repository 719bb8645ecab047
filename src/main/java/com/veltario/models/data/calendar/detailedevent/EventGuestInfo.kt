package com.veltario.models.data.calendar.detailedevent

/**
 * Данные гостя события
 *
 * @property id id гостя
 * @property fio фио гостя
 * @property email email гостя
 * @property photoUrl путь до фото гостя
 */
data class EventGuestInfo(
    val id: Long?,
    val fio: String?,
    val email: String,
    val photoUrl: String?
)
