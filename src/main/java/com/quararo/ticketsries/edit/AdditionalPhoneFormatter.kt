/*
 * Turns a phone parameter into display text: its value goes through trimSpaces, and then one
 * leading plus sign is removed if present.
 */
package com.quararo.ticketsries.edit

import com.core.stuffs.string.trimSpaces
import com.veltario.models.data.ticket.client.PhonesParams

internal object AdditionalPhoneFormatter : (PhonesParams) -> CharSequence {
    override fun invoke(params: PhonesParams): CharSequence = params.value.trimSpaces().removePrefix("+")
}
