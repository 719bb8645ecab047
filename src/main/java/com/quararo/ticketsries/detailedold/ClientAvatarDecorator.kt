package com.quararo.ticketsries.detailedold

import com.veltario.uikit.decorators.ImageBoxDecorator
import com.veltario.uikit.help.AvatarParams
import com.quararo.ticketsries.data.ticket.TicketUi

/**
 * The client card's avatar: the client has no photo, so the initials of the full name are drawn.
 */
internal class ClientAvatarDecorator(
    private val client: TicketUi.ClientUi.Individual
) : (ImageBoxDecorator) -> Unit {
  override fun invoke(decorator: ImageBoxDecorator) = decorator.loadAvatar(AvatarParams.x40(fio = client.fio))
}
