/*
 * Sets up the old-style filter screen for search and drives a general-search tooltip from list
 * scrolling. Its injector adds a scope binding that resolves FilterHolder to one
 * SearchFilterHolder. Moxy builds SearchFilterPresenter from that scope, and the lazy presenter
 * property hands it to the base class. The scroll listener is attached only between onResume and
 * onPause. Its callbacks call presenter.showGeneralSearchIfNeed after a delay of 700 or 300, while
 * the showGeneralSearchTip and hideGeneralSearchTip overrides anchor or dismiss the balloon.
 */
package com.mirarel.featuresold.searchfilter

import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.filter.business.FilterHolder
import com.veltario.filterui.old.BaseFilterFragment
import com.veltario.filterui.old.BaseFilterPresenter
import com.veltario.uikit.tooltip.BaseTooltipFactory
import com.mirarel.business.searchfilter.SearchFilterHolder
import com.mirarel.features.searchfilter.GeneralSearchTooltipFactory
import com.mirarel.features.searchfilter.scrollListener
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignBottom
import toothpick.config.Module

class SearchFilterFragment : BaseFilterFragment() {

    companion object
    
    @InjectPresenter
    lateinit var searchFilterPresenter: SearchFilterPresenter
   
    override val expandSearchCount = false
    
    override val isVisibleBackButton = false
    
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                // singletonInScope makes every FilterHolder lookup within this scope return the
                // same SearchFilterHolder instance.
                bind(FilterHolder::class.java).to(SearchFilterHolder::class.java).singletonInScope()
            }
        )
    }
    
    @ProvidePresenter
    fun providePresenter() = scope.getInstance(SearchFilterPresenter::class.java)
    
    /**
     * Lazy, so searchFilterPresenter is read only on first access; reading it before Moxy sets the
     * lateinit field would throw.
     */
    override val presenter: BaseFilterPresenter by lazy {
        searchFilterPresenter
    }
    
    private val generalSearchTip: Balloon by bind.stuff {
        val factory: BaseTooltipFactory = GeneralSearchTooltipFactory()
        factory.create(requireContext(), this)
    }
    
    override fun onResume() {
        super.onResume()
        // The removal in onPause keeps a second resume from adding the same listener again and
        // stops callbacks while paused.
        recycler.addOnScrollListener(scrollChangeListener)
    }
    
    override fun onPause() {
        super.onPause()
        recycler.removeOnScrollListener(scrollChangeListener)
    }
    
    val scrollChangeListener: RecyclerView.OnScrollListener by bind.stuff {
        filterAdapter.scrollListener(
            removeMessages = { removeMessages() },
            showGeneralSearchTipWithDelay = {
                post(700) {
                    // it is the value the adapter's scroll listener passes in, forwarded
                    // unchanged.
                    this.presenter.showGeneralSearchIfNeed(it)
                }
            },
            showGeneralSearchTip = {
                post(300) {
                    this.presenter.showGeneralSearchIfNeed(it)
                }
            },
            hideGeneralSearchTip = {
                presenter.hideGeneralSearchTip()
            }
        )
    }
    
    override fun showGeneralSearchTip(position: Int) {
        // The lookup is null when there is no layout manager or the item at position is not laid
        // out, and the tip is then skipped.
        val view = recycler.layoutManager?.findViewByPosition(position) ?: return
        
        // Shows the balloon anchored below the found item view.
        view.showAlignBottom(generalSearchTip)
    }
    
    override fun hideGeneralSearchTip() {
        generalSearchTip.dismiss()
    }
}
