package com.veltario.models.data.calendar.detailedevent

/**
 * Краткие данные о клиенте события
 *
 * @property fio фио клиента события
 * @property phoneNumbers список из телефонных номеров клиента события
 */
class EventClientInfo(val fio:String, val phoneNumbers: List<String>)
