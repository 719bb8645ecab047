/*
 * Builds the old-style cottage village detail screen from a CottageVillageUi and passes every user
 * action to an abstract presenter supplied by a subclass. render fills the photo header, the
 * description, the characteristics rows, the scheme image and a feature carousel. showQueues
 * separately builds the land queue section from the active lands only. A Glide target loads the
 * scheme image and reports success back through the presenter, which then calls onImageLoaded; a
 * failed load shows a retry placeholder that starts the load again. setupViews wires the top bar
 * and the feature recycler, and clicks on headers, rows and the scheme are ignored if they come
 * within two seconds of the last accepted one.
 */
package com.veltario.objectsui.cottagevillageold

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.AnalyticsInteractor
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.core.models.data.cottagevillage.CottageVillageLandPreviewUi
import com.core.models.data.cottagevillage.CottageVillageUi
import com.core.models.data.cottagevillage.characteristics.CottageVillageCharacteristic
import com.core.models.data.currency.Currency
import com.core.models.data.estate.MiniPhoto
import com.core.stuffs.android.fragment.tryToShare
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardAdapter
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate.FeatureCardDelegate
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate.LinearFeatureCardDelegate
import com.veltario.coreandroid.sheets.features.BottomSheetFeatureDialogFragment
import com.veltario.coreandroid.sheets.features.SheetFeatureParams
import com.veltario.coreandroid.sheets.features.SheetFeatureParamsItem
import com.veltario.glide.VeltarioGlide
import com.veltario.glide.VeltarioImage
import com.veltario.objectsui.R
import com.veltario.objectsui.analytics.CottageVillageAnalyticEvent
import com.veltario.objectsui.cardobjectheader.CardObjectAppBarLayout
import com.veltario.uikit.cards.action.CardActionView
import com.veltario.uikit.cards.moretext.CardMoreTextView
import com.veltario.uikit.cards.people.CardPeopleView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toHeadline
import com.veltario.uikit.cell.toHeadlineBody
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setIsScrollAllowed
import com.veltario.uikit.extensions.setSelectableItemBackground
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.pricebar.PriceBarView
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.rounded.RoundedCornersFrameLayout
import com.veltario.uikit.text.MoreTextView
import com.veltario.uikit.text.ProximaTextView
import com.veltario.uikit.topbar.TopBarView
import com.quararo.map.ui.StaticMapBlockView
import com.quararo.map.view.YandexMapPoint

/**
 * Base screen that implements the view contract for the presenter and listens to feature card
 * clicks from the carousel adapter.
 */
abstract class BaseCottageVillageFragment : BaseMvpFragment(), BaseCottageVillageView, FeatureCardDelegate.Listener {

    protected val scroll by bind<NestedScrollView>(R.id.scroll)

    protected val cottageVillageName by bind<CellViewV2>(R.id.cottageVillageName)
    private val getConsultation by bind<CardActionView>(R.id.getConsultation)
    private val specialistBlock by bind<LinearLayout>(R.id.specialistBlock)
    private val specialistView by bind<CardPeopleView>(R.id.specialist)
    private val noteView by bind<CardActionView>(R.id.note)
    protected val photosAppBarLayout by bind<CardObjectAppBarLayout>(R.id.photosAppBarLayout)
    protected val stubTopBar by bind<TopBarView>(R.id.stubTopBar)
    protected val priceBar by bind<PriceBarView>(R.id.priceBar)
    protected val bottomSpace by bind<Space>(R.id.bottomSpace)
    private val mapBlock by bind<StaticMapBlockView>(R.id.mapBlock)
    private val cottageVillageAddress by bind<ProximaTextView>(R.id.address)
    private val characteristicsView by bind<LinearLayout>(R.id.characteristics)
    private val queuesContainer by bind<LinearLayout>(R.id.queuesContainer)
    private val queuesHeader by bind<CellViewV2>(R.id.queuesHeader)
    private val queuesView by bind<LinearLayout>(R.id.queues)
    private val queuesLoader by bind<LoaderView>(R.id.queuesLoader)
    private val queuesPlaceholder by bind<PlaceholderView>(R.id.queuesPlaceholder)
    private val nonDataContainer by bind<LinearLayout>(R.id.nonDataContainer)
    private val loader by bind<LoaderView>(R.id.loader)

