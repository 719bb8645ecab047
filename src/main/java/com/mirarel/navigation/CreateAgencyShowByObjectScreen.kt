/*
 * Dialog screen that opens CreateAgencyShowByObjectFragment for the given object id.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.createagencyshowbyobject.CreateAgencyShowByObjectFragment

class CreateAgencyShowByObjectScreen(

    private val objectId: Long

) : DialogScreen() {

    /**
     * The fragment class is fixed, with no NavigationType branch.
     */
    override fun create(): DialogFragment = CreateAgencyShowByObjectFragment.newInstance(objectId)
}
