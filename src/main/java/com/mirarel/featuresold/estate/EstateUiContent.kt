/*
 * Bundles the estate UI model with its suspension and deposit details; keysLocations is an empty
 * list when it is omitted.
 */
package com.mirarel.featuresold.estate

import com.core.models.data.depositInfo.DepositInfo
import com.core.models.data.depositInfo.SuspendInfoUi
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.mirarel.data.estate.EstateUi

data class EstateUiContent(
    val estateUi: EstateUi,
    val suspendUi: SuspendInfoUi,
    val depositInfo: DepositInfo,
    val keysLocations: List<ScreenElement> = listOf()
)
