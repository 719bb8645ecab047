/*
 * Which specialist kinds are available; isAnyAvailable is true if any flag is set.
 */
package com.quararo.ticketsries.documents.inform

data class NotifySpecialists(
  val broker: Boolean,
  val lawyer: Boolean,
  val auditor: Boolean,
) {

  val isAnyAvailable: Boolean
    get() =  broker || lawyer || auditor
}
