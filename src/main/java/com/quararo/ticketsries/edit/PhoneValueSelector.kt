/*
 * Returns a phone parameter's value unchanged, without AdditionalPhoneFormatter's trimming.
 */
package com.quararo.ticketsries.edit

import com.veltario.models.data.ticket.client.PhonesParams

internal object PhoneValueSelector : (PhonesParams) -> CharSequence by PhonesParams::value
