/*
 * Shows a screen listing the flats whose ids arrive as fragment arguments. newInstance puts the
 * ids and a search flag in a Bundle, and the arg delegates read them back. The injector binds both
 * values under named qualifiers, and the presenter is taken from the DI scope. The presenter then
 * calls showFlats, which fills the adapter and sets the toolbar title and subtitle. Row taps and
 * the back button go to the presenter.
 */
package com.veltario.objectsui.groupflat.minilist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.flat.FlatMiniPreviewUI
import com.core.stuffs.android.arg
import com.core.stuffs.android.recycler.EasyAdapter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.formatAsIntOrFloat
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.objectsui.R
import com.veltario.objectsui.di.FlatsIds
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.groupflat.MiniFlatDelegate
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import toothpick.config.Module

class MiniFlatListFragment : BaseMvpFragment(), MiniFlatListView {
	
	companion object {
		/**
		 * These keys must match the names read by the arg delegates below, or the arguments will
		 * not be found.
		 */
		fun newInstance(flatsIds: ArrayList<Long>, isSearchByFilter: Boolean) = MiniFlatListFragment().apply {
			arguments = Bundle().apply {
				putSerializable("FLATS_IDS", flatsIds)
				putBoolean("IS_SEARCH_BY_FILTER", isSearchByFilter)
			}
		}
	}

	@InjectPresenter
	lateinit var presenter: MiniFlatListPresenter

    @ProvidePresenter
    fun providePresenter(): MiniFlatListPresenter = scope.getInstance(MiniFlatListPresenter::class.java)


    private val flatsIds: ArrayList<Long> by arg("FLATS_IDS")
    private val isSearchByFilter: Boolean by arg("IS_SEARCH_BY_FILTER")

	private val toolbar: Toolbar by bind(R.id.toolbar)
	private val listFlats: RecyclerView by bind(R.id.list)
	
	/**
	 * The presenter is passed as the delegate's Listener, so a tapped row reaches
	 * presenter.onFlatClick.
	 */
	private val flatsAdapter: EasyAdapter<Any> by bind.stuff { EasyAdapter(
			MiniFlatDelegate(presenter)
	) }
	
	/**
	 * The module binds the raw id list and the wrapped boolean under the FlatsIds and
	 * IsSearchByFilter names, so consumers can request them by qualifier.
	 */
	override val injector = ToothpickInjector {
		installModules(Module().apply {
				bind(ArrayList::class.java)
						.withName(FlatsIds::class.java)
						.toInstance(flatsIds)
				bind(PrimitiveWrapper::class.java)
						.withName(IsSearchByFilter::class.java)
						.toInstance(PrimitiveWrapper(isSearchByFilter))
		})
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_mini_flat_list, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val context = view.context
		listFlats.apply {
			layoutManager = LinearLayoutManager(context)
			setHasFixedSize(true)
			adapter = flatsAdapter
			// The divider gets the adapter's view types and the same horizontal spacing dimension
			// for both insets.
			addItemDecoration(CustomDividerItemDecoration(
					requireContext(),
					flatsAdapter.viewTypes,
					R.dimen.spacing_h,
					R.dimen.spacing_h,
			))
		}
	}
	
	override fun showFlats(flats: List<FlatMiniPreviewUI>) {
		flatsAdapter.replaceItems(flats)
		
		// The list size both picks the plural form and fills the number. For example, 3 flats use
		// the form for 3 with "3".
		toolbar.title = resources.getQuantityString(R.plurals.plural_x_flats, flats.size, flats.size)
		// The subtitle comes only from the first flat, and only when its square parses as a float.
		// For example, "42.5" is formatted, while an empty list or an unparsable square leaves the
		// subtitle unchanged.
		flats.firstOrNull()?.square?.toFloatOrNull()?.let { squareFloat ->
			toolbar.subtitle = if (!flats.first().isStudio) {
				getString(R.string.flat_count_rooms, flats.first().rooms, getString(R.string.shared_square, squareFloat.formatAsIntOrFloat))
			} else {
				getString(com.core.models.R.string.objects_flat_studio_and_square, squareFloat.formatAsIntOrFloat).capitalize()
			}
		}
		
		// The listener is set again on each showFlats call and replaces the one set before.
		toolbar.setNavigationOnClickListener {
			presenter.onBackClick()
		}
	}
}
