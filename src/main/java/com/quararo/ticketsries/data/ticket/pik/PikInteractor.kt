package com.quararo.ticketsries.data.ticket.pik

import io.reactivex.Single

/**
 * Интерактор экрана "ПИК".
 */
class PikInteractor(private val pikRepository: PikRepository) {

    /**
     * Never signals a load failure. The repository replaces any error with an empty Pik.
     */
    fun getByTicketIdFromNetwork(id: Long): Single<Pik> {
        return pikRepository.getPikInfo(id)
    }

    /**
     * Записать клиента в ПИК по номеру телефона.
     *
     * Если клиент уже зарегистрирован, пользователю будет выкидываться ошибка с соответствующим сообщением.
     */
    fun fixClientByPhone(phone: String, ticketId: Long) = pikRepository.fixClientInPik(phone, ticketId)
}
