/*
 * Hosts a two-tab traffic light screen: a toolbar whose back and legend actions go to
 * TrafficLightPresenter, and a NonSwipableViewPager that shows the "my" and "common" child
 * fragments. onViewCreated wires the toolbar first and the pager second, and from then on each
 * page selection is reported to the presenter by its index.
 */
package com.mirarel.features.trafficlight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.NonSwipableViewPager
import com.veltario.uikit.Toolbar
import com.mirarel.R

class TrafficLightFragment : BaseMvpFragment(), TrafficLightView {

    @InjectPresenter
    lateinit var presenter: TrafficLightPresenter

    @ProvidePresenter
    fun providePresenter(): TrafficLightPresenter =
        scope.getInstance(TrafficLightPresenter::class.java)

    /**
     * Looked up by id in fragment_traffic_light, so it is read only from onViewCreated onward.
     */
    private val toolbar: Toolbar by getBind()(R.id.trafficLightToolbar)

    private val viewPager: NonSwipableViewPager by getBind()(R.id.trafficLightViewPager)

    /**
     * The title order must match the adapter's positions, with index 0 as "my" and index 1 as
     * "common". childFragmentManager ties the pages to this fragment's lifecycle.
     */
    private val trafficLightAdapter: TrafficLightPagerAdapter by getBind().stuff {
        val titles = arrayOf(
            getString(R.string.traffic_light_my),
            getString(R.string.traffic_light_common)
        )

        TrafficLightPagerAdapter(titles, childFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_traffic_light, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureToolbar()
        configureViewPager()
    }

    private fun configureToolbar() {
        toolbar.apply {
            setNavigationOnClickListener { presenter.onBackClick() }
            // Every menu click returns true and is therefore consumed, but only legend_item
            // reaches the presenter.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.legend_item) {
                    presenter.onLegendClick()
                }

                true
            }
        }
    }

    private fun configureViewPager() {
        viewPager.apply {
            adapter = trafficLightAdapter

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // The position follows the adapter's order, so 0 means the "my" tab and 1 means
                // the "common" tab; the scroll callbacks are left empty.
                override fun onPageSelected(position: Int) {
                    presenter.onPageChanged(position)
                }
            })
        }
    }

    companion object {
        fun newInstance() = TrafficLightFragment()
    }
}
