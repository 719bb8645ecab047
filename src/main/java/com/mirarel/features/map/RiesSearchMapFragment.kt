/*
 * Shows the map search screen with its own slider adapter for estate mini cards. The fragment's
 * presenter serves as all four card listeners and gets each bind event, and newInstance puts the
 * list parameters into the fragment's arguments.
 */
package com.mirarel.features.map

import android.os.Bundle
import com.core.models.data.estate.list.EstateListParametersParcelable
import com.veltario.objectsui.miniestate.adapter.MiniEstatesAdapter
import com.mirarel.features.map.adapter.RiesMiniEstatesAdapter
import searchmap.ui.SearchMapFragment

internal class RiesSearchMapFragment : SearchMapFragment() {

    /**
     * The same presenter is passed for the estate, new complex, cottage village and object
     * listeners, and onBind forwards each bound position together with the list size to the
     * presenter.
     */
    override val estatesAdapter: MiniEstatesAdapter by bind.stuff {
        RiesMiniEstatesAdapter(
            presenter, presenter, presenter, presenter,
            onBind = { c, size -> presenter.onBind(c, size) },
        )
    }

    companion object {

        fun newInstance(params: EstateListParametersParcelable): RiesSearchMapFragment {
            return RiesSearchMapFragment()
                .also {
                    // A new Bundle is filled by applyArguments from params before it becomes the
                    // arguments, so the fragment has them from creation on.
                    it.arguments = Bundle()
                        .apply { applyArguments(this, params) }
                }
        }
    }

}
