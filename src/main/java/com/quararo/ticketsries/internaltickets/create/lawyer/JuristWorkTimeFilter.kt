/*
 * Predicate that keeps a LawyerWorkTime only when its employeeType collection contains
 * LawyerType.JURIST, usable directly as a filter function.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

import com.veltario.models.data.ticket.lawyer.worktime.LawyerType
import com.veltario.models.data.ticket.lawyer.worktime.LawyerWorkTime

internal object JuristWorkTimeFilter : (LawyerWorkTime) -> Boolean {
  override fun invoke(workTime: LawyerWorkTime): Boolean = workTime.employeeType.contains(LawyerType.JURIST)
}
