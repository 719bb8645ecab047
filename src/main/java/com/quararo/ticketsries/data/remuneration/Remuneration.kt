/*
 * Aggregates a remuneration's fields, agency, trade data, developer and mortgage parts into one
 * value, plus the jointWithAnotherANIsRequired flag.
 */
package com.quararo.ticketsries.data.remuneration

import com.quararo.ticketsries.data.remuneration.agency.Agency
import com.quararo.ticketsries.data.remuneration.developer.Developer
import com.quararo.ticketsries.data.remuneration.mortgage.MortgageRemuneration
import com.quararo.ticketsries.data.remuneration.remunerationfields.RemunerationFields
import com.quararo.ticketsries.data.remuneration.tradedata.TradeData

/**
 * jointWithAnotherANIsRequired defaults to false when the caller omits it.
 */
data class Remuneration(
   val remunerationFields: RemunerationFields,
   val agency: Agency,
   val tradeData: TradeData,
   val developer: Developer,
   val mortgage: MortgageRemuneration,
   val jointWithAnotherANIsRequired: Boolean = false,
)
