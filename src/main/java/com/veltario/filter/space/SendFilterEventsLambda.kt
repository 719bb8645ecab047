/*
 * Records the first-or-default office id and title of an old and a new filter into an ArgsBuilder
 * under four keys. The arity 1 given to Lambda matches the single ArgsBuilder parameter of invoke.
 */
package com.veltario.filter.space

import com.talmetec.ArgsBuilder
import com.veltario.models.data.address.getFirstOrDefault
import kotlin.jvm.internal.Lambda

private class SendFilterEventsLambda(private val old: SpaceSearchFilter, private val new: SpaceSearchFilter)
  : Lambda<Unit>(1), (ArgsBuilder) -> Unit {
  override fun invoke(sendToAnalytic: ArgsBuilder) {
    sendToAnalytic.to("oldOfficeId", old.address.offices.getFirstOrDefault().id)
    sendToAnalytic.to("oldOfficeTitle", old.address.offices.getFirstOrDefault().title)

    sendToAnalytic.to("newOfficeId", new.address.offices.getFirstOrDefault().id)
    sendToAnalytic.to("newOfficeTitle", new.address.offices.getFirstOrDefault().title)
  }
}
