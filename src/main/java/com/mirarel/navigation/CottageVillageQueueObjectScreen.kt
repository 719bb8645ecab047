/*
 * Navigation screen that opens CottageVillageQueueObjectFragment for a single queue item id.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.cottagevillage.queueobject.CottageVillageQueueObjectFragment

class CottageVillageQueueObjectScreen(
    private val queueItemId: Long
) : FragmentScreen() {

    /**
     * The fragment class is fixed, with no NavigationType branch.
     */
    override fun create(): Fragment =
        CottageVillageQueueObjectFragment.newInstance(queueItemId)
}
