/*
 * Shows a complex's master-plan image as a zoomable interactive map with land markers, plus a
 * banner and a button for the selected house. newInstance packs the image link and the ids into
 * the fragment arguments. Lazy properties read them back, and the injector binds the ids into the
 * scope from which the presenter is obtained. The presenter then drives the view: loadScheme
 * fetches the bitmap through Glide and hands it back, showScheme sets up the map and zoom, and
 * showInfo and hideSelection slide the selection panel in or out.
 */
package com.veltario.objectsui.newcomplex.genplan

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.transition.TransitionManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.glide.VeltarioGlide
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentGenplanBinding
import com.veltario.objectsui.di.CityId
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.veltario.uikit.placeholder.PlaceholderUi
import toothpick.config.Module

/**
 * Фрагмент для отображения генплана нового ЖК
 */
class GenplanFragment : BaseMvpFragment(), GenplanView {

    /**
     * Assigned by the presenter binder from providePresenter; the presenter calls back into the
     * GenplanView methods below.
     */
    @InjectPresenter
    lateinit var presenter: GenplanPresenter

    /**
     * Ссылка на изображение генплана
     */
    private val scheme: String by lazy { arguments?.get(KEY_SCHEME) as String? ?: notFoundErr(KEY_SCHEME) }

    /**
     * Идентификатор нового комплекса
     */
    private val newComplexId: Long by lazy {
        // If the fragment was not built through newInstance, the key is absent, the cast yields
        // null, and notFoundErr throws NullPointerException.
        arguments?.get(KEY_NEW_COMPLEX) as Long? ?: notFoundErr(KEY_NEW_COMPLEX)
    }

    /**
     * Read on first access and then cached, like the other arguments.
     */
    private val isSearchByFilter: Boolean by lazy {
        arguments?.get(KEY_IS_SEARCH_BY_FILTER) as Boolean? ?: notFoundErr(KEY_IS_SEARCH_BY_FILTER)
    }

    private val cityId: Long by lazy {
        arguments?.get(KEY_CITY) as Long? ?: notFoundErr(KEY_CITY)
    }

    /**
     * The module reads the three lazy arguments, so arguments must already be set when this lambda
     * runs. Each value is wrapped and bound under its qualifier annotation so the presenter's
     * scope can inject it.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(NewComplexId::class.java)
                .toInstance(PrimitiveWrapper(newComplexId))

            bind(PrimitiveWrapper::class.java)
                .withName(IsSearchByFilter::class.java)
                .toInstance(PrimitiveWrapper(isSearchByFilter))

            bind(PrimitiveWrapper::class.java)
                .withName(CityId::class.java)
                .toInstance(PrimitiveWrapper(cityId))
        })
    }

    /**
     * Bound with requireView(), so it may be touched only while the fragment has a view, from
     * onViewCreated onward.
     */
    private val genplan: FragmentGenplanBinding by getBind().stuff {
        FragmentGenplanBinding.bind(requireView())
    }

