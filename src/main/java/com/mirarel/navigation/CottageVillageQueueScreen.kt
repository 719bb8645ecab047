/*
 * Navigation screen that opens the queue details of a cottage village.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.cottagevillage.details.CottageVillageQueueFragment

class CottageVillageQueueScreen(
    private val queueId: Long,
    private val isSingle: Boolean,
    private val numQueue: Int
) : FragmentScreen() {

    /**
     * All three values, the queue id, the single flag and the queue number, go to newInstance in
     * constructor order.
     */
    override fun create(): Fragment =
        CottageVillageQueueFragment.newInstance(queueId, isSingle, numQueue)
}
