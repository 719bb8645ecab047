/*
 * Recycler adapter that draws every RemunerationDocumentUi row through one RemunerationDelegate.
 */
package com.quararo.ticketsries.remunerationold.sellbuy

import com.core.stuffs.android.recycler.EasyAdapter
import com.quararo.ticketsries.data.remuneration.RemunerationDocumentUi

internal class RemunerationAdapter
    : EasyAdapter<RemunerationDocumentUi>(
        RemunerationDelegate()
)
