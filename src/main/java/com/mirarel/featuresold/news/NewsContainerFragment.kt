/*
 * Hosts a two-page news pager under a top bar, sending user input to NewsContainerPresenter and
 * drawing the search-icon commands the presenter sends back. onViewCreated sets up the back
 * handler and a search icon, then builds the pager. Each page selection is reported to the
 * presenter and kept in currentTab. onSaveInstanceState writes that value to the bundle so a later
 * configureTabLayout can restore the same page. The presenter is resolved from the fragment's
 * scope through providePresenter.
 */
package com.mirarel.featuresold.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.layouts.TabLayoutView
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarView
import com.mirarel.R
import kotlinx.parcelize.Parcelize

class NewsContainerFragment : BaseMvpFragment(), NewsContainerView {

    @InjectPresenter
    lateinit var presenter: NewsContainerPresenter

    @ProvidePresenter
    fun providePresenter(): NewsContainerPresenter {
        // Takes the presenter from the fragment's scope instead of building it here, so its
        // constructor arguments come from that scope's bindings.
        return scope.getInstance(NewsContainerPresenter::class.java)
    }

    private val topbar: TopBarView by bind(R.id.newsContainerTopBar)
    private val tabLayout: TabLayoutView by bind(R.id.newsContainerTabLayout)

    /**
     * Null until a page has been selected, then the last selected position; it takes priority over
     * the saved bundle when the tab layout is configured again.
     */
    private var currentTab: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_news_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(topbar) {
            setOnNavigationClickListener { presenter.onBackClick() }
            // Starts with the search icon visible; showSearch installs the same item, and
            // hideSearch removes it when the presenter's visibility stream says so.
            setItems(
                TopBarItem.Icon(
                    drawableRes = R.drawable.ic_round_search,
                    tint = ColorDesc.iconTool,
                    onClickListener = { presenter.navigateToSearch() }
                )
            )
        }
        configureTabLayout(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is written when no page has been selected yet, so the next restore falls back to
        // the first tab.
        currentTab?.let { outState.putInt(STATE_CURRENT_TAB, it) }
        super.onSaveInstanceState(outState)
    }

    override fun showSearch() {
        topbar.setItems(
            TopBarItem.Icon(
                drawableRes = R.drawable.ic_round_search,
                tint = ColorDesc.iconTool,
                onClickListener = { presenter.navigateToSearch() }
            )
        )
    }

    override fun hideSearch() {
        // setItems with no arguments leaves the top bar with no action icons.
        topbar.setItems()
    }

    private fun configureTabLayout(savedInstanceState: Bundle?) {
        tabLayout.setAdapter(NewsContainerPagerAdapter(childFragmentManager, lifecycle))
        tabLayout.addOnPageSelectedListener {
            presenter.onTabSelected(it)
            currentTab = it
        }
        // A live currentTab wins over the bundle, for example when the view is rebuilt but the
        // fragment instance survives. With neither value present, orZero yields 0, which selects
        // ALL.
        val selectedTab = currentTab ?: savedInstanceState?.getInt(STATE_CURRENT_TAB).orZero()
        tabLayout.setTabSegmentItems(NewsSegments.values().toList(), selectedTab)
    }

    /**
     * Segment ids 0 and 1 match the pager positions, where position 0 is the list created with
     * false and position 1 the list created with true.
     */
    @Parcelize
    enum class NewsSegments(
        override val id: Int,
        override val textRes: Int,
        override val widthMode: SegmentItemWidthMode
    ) : ResourceSegmentItem {
        ALL(0, R.string.shared_everything, SegmentItemWidthMode.STRETCH),
        NEW(1, R.string.shared_new, SegmentItemWidthMode.STRETCH)
    }

    companion object {

        private const val STATE_CURRENT_TAB = "STATE_CURRENT_TAB"

        fun newInstance(): NewsContainerFragment = NewsContainerFragment()
    }
}
