/*
 * Dialog screen that shows the offers for one cottage village, chosen by its id.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.objectsui.cottagevillage.offers.CottageVillageOffersFragment

class CottageVillageOffers(
    private val cottageVillageId: Long
) : DialogScreen() {

    /**
     * No variant switch is used here, and the id is passed through unchanged.
     */
    override fun create(): DialogFragment = CottageVillageOffersFragment.newInstance(cottageVillageId)
}
