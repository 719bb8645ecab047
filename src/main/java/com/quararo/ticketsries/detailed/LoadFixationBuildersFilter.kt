/*
 * Shared predicate that accepts a FixationBuilder exactly when its status is not null.
 */
package com.quararo.ticketsries.detailed

import com.veltario.models.data.ticket.fixation.FixationBuilder

internal object LoadFixationBuildersFilter : Function1<FixationBuilder, Boolean> {

  override fun invoke(fixationBuilder: FixationBuilder): Boolean {
    return fixationBuilder.status != null
  }
}
