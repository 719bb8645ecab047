/*
 * Success callback that applies a DefinitionObject to the presenter's state and then moves to the
 * second stage when no field errors remain.
 */
package com.quararo.ticketsries.createobjectold

import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.createobject.flat.DefinitionObject

internal class CreateObjectPresenterForwardToSecondStageOnSuccess(private val state: CreateObjectState, private val presenter: CreateObjectPresenter) : Function1<DefinitionObject, Unit> {
  override fun invoke(defObject: DefinitionObject) {    val district = defObject.district
    // With a district, the district, wall, floorsCount, series and isInfoClose values are copied
    // onto the state and shown. Without one, the object is ignored, and auto-filled fields are
    // cleared only if the old state had isInfoClose set to true.
    if (district != null) {
      presenter.createObjectState = state.copy(district = district, wall = defObject.wall,
              floorsCount = defObject.floorsCount, series = defObject.series,
              isInfoClose = defObject.isInfoClose)
      presenter.showState(false)
    } else if (state.isInfoClose == true) {
      presenter.clearAutoFillFields(state)
    }
    // This check runs in both branches, after any state change above.
    if (!presenter.hasErrorFieldsByStage()) {
      presenter.showSecondStage(true)
    }
  }
}
