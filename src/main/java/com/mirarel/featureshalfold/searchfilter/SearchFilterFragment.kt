/*
 * Specialises BaseFilterFragment for search filtering. Its injector maps the generic filter holder
 * types to the search-specific ones, and the presenter is built from that same scope so it
 * receives them. A scroll listener is built from the filter adapter and schedules, cancels or
 * hides the general-search tooltip through the presenter. The listener is attached only between
 * onResume and onPause. The showGeneralTip and hideGeneralSearchTip overrides anchor the tooltip
 * balloon under an item view or dismiss it.
 */
package com.mirarel.featureshalfold.searchfilter

import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.filter.business.FilterHolder
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filterui.halfold.BaseFilterFragment
import com.veltario.filterui.halfold.BaseFilterPresenter
import com.veltario.uikit.tooltip.BaseTooltipFactory
import com.mirarel.business.searchfilter.SearchFilterHolder
import com.mirarel.business.searchfilter.SpaceSearchFilterHolder
import com.mirarel.features.searchfilter.GeneralSearchTooltipFactory
import com.mirarel.features.searchfilter.scrollListener
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignBottom
import toothpick.config.Module

class SearchFilterFragment: BaseFilterFragment() {

    companion object {}

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            // singletonInScope gives every consumer in this fragment's scope one shared holder
            // instance, so the presenter and anything else injected here see the same filter
            // state.
            bind(FilterHolder::class.java).to(SearchFilterHolder::class.java).singletonInScope()
            bind(SpaceFilterHolder::class.java).to(SpaceSearchFilterHolder::class.java).singletonInScope()
        })
    }

    @Suppress("unused")
    @InjectPresenter
    lateinit var searchFilterPresenter: SearchFilterPresenter

    @ProvidePresenter
    fun providePresenter(): SearchFilterPresenter = scope.getInstance(SearchFilterPresenter::class.java)

    /**
     * Lazy so the base class reads searchFilterPresenter only after the binder has assigned it;
     * reading earlier throws UninitializedPropertyAccessException.
     */
    override val presenter: BaseFilterPresenter by lazy { searchFilterPresenter }

    override val isVisibleBackButton: Boolean = false

    override val expandSearchCount: Boolean = false

    private val generalSearchTip: Balloon by bind.stuff {
        val factory: BaseTooltipFactory = GeneralSearchTooltipFactory()
        factory.create(requireContext(), this)
    }

    val scrollChangeListener: RecyclerView.OnScrollListener by bind.stuff{
        // The first callback cancels pending posts, the next two post a show request after a delay
        // of 700 or 300, and the last hides the tip.
        filterAdapter.scrollListener(
            { removeMessages() },
            { post(700) { presenter.showGeneralSearchIfNeed(it) } },
            { post(300) { presenter.showGeneralSearchIfNeed(it) } },
            { presenter.hideGeneralSearchTip() }
        )
    }

    override fun onResume() {
        super.onResume()
        // Pairing add here with remove in onPause keeps one registration per resume cycle, so
        // callbacks never stack up.
        recycler.addOnScrollListener(scrollChangeListener)
    }

    override fun onPause() {
        super.onPause()
        recycler.removeOnScrollListener(scrollChangeListener)
    }

    override fun showGeneralTip(position: Int) {
        // Nothing is shown when there is no layout manager or the item at that position has no
        // view attached.
        recycler.layoutManager?.findViewByPosition(position)?.showAlignBottom(generalSearchTip)
    }

    override fun hideGeneralSearchTip() {
        generalSearchTip.dismiss()
    }
}
