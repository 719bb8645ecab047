/*
 * Holds a price text together with its error and selection flags.
 */
package com.core.models.data.ticket.ries.actualcost.actualdata.price

data class PriceValue (val value:String? = null,val isError:Boolean = false,val isSelect:Boolean = false)
