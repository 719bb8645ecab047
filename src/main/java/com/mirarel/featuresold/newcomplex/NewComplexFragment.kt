/*
 * Shows a new-complex card screen driven by a Moxy presenter. newInstance packs seven arguments
 * into the fragment bundle, the arg delegates read them back, and the injector binds each one as a
 * named PrimitiveWrapper so the scope can build NewComplexPresenter for providePresenter. The
 * presenter then calls the NewComplexView methods here to fill the media buttons, the
 * selected-flats bar, the map choices and a horizontal stories strip. User taps are throttled and
 * sent back to the presenter, and picked videos reach it through filePicker, whose listener is set
 * in onViewCreated.
 */
package com.mirarel.featuresold.newcomplex

import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.estate.objectstories.ObjectStoriesUi
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.filepicker.createFilePicker
import com.veltario.coreandroid.filepicker.showSingleVideoPicker
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.objectsui.cardobjectheader.MiniButtonUi
import com.veltario.objectsui.di.FromSharing
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.di.NewcomplexRealtorId
import com.veltario.objectsui.di.NewcomplexTicketId
import com.veltario.objectsui.di.NewhouseIdInNewcomplex
import com.veltario.objectsui.di.UrlFromLink
import com.veltario.objectsui.newcomplex.BaseNewComplexPresenter
import com.veltario.objectsui.newcomplex.BaseNewComplexUi
import com.veltario.objectsui.newcomplexold.BaseNewComplexFragment
import com.veltario.objectsui.objectstoriesold.ObjectsStoriesAdapter
import com.veltario.uikit.buttons.`object`.ObjectButtonView
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.toHeadlineBody
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.featuresold.estate.tooltipfactory.ObjectStoriesTooltipFactory
import com.skydoves.balloon.showAlignBottom
import toothpick.config.Module

class NewComplexFragment : BaseNewComplexFragment(), NewComplexView {
    /**
     * Moxy calls this through the presenters binder to create the presenter from the Toothpick
     * scope that the injector fills.
     */
    @ProvidePresenter
    fun providePresenter() = scope.getInstance(NewComplexPresenter::class.java)

    @InjectPresenter
    lateinit var presenter: NewComplexPresenter

    /**
     * Each key must match the one written in newInstance exactly, including the mixed-case
     * "URl_FROM_LINK".
     */
    private val newComplexId by arg<Long>("NEW_COMPLEX_ID")
    private val newhouseId by arg<Long>("NEW_HOUSE_ID")
    private val urlFromLink by arg<String>("URl_FROM_LINK")
    private val realtorId by arg<Long>("REALTOR_ID")
    private val ticketId by arg<Long>("TICKET_ID")
    private val isSearchByFilter by arg<Boolean>("IS_SEARCH_BY_FILTER")
    private val fromSharing by arg<Boolean>("FROM_SHARING")

    override fun getBasePresenter(): BaseNewComplexPresenter = presenter

    private val storiesAdapter by bind.stuff {
        ObjectsStoriesAdapter(presenter)
    }

    /**
     * Wraps storiesAdapter so the upload button can sit as a header before the story items; the
     * recycler uses this wrapper, while replaceItems goes to the inner adapter.
     */
    private val storiesWrapperAdapter by bind.stuff {
        WrapperAdapter(storiesAdapter)
    }

    /**
     * Created when the fragment is constructed, not lazily; its results reach the presenter once
     * onViewCreated sets the listener.
     */
    private val filePicker = createFilePicker()

