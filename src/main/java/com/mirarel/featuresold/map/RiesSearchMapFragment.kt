/*
 * Shows the search map screen using SearchMapFragment's behaviour but with RiesMiniEstatesAdapter
 * as its estate list adapter, with every adapter callback sent to the presenter.
 */
package com.mirarel.featuresold.map

import android.os.Bundle
import com.core.models.data.estate.list.EstateListParametersParcelable
import com.veltario.objectsui.miniestate.adapter.MiniEstatesAdapter
import com.mirarel.features.map.adapter.RiesMiniEstatesAdapter
import searchmap.old.ui.SearchMapFragment

class RiesSearchMapFragment : SearchMapFragment() {

    companion object {

        /**
         * Builds the argument Bundle with SearchMapFragment.applyArguments before assigning it, so
         * the base fragment finds its search parameters in arguments.
         */
        fun newInstance(params: EstateListParametersParcelable) = RiesSearchMapFragment()
            .apply {
                val bundle = Bundle()
                SearchMapFragment.applyArguments(bundle, params)
                arguments = bundle
            }
    }

    /**
     * The presenter acts as all four item listeners, and onBind passes each bound position and the
     * list size on to presenter.onBind.
     */
    override val estatesAdapter: MiniEstatesAdapter by bind.stuff {

        RiesMiniEstatesAdapter(
            estateListener = presenter,
            newComplexListener = presenter,
            cottageVillageListener = presenter,
            objectListener = presenter,
            onBind = { position, size -> presenter.onBind(position, size) }
        )

    }
}