    private val villageSchemeContainer by bind<LinearLayout>(R.id.cottageSchemeLayout)
    private val villageSchemeImageContainer by bind<RoundedCornersFrameLayout>(R.id.cottageSchemeImageContainer)
    private val villageSchemeImage by bind<ImageView>(R.id.cottageSchemeImage)
    private val villageSchemeProgress by bind<LoaderView>(R.id.cottageSchemeProgress)
    private val villageSchemePlaceholder by bind<PlaceholderView>(R.id.cottageSchemePlaceholder)

    private val descriptionHeader by bind<ProximaTextView>(R.id.descriptionHeader)
    private val descriptionView by bind<MoreTextView>(R.id.description)
    private val tractDescriptionView by bind<CardMoreTextView>(R.id.tractDescription)
    private val featuresHeader by bind<CellViewV2>(R.id.featuresHeader)
    private val features by bind<RecyclerView>(R.id.features)

    /**
     * Created along with the fragment, with this fragment as the delegate's listener, so card taps
     * arrive at onFeatureCardClick and are passed to the presenter by index.
     */
    private val featuresAdapter = FeatureCardAdapter(LinearFeatureCardDelegate(this))

    /**
     * Every click, long click, share, map and image-load callback on this screen goes through this
     * presenter, so subclasses must provide it before any view is wired.
     */
    abstract val basePresenter: BaseCottageVillagePresenter