    /**
     * The FrameLayout gives the button a parent whose MarginLayoutParams carry an end margin of
     * spacing_m, and setStories adds or removes this same wrapper instance as a header.
     */
    private val addStoryBtn by bind.stuff {
        ObjectButtonView.make(
            context = requireContext(),
            styleRes = R.style.ObjectButton,
            height = R.dimen.item_height_76,
            width = R.dimen.item_height_136
        ).apply {
            decorateText { it.setText(R.string.shared_upload) }
            decorateIcon { it.setDrawable(R.drawable.ic_add, ColorDesc.accentNormal) }
            setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime = 0L

                override fun onClick(view: View) {
                    // Ignores taps within 2000 ms of the last accepted one: after a tap accepted
                    // at 10000 ms, a tap at 11500 ms is dropped (1500 < 2000) and one at 12100 ms
                    // opens the picker. The map and stories buttons use the same throttle.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.showSingleVideoPicker()
                }
            })
        }.let { loadBtn ->
            FrameLayout(requireContext()).apply {
                addView(loadBtn)
                loadBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginEnd = getDimen(R.dimen.spacing_m)
                }
            }
        }
    }

    /**
     * Built on first use; showStoriesTip anchors it below the child at index 1 of
     * objectStoriesTitle.
     */
    private val storiesTip by bind.stuff {
        ObjectStoriesTooltipFactory().create(requireContext(), this)
    }

    /**
     * All seven values share the PrimitiveWrapper type, so each binding is told apart only by its
     * qualifier annotation, and whatever the scope injects must ask for the same qualifiers.
     * installModules runs after every binding is declared.
     */
    override val injector = ToothpickInjector {
        val module = Module()

        module.bind(PrimitiveWrapper::class.java)
            .withName(NewComplexId::class.java)
            .toInstance(PrimitiveWrapper(newComplexId))

        module.bind(PrimitiveWrapper::class.java)
            .withName(NewcomplexTicketId::class.java)
            .toInstance(PrimitiveWrapper(ticketId))

        module.bind(PrimitiveWrapper::class.java)
            .withName(NewhouseIdInNewcomplex::class.java)
            .toInstance(PrimitiveWrapper(newhouseId))

        module.bind(PrimitiveWrapper::class.java)
            .withName(UrlFromLink::class.java)
            .toInstance(PrimitiveWrapper(urlFromLink))

        module.bind(PrimitiveWrapper::class.java)
            .withName(NewcomplexRealtorId::class.java)
            .toInstance(PrimitiveWrapper(realtorId))

        module.bind(PrimitiveWrapper::class.java)
            .withName(IsSearchByFilter::class.java)
            .toInstance(PrimitiveWrapper(isSearchByFilter))

        module.bind(PrimitiveWrapper::class.java)
            .withName(FromSharing::class.java)
            .toInstance(PrimitiveWrapper(fromSharing))

        installModules(module)
    }

    /**
     * bottomSpace gets a fixed height of spacing_h here; changePaddingBottom later changes only
     * its bottom margin.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(newComplexBinding) {
            bottomSpace.layoutParams.height =
                resources.getDimensionPixelSize(R.dimen.spacing_h)
        }

        // The presenter is the picker listener, so a video chosen via showSingleVideoPicker is
        // delivered to it.
        filePicker.setListener(presenter)

        // Attaches storiesWrapperAdapter and a layout manager to the recycler; items set later by
        // setStories are shown only through this attachment.
        configureStoriesRecycler()
    }

    override fun openMap(mapHelper: OpenMapHelper) {
        mapHelper.openMap(requireContext())
    }

    override fun showButtonMaps() = with(newComplexBinding) {
        buttonMaps.setVisible()
        buttonMaps.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onSeeOnMapClick()
            }
        })
    }

    override fun showNewComplex(newComplex: BaseNewComplexUi) {
        with(newComplexBinding) {
            // The base class fills the shared parts first; this override then adds the mini
            // buttons and hides the sections this screen does not use.
            super.showNewComplex(newComplex)

            // The photo button comes before the video button; with neither, an empty list is
            // passed to setMiniButtons.
            val buttons = mutableListOf<MiniButtonUi>()

            // фотографии и видео
            if (newComplex.photosUrls.isNotEmpty()) {
                buttons += MiniButtonUi(
                    iconRes = R.drawable.ic_image,
                    textRes = R.string.shared_media,
                    clickListener = { presenter.onMediaContent() }
                )
            }
            if (newComplex.videoUrls.isNotEmpty()) {
                buttons += MiniButtonUi(
                    iconRes = R.drawable.ic_play_circle_outline,
                    textRes = R.string.video_heading,
                    clickListener = { presenter.onVideoReviewClick(newComplex.videoUrls) }
                )
            }
            photosAppBarLayout.setMiniButtons(buttons)

            // обратная связь по ЖК
            feedback.setGone()
            // Обзоры от клиентов по ЖК
            listReviews.setGone()
            // баннер
            banner.setGone()

            selectFlatsView.setOnButtonClickListener { presenter.onSelectFlatsClick() }
        }
    }

    override fun showMapDialog() {
        MapType.values()
            .filterNot { it == MapType.ROSREESTR }
            .let {
                // The sheet's index refers to this filtered list, so it[index] is the i-th MapType
                // other than ROSREESTR in declaration order; the filter and the lookup must use
                // the same list.
                val bottomSheetItems = it.map(MapType::toBottomSheetCellItem)
                showSingleCellSelectSheet(R.string.objects_select_maps, bottomSheetItems) { index ->
                    presenter.openMaps(it[index])
                }
            }
    }

    /**
     * Shows or hides the bar, adjusts the bottom margin of bottomSpace to match, and then sets the
     * title even when the bar is hidden.
     */
    override fun setSelectedFlats(isVisible: Boolean, title: String) {
        newComplexBinding.selectFlatsView.setGone(!isVisible)
        changePaddingBottom(isVisible)
        newComplexBinding.selectFlatsView.setText(title)
    }

    override fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>) {
        // The chosen index is passed to onPopupItemClick, so it follows the order of items.
        showSingleCellSelectSheet(R.string.shared_select_action_common, items) {
            presenter.onPopupItemClick(it)
        }
    }

    /**
     * Anchors storiesTip below the child at index 1 of the title cell.
     */
    override fun showStoriesTip() {
        newComplexBinding.objectStoriesTitle
            .getChildAt(1)
            .showAlignBottom(storiesTip)
    }

    override fun disableScrollListener() {
        // The cast selects View's setOnScrollChangeListener overload for null, which removes the
        // listener installed by showStoriesTrainingIfNeed so that scrolling no longer asks for the
        // tip.
        newComplexBinding.scroll.setOnScrollChangeListener(null as View.OnScrollChangeListener?)
    }

    /**
     * отображение блока историй
     */
    override fun showStories(objectStories: List<ObjectStoriesUi>, showStoryLoadButton: Boolean) {
        with(newComplexBinding) {
            // With no stories the block turns into a promo: the container shows only when
            // uploading is allowed, the recycler hides, the title shows the advertising text, and
            // objectStoriesButton opens the video picker.
            if (objectStories.isNullOrEmpty()) {
                objectStoriesContainer.setGone(!showStoryLoadButton)
                objectStoriesRecycler.setGone()
                objectStoriesTitle.toHeadlineBody(
                    resources.getString(R.string.object_stories_about_jk),
                    resources.getString(R.string.object_stories_advertising_of_the_functionality)
                )
                objectStoriesButton.setVisible()
                objectStoriesButton.setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime = 0L

                    override fun onClick(view: View) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                        mLastClickTime = SystemClock.elapsedRealtime()
                        presenter.showSingleVideoPicker()
                    }
                })
            } else setStories(objectStories, showStoryLoadButton)
        }
    }

    override fun hideStories() {
        newComplexBinding.objectStoriesContainer.setGone()
    }

    private fun setStories(objectStories: List<ObjectStoriesUi>, showStoryLoadButton: Boolean) = with(newComplexBinding) {
        // Runs only when stories exist: the container and recycler are shown, the upload header
        // follows showStoryLoadButton, and the items are swapped via replaceItems on the inner
        // adapter.
        objectStoriesContainer.setVisible()
        objectStoriesRecycler.setVisible()

        // добавляем возможность загрузки новой стори
        if (showStoryLoadButton) storiesWrapperAdapter.addUniqueHeader(addStoryBtn)
        else storiesWrapperAdapter.removeHeader(addStoryBtn)

        storiesAdapter.replaceItems(objectStories)

        with(objectStoriesTitle) {
            // The share icon sits in the RIGHT_SECOND slot of the title cell and sends taps to
            // onStoriesShareClick.
            decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                setDrawable(R.drawable.ic_share, ColorDesc.accentNormal)
                setOnClickListener {
                    presenter.onStoriesShareClick()
                }
            }
        }

        // Reinstalls the scroll listener on every setStories call, replacing one that
        // disableScrollListener turned off earlier.
        showStoriesTrainingIfNeed()
    }

    override fun showSingleVideoPicker() = filePicker.showSingleVideoPicker()

    override fun copyToClipboard(text: String) {
        requireContext().copyToClipboard(text)
    }

    /**
     * getLocalVisibleRect fills the rect on each scroll event; the tip is asked for while any part
     * of the recycler is visible.
     */
    private fun showStoriesTrainingIfNeed() : NestedScrollView = with(newComplexBinding) {
        val rect = Rect()

        // Allocated once and refilled on each event. The fragment does not count calls, so
        // deciding whether the tip is still due is left to the presenter.
        scroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            if (objectStoriesRecycler.getLocalVisibleRect(rect)) {
                presenter.showStoriesTrainingIfNeed()
            }
        })

        // Returned only to give the expression a type; setStories ignores it.
        scroll
    }

    private fun changePaddingBottom(isSelectFlats: Boolean) = with(newComplexBinding) {
        bottomSpace.applyMargins(
            bottom = when {
                isSelectFlats -> R.dimen.spacing_xxxh
                else -> R.dimen.spacing_empty
            }
        )
    }

    /**
     * Called once from onViewCreated; each further call would add another SpacingItemDecoration.
     * Items run left to right (not reversed), with spacing_m between them and after the last one.
     */
    private fun configureStoriesRecycler(): RecyclerView = with(newComplexBinding) {
        objectStoriesRecycler
            .apply {
                adapter = storiesWrapperAdapter

                layoutManager = LinearLayoutManager(
                    context, RecyclerView.HORIZONTAL, false
                )

                addItemDecoration(
                    SpacingItemDecoration(
                        context = requireContext(),
                        viewTypes = storiesAdapter.viewTypes,
                        spacing = R.dimen.spacing_m,
                        edgeRight = R.dimen.spacing_m
                    )
                )
            }
    }

    companion object {
        /**
         * Writes the bundle that the arg delegates read; every argument is required, and url is
         * stored as a String under "URl_FROM_LINK".
         */
        fun newInstance(
            newcomplexId: Long,
            newhouseId: Long,
            realtorId: Long,
            url: String,
            ticketId: Long,
            isSearchByFilter: Boolean,
            fromSharing: Boolean
        ) = NewComplexFragment().apply {
            arguments = Bundle().apply {
                putLong("NEW_COMPLEX_ID", newcomplexId)
                putLong("NEW_HOUSE_ID", newhouseId)
                putLong("REALTOR_ID", realtorId)
                putString("URl_FROM_LINK", url)
                putLong("TICKET_ID", ticketId)
                putBoolean("IS_SEARCH_BY_FILTER", isSearchByFilter)
                putBoolean("FROM_SHARING", fromSharing)
            }
        }
    }
}
