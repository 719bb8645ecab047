package com.quararo.ticketsries.editold.adapter

import com.core.models.data.ticket.ries.requiredfields.mnemonics.RequiredFieldsValues
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.ticketsries.data.ticket.edit.CreateTicketState

/**
 * DTO для передачи дополнительных данных в аргументах
 *
 * @property ticketState состояние полей для создания карточки
 * @property fieldsWithErrors список полей с ошибками
 * @property requiredFields список обязательных полей
 */
class EditTicketFactoryParams(
    val ticketState: CreateTicketState,
    val fieldsWithErrors: List<ScreenElementKey>,
    val requiredFields: List<RequiredFieldsValues>,
    val resources: ResourceManager
)
