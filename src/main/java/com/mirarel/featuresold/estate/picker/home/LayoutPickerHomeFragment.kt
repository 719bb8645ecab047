/*
 * Shows a screen for one estate object with three tappable rows (generic, series and replanning),
 * each with a count, and swaps between a loader, that content and an error placeholder as the
 * presenter's state changes. The object id goes into the arguments in newInstance, is read back by
 * objectId and is bound into the injection scope under EstateObjectId, so the presenter taken from
 * that scope can use it. Row clicks only forward to the presenter, and render is the single entry
 * for state. The binding is built with requireView(), so it and the switcher can be used only once
 * the view exists.
 */
package com.mirarel.featuresold.estate.picker.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentLayoutPickerHomeOldBinding
import java.net.UnknownHostException
import toothpick.config.Module

class LayoutPickerHomeFragment : BaseMvpFragment(), LayoutPickerHomeView {

	companion object {

		/**
		 * Both newInstance and the objectId reader use this key, so they must stay the same.
		 */
		private const val ARG_OBJECT_ID = "arg:object_id"

		fun newInstance(objectId: Long) = LayoutPickerHomeFragment().apply {
			arguments = Bundle().apply {
				putLong(ARG_OBJECT_ID, objectId)
			}
		}
	}

	@InjectPresenter
	lateinit var presenter: LayoutPickerHomePresenter

	@ProvidePresenter
	fun providePresenter(): LayoutPickerHomePresenter = scope.getInstance(LayoutPickerHomePresenter::class.java)

	// Read lazily from the fragment arguments set in newInstance
	private val objectId: Long by lazy {
		// A missing argument throws NullPointerException naming the key and class; a stored value
		// that is not a Long fails the cast.
		arguments?.get(ARG_OBJECT_ID) as Long?
			?: throw NullPointerException("No argument for key [$ARG_OBJECT_ID] in ${javaClass.simpleName}")
	}

	private val layoutPickerHome: FragmentLayoutPickerHomeOldBinding
			by getBind().stuff { FragmentLayoutPickerHomeOldBinding.bind(requireView()) }

	/**
	 * The block reads objectId, so a fragment made without newInstance arguments fails here.
	 */
	override val injector = ToothpickInjector {
		val objectIdPrimitive = PrimitiveWrapper(objectId)
		installModules(Module().apply {
			// A PrimitiveWrapper injected with the EstateObjectId qualifier in this scope receives
			// this fragment's id.
			bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java).toInstance(objectIdPrimitive)
		})
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		return inflater.inflate(R.layout.fragment_layout_picker_home_old, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		layoutPickerHome.topBar.setOnNavigationClickListener { presenter.onBackClick() }
		layoutPickerHome.genericContainer.setOnClickListener { presenter.onGenericClick() }
		layoutPickerHome.seriesContainer.setOnClickListener { presenter.onSeriesClick() }
		layoutPickerHome.replanningContainer.setOnClickListener { presenter.onReplanningCount() }
	}

	/**
	 * The when covers Loading, Content and Error.
	 */
	override fun render(state: LayoutPickerHomePresenter.State) {
		when (state) {
			is LayoutPickerHomePresenter.State.Loading -> showLoading()
			is LayoutPickerHomePresenter.State.Content -> showContent(state)
			is LayoutPickerHomePresenter.State.Error -> showError(state.error)
		}
	}

	private fun showContent(state: LayoutPickerHomePresenter.State.Content) {
		layoutPickerHome.content.also(viewSwitcher::display)
		layoutPickerHome.genericContainer.updateCount(state.genericCount)
		layoutPickerHome.seriesContainer.updateCount(state.seriesCount)
		layoutPickerHome.replanningContainer.updateCount(state.replanningCount)
	}

	/**
	 * For example, count 0 shows a 0 counter in textDisable, disables the row and greys its first
	 * text; count 3 shows the number in textSecondary and enables the row.
	 */
	private fun CellViewV2.updateCount(count: Int) {
		setItemRightFirst(CellV2Item.Counter(count, CounterStyle.Normal24NoBg))
		decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
			setNumberColor(if (count != 0) ColorDesc.textSecondary else ColorDesc.textDisable)
		}
		// A disabled view ignores taps, so an empty category's click listener is never reached.
		isEnabled = count > 0
		if (!isEnabled) decorateTextFirst {
			setTextColor(ColorDesc.textDisable)
		}
	}

	private fun showLoading() {
		layoutPickerHome.loader.also(viewSwitcher::display)
	}

	private fun showError(error: Throwable?) {
		layoutPickerHome.placeholder.also(viewSwitcher::display)
		// Only UnknownHostException gets the network variant; any other error, including null,
		// gets the service variant, and both are handed the presenter.
		when (error) {
			is UnknownHostException -> layoutPickerHome.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
			else -> layoutPickerHome.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
		}
	}

	/**
	 * These are the three views that the loading, content and error branches pass to display.
	 */
	private val viewSwitcher: ViewSwitcher by getBind().stuff {
		ViewSwitcher(
			layoutPickerHome.loader,
			layoutPickerHome.content,
			layoutPickerHome.placeholder
		)
	}
}
