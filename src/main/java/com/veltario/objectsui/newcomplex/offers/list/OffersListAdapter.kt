/*
 * Adapter that sends every offers group to a single OffersDelegate built with the given listener.
 */
package com.veltario.objectsui.newcomplex.offers.list

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.models.data.newcomplex.offers.GpOffersUi

class OffersListAdapter(
    listener: OffersDelegate.Listener,
) : EasyAdapter<GpOffersUi>(
    OffersDelegate(listener),
)
