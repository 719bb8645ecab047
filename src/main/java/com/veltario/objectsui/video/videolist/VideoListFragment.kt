/*
 * Shows an estate object's video reviews as tappable rows and forwards taps and back navigation to
 * its presenter. The four values given to newInstance go into the arguments bundle and are read
 * back lazily. They are then bound by name into the dependency scope, where providePresenter gets
 * the presenter. The presenter drives the view through showContent, which appends one row per URL
 * plus an optional district row, or through showErrorStub.
 */
package com.veltario.objectsui.video.videolist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentVideoListBinding
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.objectsui.di.EstateClassId
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.NewComplexId
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.divider.DividerStyle
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.setVisible
import toothpick.config.Module

class VideoListFragment : BaseMvpFragment(), VideoListView {
    /**
     * Read lazily from the arguments that newInstance writes; a missing or null value throws
     * NullPointerException on first access, not when the fragment is constructed.
     */
    private val estateClass: String by lazy {
        arguments?.get("ESTATE_CLASS") as String?
            ?: throw NullPointerException("No argument for key [ESTATE_CLASS] in ${javaClass.simpleName}")
    }
    private val estateId: Long by lazy {
        arguments?.get("ESTATE_ID") as Long?
            ?: throw java.lang.NullPointerException("No argument for key [ESTATE_ID] in ${javaClass.simpleName}")
    }
    private val newComplexId: Long by lazy {
        arguments?.get("NEW_COMPLEX_ID") as Long?
            ?: throw java.lang.NullPointerException("No argument for key [NEW_COMPLEX_ID] in ${javaClass.simpleName}")
    }
    private val cottageVillageId: Long by lazy {
        arguments?.get("COTTAGE_VILLAGE_ID") as Long?
            ?: throw java.lang.NullPointerException("No argument for key [COTTAGE_VILLAGE_ID] in ${javaClass.simpleName}")
    }
    /**
     * Each binding reads its lazy property when this module is built, so all four arguments must
     * be present by then or the lookup throws; the name annotations let one PrimitiveWrapper type
     * carry four separate values.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(EstateClassId::class.java).toInstance(PrimitiveWrapper(estateClass))
            bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java).toInstance(PrimitiveWrapper(estateId))
            bind(PrimitiveWrapper::class.java).withName(NewComplexId::class.java).toInstance(PrimitiveWrapper(newComplexId))
            bind(PrimitiveWrapper::class.java).withName(CottageVillageId::class.java).toInstance(PrimitiveWrapper(cottageVillageId))
        })
    }
    @InjectPresenter
    lateinit var presenter: VideoListPresenter
    @ProvidePresenter
    fun providePresenter(): VideoListPresenter {
        return scope.getInstance(VideoListPresenter::class.java)
    }
    /**
     * Built from requireView, so it must not be touched before onCreateView has returned a view.
     */
    private val videoListBinding: FragmentVideoListBinding by bind.stuff {
        FragmentVideoListBinding.bind(requireView())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(videoListBinding) {
            // Asks the framework to keep this fragment instance across configuration changes.
            retainInstance = true
            videoListToolbar.setNavigationOnClickListener {
                presenter.onBackClick()
            }
        }
    }

    override fun showContent(videoListItem: VideoListItem) {
        with(videoListBinding.videoListContent) {
            // Rows are numbered by list index, so three URLs take indices 0 to 2 and get the
            // labels 1, 2 and 3.
            videoListItem.videoUrls.forEachIndexed { videoNo, videoUrl ->
                addVideoItem(this, videoNo, videoUrl)
            }
            // The district row takes index videoUrls.size, so it gets a divider above it when at
            // least one URL row comes before it, and none when the URL list is empty.
            videoListItem.videoDistrict?.let {
                addVideoItem(this, videoListItem.videoUrls.size, it, getString(R.string.video_review_of_district))
            }
        }
    }

    override fun showErrorStub() {
        videoListBinding.videoListStub.setVisible()
    }

    /**
     * Appends an optional divider and then a cell to group; by default videoName is the one-based
     * numbered label, so index 0 becomes review number 1.
     */
    private fun addVideoItem(group: ViewGroup, videoNo: Int, videoUrl: String, videoName: String = getString(R.string.video_review_number, videoNo + 1)) {
        // There is no divider before the first row, so dividers only sit between two rows.
        if (videoNo != 0) {
            group.addView(DividerView.make(group.context, DividerStyle.HorizontalPaddingH16))
        }
        group.addView(CellViewV2.make(group.context, R.style.CellV2OneTextUnit_Subhead) {
            setBackgroundResource(R.drawable.selectable_row_background)
            decorateTextFirst {
                setText(videoName)
            }
            setItemLeft(
                CellV2Item.IconRes(
                    R.drawable.ic_baseline_play_arrow,
                    ColorDesc.accentNormal
                )
            )
            // Each row captures its own URL, so a tap reports that row's video to the presenter.
            setOnClickListener {
                presenter.onVideoReviewClick(videoUrl)
            }
        })
    }

    companion object {
        /**
         * Stores the estate class as its key string and the three ids as longs, under the keys
         * that the lazy properties read back.
         */
        fun newInstance(estateClass: EstateClass, estateId: Long, newComplexId: Long, cottageVillageId: Long): VideoListFragment = VideoListFragment().apply {
            arguments = Bundle().apply {
                putString("ESTATE_CLASS", estateClass.key)
                putLong("ESTATE_ID", estateId)
                putLong("NEW_COMPLEX_ID", newComplexId)
                putLong("COTTAGE_VILLAGE_ID", cottageVillageId)
            }
        }
    }
}
