/*
 * Edits the address part of a search filter inside a dialog. The filter arrives as JSON in the
 * fragment arguments, and the injector turns it back into a SearchFilter bound in the Toothpick
 * scope, where the presenter is resolved. Taps on rows, clear icons and the done button, plus text
 * edits, go to the presenter. The presenter sends state back through the update and change
 * methods, which set texts, selection counts, clear-icon visibility and which sections are shown.
 * All view access goes through the binding, so listeners are attached only in callbacks that run
 * after onCreateView.
 */
package com.fenritro.address

import android.animation.LayoutTransition
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindToInstance
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.filter.City
import com.core.models.data.filter.District
import com.core.models.data.filter.Street
import com.core.models.data.filter.Tract
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.android.view.hideSoftKeyboard
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.filter.SearchFilter
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.text.field.TextFieldView
import com.google.gson.Gson
import com.fenritro.R
import com.fenritro.databinding.FragmentSearchAddressFilterOldBinding
import toothpick.config.Module

class SearchAddressFilterFragment: BaseMvpDialogFragment(), SearchAddressFilterView {

	@InjectPresenter
	lateinit var presenter: SearchAddressFilterPresenter

	@ProvidePresenter
	fun providePresenter() = scope.getInstance(SearchAddressFilterPresenter::class.java)

	/**
	 * Reads the JSON that newInstance stored under "FILTER" and deserializes it with Gson. It then
	 * binds that object in a module so that scope lookups of SearchFilter return this filter.
	 */
	override val injector = ToothpickInjector {
		val json = (arguments?.get("FILTER")
			?: NullPointerException("No argument for key [FILTER] in ${this@SearchAddressFilterFragment.javaClass.simpleName}")) as String
		val filter: SearchFilter = Gson().fromJson(json, SearchFilter::class.java)
		installModules(Module().apply { bindToInstance(SearchFilter::class, filter) })
	}

