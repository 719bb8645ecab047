/*
 * Maximum input lengths for requisite fields, one subclass per field, with INN alone depending on
 * the client type.
 */
package com.quararo.ticketsries.data.ticket.edit

import com.core.models.mnemonics.ticket.ClientType

sealed class AdditionalInfoRestrictions(val maxLength: Int) {
  /**
   * An individual entrepreneur gets 12, while any other client type, or null, gets 10.
   */
  data class INN(private val clientType: ClientType?):
      AdditionalInfoRestrictions(
        if (clientType == ClientType.INDIVIDUAL_ENTREPRENEUR) 12
        else 10
      )
  object KPP: AdditionalInfoRestrictions(9)
  object OGRN: AdditionalInfoRestrictions(13)
  object BIC: AdditionalInfoRestrictions(9)
  object OGRNIP: AdditionalInfoRestrictions(15)
}
