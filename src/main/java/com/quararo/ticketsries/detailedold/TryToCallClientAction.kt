/*
 * Callback that holds one PhoneParam and asks the presenter to try calling the client with it.
 */
package com.quararo.ticketsries.detailedold

import com.veltario.models.data.contacts.PhoneParam

internal class TryToCallClientAction(
    private val presenter: DetailedTicketPresenter,
    private val phone: PhoneParam
) : () -> Unit {
  override fun invoke() = presenter.tryToCallClient(phone = phone)
}