	/**
	 * The block calls requireView(), so it must not run before onCreateView has returned the
	 * inflated layout.
	 */
	private val searchAddressFilter: FragmentSearchAddressFilterOldBinding by bind.stuff {
		FragmentSearchAddressFilterOldBinding.bind(requireView())
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog().apply {
		// ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the lower fields and
		// the done button can still be reached.
		window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View = inflater.inflate(R.layout.fragment_search_address_filter_old, container, false)

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		searchAddressFilter.toolbar.setOnNavigationClickListener { dismiss() }

		// CHANGING transitions animate layout changes in the container, such as those caused by
		// the change visibility methods showing or hiding sections.
		val layoutTransition = LayoutTransition().also {
			it.enableTransitionType(LayoutTransition.CHANGING)
		}
		searchAddressFilter.container.layoutTransition = layoutTransition
		// Returning false leaves the touch unconsumed, so the keyboard is hidden on any touch
		// while the event still goes through normal handling.
		searchAddressFilter.container.setOnTouchListener { _, _ ->
			searchAddressFilter.container.hideSoftKeyboard()
			false
		}

		// The right-first icon of each row acts as its clear control and calls the matching
		// presenter clear handler, separate from the row click set further down.
		searchAddressFilter.city.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
			setOnClickListener { presenter.onClearCityClick() }
		}
		searchAddressFilter.tract.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
			setOnClickListener { presenter.onClearTractClick() }
		}
		searchAddressFilter.district.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
			setOnClickListener { presenter.onClearDistrictClick() }
		}
		searchAddressFilter.street.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
			setOnClickListener { presenter.onClearStreetClick() }
		}

		searchAddressFilter.city.setOnClickListener { presenter.onCityClick() }
		searchAddressFilter.tract.setOnClickListener { presenter.onTractClick() }
		searchAddressFilter.district.setOnClickListener { presenter.onDistrictClick() }
		searchAddressFilter.street.setOnClickListener { presenter.onStreetClick() }

		searchAddressFilter.doneButton.setOnClickListener { presenter.onDoneClick() }
	}

	override fun onResume() {
		super.onResume()

		// Two field pairs report to one presenter call each: number and houseNumber both go to
		// onNumberChanged, and corpus and corpusNumber both go to onCorpusChanged. updateNumber
		// and updateCorpus choose which field of each pair is filled.
		searchAddressFilter.number.setOnAfterTextChangedListener {
			presenter.onNumberChanged(it?.toString())
		}
		searchAddressFilter.letter.setOnAfterTextChangedListener {
			presenter.onLetterChanged(it?.toString())
		}
		searchAddressFilter.corpus.setOnAfterTextChangedListener {
			// int() keeps only the digits, so "1-2" gives 12 and text with no digits gives null.
			// Number, letter and land number are passed as raw text instead.
			presenter.onCorpusChanged(searchAddressFilter.corpus.int())
		}
		searchAddressFilter.building.setOnAfterTextChangedListener {
			presenter.onBuildingChanged(searchAddressFilter.building.int())
		}
		searchAddressFilter.landNumber.setOnAfterTextChangedListener {
			presenter.onLandNumberChanged(it?.toString())
		}
		searchAddressFilter.houseNumber.setOnAfterTextChangedListener {
			presenter.onNumberChanged(it?.toString())
		}
		searchAddressFilter.corpusNumber.setOnAfterTextChangedListener {
			presenter.onCorpusChanged(searchAddressFilter.corpusNumber.int())
		}
	}

	/**
	 * The clear icon appears only when the chosen city differs from the default city.
	 */
	override fun updateCity(city: City, defaultCity: City) {
		searchAddressFilter.city.decorateTextSecond {
			setText(getString(R.string.shared_city, city.title))
		}
		searchAddressFilter.city.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
			setVisible(city != defaultCity)
		}
	}

	override fun updateTracts(tracts: List<Tract>) {
		// setValue shows the count of selected items, and the clear icon is visible only when at
		// least one item is selected.
		searchAddressFilter.tract.setValue(tracts.size)
		searchAddressFilter.tract.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
			setVisible(tracts.isNotEmpty())
		}
	}

	override fun updateDistricts(districts: List<District>) {
		searchAddressFilter.district.setValue(districts.size)
		searchAddressFilter.district.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
			setVisible(districts.isNotEmpty())
		}
	}

	override fun updateStreets(streets: List<Street>) {
		searchAddressFilter.street.setValue(streets.size)
		searchAddressFilter.street.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
			setVisible(streets.isNotEmpty())
		}
	}

	override fun updateNumber(estateClass: EstateClass, houseNumber: String?) {
		// For commercial estates, when isClient() is false, the value goes to houseNumber; in
		// every other case it goes to number. updateCorpus splits the same way.
		if (estateClass == EstateClass.COMMERCIAL && !isClient()) {
			searchAddressFilter.houseNumber.setText(houseNumber)
		} else {
			searchAddressFilter.number.setText(houseNumber)
		}
	}

	override fun updateChar(houseChar: String?) {
		searchAddressFilter.letter.setText(houseChar)
	}

	override fun updateCorpus(estateClass: EstateClass, corpus: Int?) {
		if (estateClass == EstateClass.COMMERCIAL && !isClient()) {
			searchAddressFilter.corpusNumber.setText(corpus?.toString())
		} else {
			searchAddressFilter.corpus.setText(corpus?.toString())
		}
	}

	override fun updateBuilding(building: Int?) {
		searchAddressFilter.building.setText(building?.toString())
	}

	override fun updateLandNumber(landNumber: String?) {
		searchAddressFilter.landNumber.setText(landNumber)
	}

	override fun changeTractVisibility(visible: Boolean) {
		searchAddressFilter.tract.setGone(visible)
	}

	override fun changeLandNumberContainerVisibility(visible: Boolean) {
		// The land number container and its title are toggled together.
		searchAddressFilter.landNumberContainer.setGone(visible)
		searchAddressFilter.landNumberContainerTitle.setGone(visible)
	}

	override fun changeStreetContainerVisibility(visible: Boolean) {
		searchAddressFilter.street.setGone(visible)
	}

	override fun changeHouseNumbersContainerVisibility(visible: Boolean) {
		searchAddressFilter.houseContainer.setGone(visible)
	}

	override fun changeHouseTitleVisibility(visible: Boolean) {
		searchAddressFilter.houseContainerTitle.setGone(visible)
	}

	override fun changeShortHouseNumbersContainerVisibility(visible: Boolean) {
		searchAddressFilter.houseShortContainer.setGone(visible)
	}

	/**
	 * With size 0, the second text is disabled and the first line uses Subhead. With size 3, the
	 * first line switches to Tiny_Secondary and the second text shows shared_selected_item filled
	 * with "3".
	 */
	private fun CellViewV2.setValue(size: Int) {
		if (size == 0) {
			setTextSecondEnabled(false)
			decorateTextFirst { setTextAppearance(R.style.Subhead) }
		} else {
			decorateTextFirst { setTextAppearance(R.style.Tiny_Secondary) }
			setTextSecondEnabled(true) {
				setTextAppearance(R.style.Subhead)
				setText(getString(R.string.shared_selected_item, size.toString()))
			}
		}
	}

	// Drops every non-digit character from the field's text and parses the rest.
	fun TextFieldView.int(): Int? = getText().toString()
		.replace("\\D".toRegex(), "").toLongOrNull()?.toInt()

	companion object {

		// Serializes the filter to JSON under "FILTER", the key the injector reads. The fragment
		// therefore works on a deserialized copy, not on the caller's object.
		fun newInstance(filter: SearchFilter) = SearchAddressFilterFragment().apply {
			arguments = Bundle().apply { putString("FILTER", Gson().toJson(filter)) }
		}
	}
}
