/*
 * A full-screen dialog shared by the cottage village queue screens: it lists land schemas in a
 * recycler, switches between the list and a loader, and offers a type filter. Subclasses supply
 * the presenter, the adapter and the single-queue flag, and that flag decides the title. The
 * presenter drives the dialog through showLoader, showData, setupFilter and showFilterBottomSheet,
 * and user actions go back through basePresenter. The filter sheet works with display labels and
 * maps the chosen label back to an EstateType key.
 */
package com.veltario.objectsui.cottagevillageold.queue.detail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.cottagevillage.SchemasCoordsCottageVillageUi
import com.core.models.mnemonics.estate.EstateType
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.objectsui.R
import com.veltario.objectsui.cottagevillageold.queue.detail.adapter.LandAdapter
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarView

abstract class BaseCottageVillageQueueFragment : BaseMvpDialogFragment(),
    BaseCottageVillageQueueView {

    abstract val basePresenter: BaseCottageVillageQueuePresenter
    abstract val typesAdapter: LandAdapter
    abstract val isSingleQueue: Boolean

    /**
     * This is protected so subclasses can show it and handle it. This class only ever hides it, in
     * showLoader.
     */
    protected val requestCallBtn by bind<ButtonView>(R.id.requestCallBtn)

    private val topBar by bind<TopBarView>(R.id.topBar)
    private val recycler by bind<RecyclerView>(R.id.recycler)
    private val loader by bind<LoaderView>(R.id.loader)

    /**
     * Keeps either the recycler or the loader on screen, as chosen by display.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            recycler,
            loader
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.ModalThemeV2)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_queue_old, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = typesAdapter
            // typesAdapter and basePresenter are read here, so subclasses must have them ready by
            // the time the view is created.
            addItemDecoration(
                CustomDividerItemDecoration(
                    context,
                    typesAdapter.viewTypes
                )
            )
        }
        topBar.setOnNavigationClickListener { basePresenter.onCloseClick() }
    }

    override fun showData(queueNumber: Int, schemas: List<SchemasCoordsCottageVillageUi>?) {
        viewSwitcher.display(recycler)
        // If isSingleQueue is set, the title is the plain village heading. Otherwise a queueNumber
        // of 2 fills the queue-order string with 2.
        topBar.setTitle(
            if (isSingleQueue) requireContext().getString(R.string.cottage_village_heading) else
                getString(R.string.objects_cottage_village_queue_order, queueNumber)
        )
        // With null schemas, the subtitle and adapter items stay as they were. An empty list sets
        // a zero-count plural subtitle and hands the empty list to replaceItems.
        schemas?.let {
            topBar.setSubtitle(
                resources.getQuantityString(
                    R.plurals.plural_x_areas,
                    it.size,
                    it.size
                )
            )
            typesAdapter.replaceItems(it)
        }
        recycler.requestLayout()
    }

    override fun showLoader() {
        viewSwitcher.display(loader)
        requestCallBtn.setGone()
    }

    override fun setupFilter() {
        topBar.setItems(
            TopBarItem.Icon(R.drawable.ic_filter_list, ColorDesc.iconTool) {
                basePresenter.onFilterClick()
            }
        )
    }

    override fun showFilterBottomSheet(types: List<String>, selectedItem: String) {
        // Index positions matter: 0 is the everything option, and 1 to 3 match EMPTY_LAND,
        // WITH_COTTAGE and WITH_CONTRACT, both here and in the callback below.
        val allTypes = listOf(
            getString(R.string.shared_everything),
            getString(R.string.estate_type_village_empty_land),
            getString(R.string.cottage_village_lands_with_houses),
            getString(R.string.cottage_village_with_contract)
        )
        // The everything option is always offered. The other three appear only when their key is
        // in types, and always in the fixed order below. For example, types holding only the
        // WITH_CONTRACT key gives the options [everything, with-contract label].
        val translatedTypes = mutableListOf(allTypes[0])

        if (types.contains(EstateType.EMPTY_LAND.key)) {
            translatedTypes.add(allTypes[1])
        }
        if (types.contains(EstateType.WITH_COTTAGE.key)) {
            translatedTypes.add(allTypes[2])
        }
        if (types.contains(EstateType.WITH_CONTRACT.key)) {
            translatedTypes.add(allTypes[3])
        }

        // An empty selectedItem falls back to the everything label, so the sheet always has an
        // option preselected.
        val selectedType = selectedItem.ifEmpty { null } ?: allTypes[0]

        showSingleSelectOptionsSheet(
            title = R.string.shared_filter,
            options = translatedTypes,
            selected = selectedType
        ) { filteredItem: CharSequence ->
            basePresenter.onFilterItemClick(
                key = when (filteredItem) {
                    // The match is made on display text. The everything label, or any label not in
                    // allTypes, gives a null key, and the chosen label is passed back as selected.
                    allTypes[1] -> EstateType.EMPTY_LAND.key
                    allTypes[2] -> EstateType.WITH_COTTAGE.key
                    allTypes[3] -> EstateType.WITH_CONTRACT.key
                    else -> null
                },
                selected = filteredItem.toString()
            )
        }
    }
}
