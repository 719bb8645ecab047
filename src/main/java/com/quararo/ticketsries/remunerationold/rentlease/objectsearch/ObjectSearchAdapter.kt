/*
 * RecyclerView adapter for RentObjectUi rows that registers one ObjectSearchDelegate built with
 * the caller's listener.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectsearch

import com.core.stuffs.android.recycler.EasyAdapter
import com.quararo.ticketsries.data.remuneration.rentobject.RentObjectUi

class ObjectSearchAdapter(
    listener: ObjectSearchDelegate.Listener
): EasyAdapter<RentObjectUi>(
    ObjectSearchDelegate(listener)
)