    @Suppress("LongMethod")
    override fun showQueues(
        queues: List<CottageVillageLandPreviewUi>,
        currency: Currency
    ) {
        // The default arguments hide the queue loader and placeholder and show the header and
        // list, so a previous loading or error state is cleared first.
        changeQueuesVisibility()
        // Filter only active in landQueues
        val activeQueues = queues.map { queue ->
            queue.copy(
                lands = queue.lands?.filter { land -> land.isActive }
            )
        }

        // A queue whose lands list is null counts as zero. For example, queues with 3 and 0 active
        // lands give a total of 3.
        val totalCount = activeQueues.sumOf { queue ->
            queue.lands?.size ?: 0
        }

        // totalCount is passed both as the plural quantity and as the format argument, so the
        // header reads like "3 lands" with the correct plural form.
        val headerTitle = resources.getQuantityString(
            R.plurals.plural_selected_x_lands,
            totalCount,
            totalCount
        )
        // Three layouts: no active lands hides the whole section, exactly one queue becomes a
        // single clickable header, and anything else builds one row per queue under a plain
        // header.
        when {
            totalCount == 0 -> queuesContainer.setGone()
            activeQueues.size == 1 -> {
                queuesView.removeAllViews()
                // With exactly one queue and a positive total, that queue must hold lands, so this
                // lookup always finds it.
                val queue = activeQueues.first { queue ->
                    queue.lands?.isNotEmpty() == true
                }

                // Only lands with a positive price and a positive area count toward the "from"
                // values, so placeholder entries with a zero price or area don't pull the minimum
                // down.
                val readyLandsPrice =
                    queue.lands
                        ?.filter { land -> land.price > 0L && land.areaLand > 0L }
                // Price and area are chosen separately, so they can come from different lands.
                // With lands (200, 6) and (300, 4), the price comes from the 200 land and the area
                // is 4.
                val price =
                    readyLandsPrice?.minByOrNull { land -> land.price }?.mobilePrice
                        ?: "0"
                // Falls back to 0 when no land has both a positive price and a positive area.
                val area = readyLandsPrice?.minByOrNull { land -> land.areaLand }?.areaLand ?: 0
                val subtitle =
                    getString(R.string.shared_from_x_from_x_acres, price, currency.symbol, area)

                queuesHeader.toHeadlineBody(headerTitle, subtitle)
                // In this single-queue case the header itself acts as the row, so it gets a
                // chevron and a selectable background.
                queuesHeader.setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal))
                queuesHeader.background = AppCompatResources.getDrawable(queuesHeader.context, R.drawable.selectable_row_background)
                queuesHeader.setOnClickListener(object : View.OnClickListener {
                    // Each listener keeps its own last-click time. It starts at 0, so the first
                    // click is accepted.
                    private var lastClickTime: Long = 0

                    override fun onClick(view: View) {
                        // A repeated tap within 2000 ms of the last accepted one is dropped, which
                        // stops the presenter from opening the queue twice.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 2 * DateUtils.SECOND_IN_MILLIS) return
                        lastClickTime = SystemClock.elapsedRealtime()

                        // true tells the presenter the click came from the single-queue header and
                        // not from a queue row.
                        basePresenter.onQueueClick(queue.id, true)
                    }
                })
            }
            else -> {
                queuesView.removeAllViews()
                // The header goes back to a headline without a subtitle, and any views from an
                // earlier call are removed first, so calling this again doesn't duplicate rows.
                queuesHeader.toHeadline(headerTitle)
                // Drops queues whose lands list is empty. A queue with a null list is kept and
                // shows price "0" and area 0.
                val queuesWithLands = activeQueues.filterNot {
                    it.lands?.isEmpty() == true
                }
                queuesWithLands.forEachIndexed { index, queue ->
                    val readyLandsPrice =
                        queue.lands
                            ?.filter { land -> land.price > 0L && land.areaLand > 0L }
                    val price =
                        readyLandsPrice?.minByOrNull { land -> land.price }?.mobilePrice
                            ?: "0"
                    val area = readyLandsPrice?.minByOrNull { land -> land.areaLand }?.areaLand ?: 0
                    val activeLandsCount = queue.lands?.count { land -> land.isActive } ?: 0

                    val cell = CellViewV2.make(
                        queuesView.context,
                        R.style.CellV2TwoTextUnits_TinySubhead_RightChevron
                    ) {
                        decorateTextFirst {
                            setText(getString(
                                R.string.objects_cottage_village_queue_order,
                                queue.queueNumber
                            ))
                        }
                        decorateTextSecond {
                            setText(getString(
                                    R.string.shared_from_x_from_x_acres,
                                    price,
                                    currency.symbol,
                                    area
                                ))
                        }
                        setSelectableItemBackground()
                        // Every row except the last gets a divider, so the list ends without a
                        // trailing line.
                        setDividerEnabled(index != queuesWithLands.lastIndex)
                        setItemRightFirst(
                            CellV2Item.Counter(
                                activeLandsCount,
                                CounterStyle.Normal24NoBg
                            )
                        )
                        setOnClickListener(object : View.OnClickListener {
                            private var lastClickTime: Long = 0

                            override fun onClick(view: View) {
                                if (SystemClock.elapsedRealtime() - lastClickTime < 2 * DateUtils.SECOND_IN_MILLIS) return
                                lastClickTime = SystemClock.elapsedRealtime()

                                // false marks a click from one of several queue rows.
                                basePresenter.onQueueClick(queue.id, false)
                            }
                        })
                    }

                    queuesView.addView(cell)
                }
            }
        }
    }

    private fun showFeatures(cottageVillage: CottageVillageUi) {
        // A null or empty list leaves the header and carousel untouched, so they keep whatever
        // visibility they already have.
        cottageVillage.cottageVillageCharacteristics?.takeIf { it.isNotEmpty() }?.let { featuresList ->
            featuresHeader.setVisible()
            featuresHeader.decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
                // The counter shows the full number of characteristics, while the carousel below
                // holds at most five. The header click opens the full list.
                setNumber(featuresList.size)
            }
            featuresHeader.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2 * DateUtils.SECOND_IN_MILLIS) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    basePresenter.forwardToFeaturesList()
                }
            })
            features.setVisible()
            // Card ids are positions 0 to 4, which is the same index onFeatureCardClick passes
            // back to the presenter.
            val newList = featuresList.take(5).mapIndexed { index, characteristic ->
                FeatureCardElement(
                    id = index,
                    photoUrl = characteristic.imageUrl?.forSize(VeltarioImage.Size.W640H480),
                    text = characteristic.characteristic
                )
            }
            featuresAdapter.replaceItems(newList)
        }
    }

    /**
     * Reached after the scheme target reports success to the presenter. The scheme becomes
     * clickable only from this point, so a failed or pending load can't open it.
     */
    override fun onImageLoaded() {
        villageSchemeProgress.setGone()
        villageSchemePlaceholder.setGone()
        villageSchemeImageContainer.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2 * DateUtils.SECOND_IN_MILLIS) return
                lastClickTime = SystemClock.elapsedRealtime()
                basePresenter.onSchemeClick()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_cottage_village_old, container, false)
    }

    /**
     * showDescription has to run before showScheme, because a missing scheme then hides the
     * description header and changes the description's padding.
     */
    override fun render(cottageVillage: CottageVillageUi) {
        // Undoes the loading state set by showLoader by hiding the non-data container and
        // unlocking scrolling. The price bar is not shown again here.
        nonDataContainer.setGone()
        scroll.setIsScrollAllowed(true)

        photosAppBarLayout.setTopBarTitle(cottageVillage.name)

        // Only the first photo starts out selected.
        photosAppBarLayout.setPhotos(cottageVillage.photos.mapIndexed { index, photo ->
            MiniPhoto(
                url = photo.forSize(VeltarioImage.Size.AUTO),
                isSelected = index == 0
            )
        })
        // The share action appears only when a share link exists, and the favorite action is
        // always hidden on this screen.
        photosAppBarLayout.setTopBarMenu(
            isShareVisible = cottageVillage.shareLink != null,
            isAddToFavoriteVisible = false,
            shareListener = {
            cottageVillage.shareLink?.let { basePresenter.onShareClick(it) }
        })

        showDescription(cottageVillage)
        showCharacteristics(cottageVillage)
        showScheme(cottageVillage)
        showFeatures(cottageVillage)
    }

    /**
     * Locks scrolling and hides the price bar while the loader sits in the non-data container.
     */
    override fun showLoader() {
        nonDataContainer.setVisible()
        loader.setVisible()
        scroll.setIsScrollAllowed(false)
        priceBar.setGone()
    }

    /**
     * A null link is shared as an empty string.
     */
    override fun shareLink(link: String?) = this.tryToShare(link.orEmpty())

    override fun onFeatureCardClick(index: Int) {
        basePresenter.onFeatureCardClick(index)
    }

    override fun showFeatureSheet(feature: CottageVillageCharacteristic) {
        with(feature) {
            val params = SheetFeatureParams(
                SheetFeatureParamsItem(
                    characteristic = this.characteristic,
                    description = this.description,
                    imageUrl = this.imageUrl?.forSize(VeltarioImage.Size.W640H480)
                )
            )
            // Opened in the child fragment manager under a fixed tag.
            BottomSheetFeatureDialogFragment.newInstance(params)
                .show(childFragmentManager, "BOTTOM_SHEET_FEATURE_TAG")
        }
    }

    /**
     * Shows the marker, fits the map bounds to it, and sends map taps to the presenter with this
     * object's id.
     */
    override fun showMap(id: Long, marker: YandexMapPoint) {
        if (marker != null) {
            mapBlock.showMarker(marker)
            mapBlock.fitBounds()
            mapBlock.onMapClick {
                basePresenter.onMapClick(id)
            }
            mapBlock.setVisible()
        } else {
            mapBlock.setGone()
        }
    }

    /**
     * Adds an item decoration each time it runs, so calling it more than once would stack spacing
     * between feature cards.
     */
    open fun setupViews() {
        setupTopBar()
        setupFeaturesRecycler()
    }

    private fun showScheme(cottageVillage: CottageVillageUi) {
        // The container is shown first and hidden again below when there is no scheme, so each
        // call starts from a known state.
        villageSchemeContainer.setVisible()
        // A scheme whose NONE-size URL is blank counts as missing. The description header then
        // stays only if there is a description, and the description padding is adjusted because no
        // scheme sits around it.
        if (cottageVillage.scheme.forSize(VeltarioImage.Size.NONE).trim().isEmpty()) {
            descriptionHeader.setGone(cottageVillage.description.isNullOrEmpty())
            villageSchemeContainer.setGone()
            descriptionView.setExtraPaddingByRes(R.dimen.spacing_empty, R.dimen.spacing_xm)
            return
        }
        villageSchemeProgress.setVisible()
        villageSchemePlaceholder.setGone()
        // Success goes back through the presenter, which calls onImageLoaded. Failure goes
        // straight to onImageLoadFailed with the same village so it can retry.
        val villageSchemeTarget = object : DrawableImageViewTarget(villageSchemeImage) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                basePresenter.onImageLoaded()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                onImageLoadFailed(cottageVillage)
            }
        }.clearOnDetach()
        // A placeholder background shows while loading, and the result is center-cropped into the
        // scheme image.
        VeltarioGlide.with(requireContext())
            .load(cottageVillage.scheme)
            .apply(
                RequestOptions.placeholderOf(R.drawable.scheme_placeholder_background)
                    .centerCrop()
            )
            .into(villageSchemeTarget)
    }

    /**
     * Swaps the spinner for an error placeholder. Its error action calls showScheme again with the
     * same village, which shows the spinner and starts a new load.
     */
    private fun onImageLoadFailed(cottageVillage: CottageVillageUi) {
        villageSchemeProgress.setGone()
        villageSchemePlaceholder.setVisible()
        villageSchemePlaceholder.fill(PlaceholderUiData.SimpleError(listener = object : PlaceholderView.Listener {
            override fun onStubErrorActionClick() {
                showScheme(cottageVillage)
            }

            // The secondary placeholder action does nothing here.
            override fun onStubActionClick() = Unit
        }))
    }

    private fun showCharacteristics(cottageVillage: CottageVillageUi) {
        // Each entry is destructured into a key and a value, one row each. An empty list hides the
        // block, while a non-empty list only rebuilds the rows and does not change the block's
        // visibility.
        with(cottageVillage.characteristics) {
            if (isNotEmpty()) {
                characteristicsView.removeAllViews()
                forEachIndexed { index, (key, value) ->
                    characteristicsView.addView(
                        CellViewV2.make(characteristicsView.context, R.style.CellV2TwoTextUnits_TinySubhead) {
                            decorateTextFirst {
                                setText(key)
                            }
                            decorateTextSecond {
                                setText(value)
                            }

                            // A long click passes the pair to the presenter, and returning true
                            // consumes the event so no normal click follows.
                            setOnLongClickListener {
                                basePresenter.onCharacteristicLongClick(key, value)
                                return@setOnLongClickListener true
                            }
                            // Every row except the last gets a divider.
                            setDividerEnabled(index != lastIndex)
                        }
                    )
                }
            } else {
                characteristicsView.setGone()
            }
        }
    }

    private fun showDescription(cottageVillage: CottageVillageUi) {
        cottageVillageAddress.text = cottageVillage.address
        descriptionView.text = cottageVillage.description
        tractDescriptionView.setContent(cottageVillage.tractDescription)
        // The description and tract texts are hidden when null or blank, so empty cards don't take
        // up space.
        descriptionView.setGone(cottageVillage.description.isNullOrBlank())
        tractDescriptionView.setGone(cottageVillage.tractDescription.isNullOrBlank())
        // Each tap toggles the collapsed state and sends the analytics event, whether the text is
        // expanding or collapsing.
        descriptionView.setOnClickListener {
            descriptionView.changeStateCollapsed()
            AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_SHOW_DESCRIPTION)
        }
        tractDescriptionView.setOnContentClickListener {
            AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_SHOW_TRACT_DESCRIPTION)
        }
    }

    /**
     * Each flag hides the header and list. For example, isLoaderVisible = true shows only the
     * loader, and both flags false show only the header and list.
     */
    private fun changeQueuesVisibility(
        isLoaderVisible: Boolean = false,
        isPlaceholderVisible: Boolean = false
    ) {
        queuesHeader.setGone(isLoaderVisible || isPlaceholderVisible)
        queuesView.setGone(isLoaderVisible || isPlaceholderVisible)
        queuesLoader.setGone(!isLoaderVisible)
        queuesPlaceholder.setGone(!isPlaceholderVisible)
    }

    private fun setupTopBar() {
        // The presenter gets the tapped index together with the photo list the header currently
        // holds.
        photosAppBarLayout.setOnPhotoClickListener { index ->
            basePresenter.onPhotoClick(index, photosAppBarLayout.photos)
        }
        photosAppBarLayout.setOnBackClickListener {
            basePresenter.onBackClick()
        }
    }

    private fun setupFeaturesRecycler() {
        // Cards scroll horizontally in their normal order.
        features.layoutManager = LinearLayoutManager(features.context, RecyclerView.HORIZONTAL, false)
        features.adapter = featuresAdapter
        // Spacing applies only to view types made by LinearFeatureCardDelegate, looked up from the
        // adapter, using the spacing_m dimension.
        features.addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                featuresAdapter
                    .getViewTypesByDelegateClass(LinearFeatureCardDelegate::class),
                R.dimen.spacing_m
            )
        )
    }
}