    companion object {

        /**
         * These keys must match between newInstance and the lazy readers above.
         */
        private const val KEY_SCHEME = "SCHEME"
        private const val KEY_NEW_COMPLEX = "NEWCOMPLEX"
        private const val KEY_IS_SEARCH_BY_FILTER = "IS_SEARCH_BY_FILTER"
        private const val KEY_CITY = "CITY_ID"

        /**
         * Получить новый экземпляр фрагмента
         *
         * @param scheme Ссылка на изображение генплана
         * @param newComplexId Идентификатор нового комплекса
         * @param cityId Идентификатор города
         */
        fun newInstance(
            scheme: String,
            newComplexId: Long,
            isSearchByFilter: Boolean,
            cityId: Long
        ): GenplanFragment {
            // Arguments are stored before the fragment is attached, which the lazy properties and
            // the injector rely on.
            return GenplanFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_SCHEME, scheme)
                    putLong(KEY_NEW_COMPLEX, newComplexId)
                    putBoolean(KEY_IS_SEARCH_BY_FILTER, isSearchByFilter)
                    putLong(KEY_CITY, cityId)
                }
            }
        }
    }

    /**
     * The Nothing return type lets the call end each elvis expression while the property type
     * stays non-null.
     */
    private fun notFoundErr(key: String): Nothing =
        throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")

    @ProvidePresenter
    fun providePresenter(): GenplanPresenter {
        // Resolves the presenter from the fragment's scope, where the injector's bindings are
        // installed.
        return getScope().getInstance(GenplanPresenter::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_genplan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        genplan.apply {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
        }
    }

    /**
     * The lands are not used here; they are only passed back to the presenter together with the
     * loaded bitmap.
     */
    override fun loadScheme(lands: List<NewHouseLand>) {
        genplan.apply {
            VeltarioGlide.with(requireContext())
                .asBitmap()
                .load(scheme)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // nothing to do
                    }

                    // Returns the bitmap and the unchanged lands to the presenter, which decides
                    // what to show next.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        presenter.onSchemeReady(resource, lands)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // Notifies the presenter so it can switch the screen to an error state.
                        presenter.onLoadFailed()
                    }
                })
        }
    }

    /**
     * Hides the loader before filling and showing the placeholder, so the two never appear
     * together; showLoader does the reverse.
     */
    override fun showError(placeholderUi: PlaceholderUi) {
        genplan.apply {
            loader.setGone()
            placeholder.apply {
                fill(placeholderUi)
                setVisible()
            }
        }
    }

    override fun showLoader() {
        genplan.apply {
            placeholder.setGone()
            loader.setVisible()
        }
    }

    override fun showScheme(image: Bitmap, lands: List<NewHouseLand>) {
        genplan.apply {
            interactiveMap.setImage(image, presenter)
            interactiveMap.setMarkers(lands)

            zoomLayout.apply {
                initZoom()
                val screenHeight = requireContext().resources.displayMetrics.heightPixels
                val zoomedHeightOffset = topBar.height +
                    zoomLayout.resources.getDimensionPixelSize(R.dimen.bottom_tab_height)
                // Fits the image height into the screen minus the top bar and the bottom tab bar.
                // For example, a 2000 px screen, a 150 px bar, a 100 px tab and a 1750 px image
                // give minZoom (2000 − 250) / 1750 = 1.0 and a maximum of 2.0.
                val minZoom = (screenHeight - zoomedHeightOffset) / image.height.toFloat()
                engine.setMinDefaultZoom(minZoom)
                engine.setMaxDefaultZoom(minZoom + 1f)
                // Resizes the markers on every engine update so they follow the real zoom.
                setOnUpdateListener { engine, _ -> interactiveMap.changeSizeMarkers(engine.realZoom) }
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed on its first callback, so the initial positioning runs once and
                        // not on later layout changes.
                        removeOnLayoutChangeListener(this)
                        val deltaX = interactiveMap.getFirstPointX().toFloat()
                        // Pans to minZoom with a horizontal offset of 50 minus the first point's
                        // x. For example, a first point at x 300 gives an offset of −250.
                        zoomLayout.engine.moveTo(minZoom, (50 - deltaX), 0f, false)
                        // Posting defers hiding the loader and notifying the presenter until the
                        // current layout pass has finished.
                        post {
                            presenter.onGenplanShowed()
                            loader.setGone()
                            placeholder.setGone()
                        }
                    }
                })
            }
        }
    }

    override fun showInfo(newHouse: NewHouseLand) {
        genplan.apply {
            infoBanner.apply {
                setTitle(newHouse.name)
                setText(
                    getString(R.string.shared_wall_material_deadline, newHouse.wall, newHouse.deadline)
                )
            }
            buttonSelect.apply {
                // newHouse.count both selects the plural form and fills the number in the text.
                setText(resources.getQuantityString(R.plurals.plural_show_x_flats, newHouse.count, newHouse.count))
                // The listener captures this house, so each showInfo call replaces it with the
                // newly selected land.
                setOnClickListener { presenter.onLandClick(newHouse) }
            }
            animateSelection(true)
        }
    }

    override fun hideSelection() {
        // Animates the panel out first, then clears the selected land on the map.
        animateSelection(false)
        genplan.interactiveMap.clearSelectLand()
    }

    /**
     * Анимация показа информации о выбранном доме
     *
     * @param selected Показать или скрыть информацию
     */
    private fun animateSelection(selected: Boolean) {
        genplan.apply {
            // Requires the root view to be a ConstraintLayout; any other root throws
            // ClassCastException.
            val constraint = view as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraint)
            // When selected, the banner hangs below the top bar. Otherwise its bottom is aligned
            // with the bar's bottom instead.
            constraintSet.connect(infoBanner.id, TOP, if (selected) topBar.id else ConstraintSet.UNSET, BOTTOM)
            constraintSet.connect(infoBanner.id, BOTTOM, if (selected) ConstraintSet.UNSET else topBar.id, BOTTOM)
            // When selected, the button rests on the parent's bottom. Otherwise its top is tied to
            // the parent's bottom, which places it below the visible area.
            constraintSet.connect(buttonSelect.id, BOTTOM, if (selected) PARENT_ID else ConstraintSet.UNSET, BOTTOM)
            constraintSet.connect(buttonSelect.id, TOP, if (selected) ConstraintSet.UNSET else PARENT_ID, BOTTOM)
            constraintSet.applyTo(constraint)
            TransitionManager.beginDelayedTransition(view as ViewGroup)
        }
    }
}
