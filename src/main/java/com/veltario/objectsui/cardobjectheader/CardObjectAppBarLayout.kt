/*
 * An app bar that shows a swipeable photo pager, a thumbnail strip and an "n/m" counter under a
 * top bar, and recolours the top bar icons as the header collapses. setPhotos feeds the same
 * photos to the pager adapter and the thumbnail adapter. Pager page changes go through the
 * currentPhotoPosition setter, and thumbnail clicks go through onPhotoClick. Both end in
 * onCurrentPositionChanged, which reselects the thumbnail, scrolls the strip, moves the pager and
 * updates the counter. Offset changes flip layoutCollapsed, and that flag picks the icon colours
 * and decides whether the title is shown.
 */
package com.veltario.objectsui.cardobjectheader

import android.content.Context
import android.os.Parcelable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.core.models.data.estate.MiniPhoto
import com.core.stuffs.android.view.addOnPageSelectedListener
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.uikit.PhotosPagerAdapter
import com.veltario.uikit.R
import com.veltario.uikit.ViewPager
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyMarginsByValue
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.label.LabelView
import com.veltario.uikit.overscroll.setHorizontalOverScrollEffect
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class CardObjectAppBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AppBarLayout(context, attrs, defStyleAttr), ObjectMiniPhotosAdapter.Listener {

    /**
     * Pager URLs, one per photo. After setPhotos this list is never empty, because an empty input
     * becomes a single empty string, so the pager still shows one placeholder page.
     */
    private var photosList: List<String> = listOf()

    val photos: List<String>
        get() = photosList

    /**
     * Copies of the photos given to setPhotos. onCurrentPositionChanged maps over this list to
     * rebuild the selection flags each time the position changes.
     */
    private var photosUrl: List<MiniPhoto> = listOf()

    private var topBarTitle: CharSequence? = null

    private var isShareVisible = false
    private var isFavoriteSelected = false
    private var isAddToFavoriteVisible = false

    private var layoutCollapsed = false

    /**
     * Every assignment, even of the same value, reruns onCurrentPositionChanged.
     */
    private var currentPhotoPosition = 0
        set(value) {
            field = value
            onCurrentPositionChanged(value)
        }

    private val photosAdapter: PhotosPagerAdapter = run {
        // The placeholder drawable is shown both while an image loads and when it fails.
        val photoOptions: RequestOptions = RequestOptions()
            .placeholder(R.drawable.placeholder_big)
            .error(R.drawable.placeholder_big)
            .centerCrop()
        PhotosPagerAdapter(photoOptions, R.drawable.photo_placeholder_background_v2)
    }

    private val miniPhotosAdapter: ObjectMiniPhotosAdapter = ObjectMiniPhotosAdapter(this)

    private var onMiniPhotoClickListener: () -> Unit = {}

    /**
     * This init must come before the findViewById initializers below. Kotlin runs initializers in
     * declaration order, so the views have to be inflated before they can be looked up.
     */
    init {
        inflate(context, R.layout.view_card_object_app_bar_layout, this)
    }

    private val collapsingToolbar: CollapsingToolbarLayout =
        findViewById(R.id.cardObjectHeaderCollapsingToolbar)
    private val topBar: TopBarView = findViewById(R.id.cardObjectHeaderTopBar)
    private val viewPager: ViewPager = findViewById(R.id.cardObjectHeaderViewPager)
    private val counter: LabelView = findViewById(R.id.cardObjectHeaderCounter)
    private val buttonsLayout: LinearLayout = findViewById(R.id.cardObjectHeaderButtonsLayout)
    private val recycler: RecyclerView = findViewById(R.id.cardObjectHeaderRecycler)
    private val constraint: ConstraintLayout = findViewById(R.id.cardObjectHeaderPhotoContainer)

    /**
     * Runs only after every view property above has been resolved.
     */
    init {
        configureTopBar()
        configureViewPager()
        configureRecycler()
    }

    fun setCounterVisible(value: Boolean) {
        counter.setGone(!value)
    }

    private val iconColor: ColorDesc.Attribute
        get() {
            // White icons sit over the expanded photo; tool-coloured icons are used once the
            // header is collapsed.
            return if (layoutCollapsed) ColorDesc.iconTool else ColorDesc.iconWhite
        }

    private val shareIconIndex get() = 0
    /**
     * setTopBarMenu adds the share item first, so the favorite item is at index 1 when share is
     * shown and at index 0 otherwise.
     */
    private val favoriteIconIndex get() = if (isShareVisible) 1 else 0

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        // Re-applies the icon colours from the current layoutCollapsed value.
        updateColor()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        updateColor()
    }

    override fun onPhotoClick(position: Int) {
        // Unlike a pager swipe, this path does not assign currentPhotoPosition; it only syncs the
        // views and then notifies the listener.
        onCurrentPositionChanged(position)
        onMiniPhotoClickListener.invoke()
    }

    fun setOnMiniPhotoClickListener(listener: () -> Unit) {
        onMiniPhotoClickListener = listener
    }

    fun setTopBarTitle(title: CharSequence?) {
        // Only stored here; the offset listener shows this title once the header counts as
        // collapsed.
        topBarTitle = title
    }

    fun setTopBarOnLongClickListener(listener: () -> Unit) {
        topBar.setOnLongClickListener {
            // The listener runs only while the title is visible, but the long click is consumed in
            // every case.
            if (topBar.titleIsVisible()) listener()
            true
        }
    }

    fun setTopBarMenu(
        isShareVisible: Boolean,
        isAddToFavoriteVisible: Boolean,
        shareListener: (View) -> Unit,
        addToFavoriteListener: (View) -> Unit = {}
    ) {
        this.isShareVisible = isShareVisible
        this.isAddToFavoriteVisible = isAddToFavoriteVisible
        val items = mutableListOf<TopBarItem>()
        // The icon colour is taken from the collapse state at the moment the menu is set.
        if (isShareVisible) items += TopBarItem.Icon(R.drawable.ic_share,
            iconColor,
            shareListener
        )
        if (isAddToFavoriteVisible) items += TopBarItem.Icon(R.drawable.ic_favorite_border,
            iconColor,
            addToFavoriteListener
        )
        topBar.setItems(items)
        // Redraws the favorite item so that a selection made earlier with setFavoriteSelected is
        // kept.
        if (isAddToFavoriteVisible) updateFavoriteIcon()
    }

    fun setOnNavigationClickListener(listener: (View) -> Unit) {
        topBar.setOnNavigationClickListener(listener)
    }

    fun setFavoriteSelected(isSelected: Boolean) {
        isFavoriteSelected = isSelected
        updateFavoriteIcon()
    }

    fun setMiniButtons(vararg buttons: MiniButtonUi) {
        setMiniButtons(buttons.toList())
    }

    fun setMiniButtons(buttons: List<MiniButtonUi>) {
        // Clears the old buttons so that repeated calls replace the row instead of adding to it.
        buttonsLayout.removeAllViews()
        buttons.forEach { ui ->
            ButtonView.make(buttonsLayout.context, ButtonStyle.ExtraSmall) {
                it.setText(ui.textRes)
                it.setIcon(ui.iconRes, ColorDesc.Resource(R.color.icon_selector_small_outline_button))
                // Ignores repeated clicks within 2 seconds
                it.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L
                    override fun onClick(view: View) {
                        // Example: accepted click at 5000 ms, next click at 6500 ms, 1500 < 2000
                        // so it is dropped. An ignored click does not move lastClickTime, so the
                        // window always counts from the last accepted click.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        ui.clickListener()
                    }
                })
            }
                .also(buttonsLayout::addView)
                .applyMargins(right = R.dimen.spacing_m)

        }
    }

    fun setOnBackClickListener(listener: (View) -> Unit) {
        topBar.setOnNavigationClickListener(listener)
    }

    fun setOnPhotoClickListener(listener: (Int) -> Unit) {
        photosAdapter.onItemClickListener = object : PhotosPagerAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                // Clicks are ignored when every URL is empty, for example on the single
                // placeholder page.
                if (photosList.any { it.isNotEmpty() }) listener(position)
            }
        }
    }

    fun setPhotos(photos: List<MiniPhoto>) {
        photosList = photos.map { it.url.orEmpty() }.ifEmpty { listOf("") }
        photosUrl = photos.mapIndexed { index, photo -> photo.copy(index) }
        // The thumbnail strip is hidden for zero or one photo.
        recycler.setGone(photos.size < 2)
        setCounterVisible(photos.isNotEmpty() && photos.size > 1)
        photosAdapter.submitPhotosList(photosList)
        miniPhotosAdapter.replaceItems(photosUrl)
        // The counter starts at the first photo. With no photos it would read "1/0", but the
        // counter is hidden in that case.
        setCounterText(1, photos.size)
    }

    private fun setCounterText(current: Int, max: Int) {
        counter.text = "$current/$max"
    }

    private fun configureTopBar() {
        val statusBarHeight = StatusBarController.height
        val collapsedHeight =
            resources.getDimensionPixelSize(R.dimen.topbar_height) + statusBarHeight
        topBar.applyMarginsByValue(topMargin = statusBarHeight)
        counter.applyMarginsByValue(topMargin = collapsedHeight)
        collapsingToolbar.minimumHeight = collapsedHeight

        addOnDistinctOffsetChangedListener { _, verticalOffset ->
            val collapsedHeightDp = collapsingToolbar.height / 3 * 2
            val currentOffset = collapsingToolbar.height + verticalOffset

            val collapsed = currentOffset < collapsedHeightDp
            // Icons are recoloured only when the collapsed state flips, not on every offset
            // change.
            if (collapsed != layoutCollapsed) {
                layoutCollapsed = collapsed
                updateColor()
            }
            // Because the offset is doubled, the photo fades twice as fast as it scrolls. Example:
            // height 900 at offset -225 gives 450/900 = 0.5 alpha, and the photo is fully
            // transparent by offset -450.
            constraint.alpha =
                ((collapsingToolbar.height + verticalOffset * 2f) / collapsingToolbar.height.toFloat()).coerceIn(
                    0f,
                    1f)
            // The divider is shown only when the bar sits exactly at its minimum height.
            topBar.setDividerVisibility(currentOffset == collapsedHeight)
            if (layoutCollapsed) {
                topBar.setTitle(topBarTitle)
            } else {
                topBar.removeTitle()
            }
        }
    }

    private fun configureViewPager() = viewPager.run {
        adapter = photosAdapter
        // Going through the property setter makes each page change sync the thumbnails and the
        // counter.
        addOnPageSelectedListener { currentPhotoPosition = it }
    }

    private fun configureRecycler() = recycler.context.let { context ->
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recycler.adapter = miniPhotosAdapter
        recycler.addItemDecoration(SpacingItemDecoration(
            context,
            miniPhotosAdapter.viewTypes,
            R.dimen.spacing_xl))
        recycler.setHorizontalOverScrollEffect()
    }

    private fun onCurrentPositionChanged(index: Int) {
        // Exactly one thumbnail, the one at index, ends up selected.
        miniPhotosAdapter.replaceItems(photosUrl.mapIndexed { i, photo ->
            when (i) {
                index -> photo.copy(isSelected = true)
                else -> photo.copy(isSelected = false)
            }
        })
        recycler.smoothScrollToPosition(index)
        viewPager.currentItem = index
        // The counter is 1-based and uses the real photo count. Example: index 0 of 4 photos gives
        // "1/4".
        setCounterText(index + 1, photosUrl.size)
    }


    private fun updateColor() {
        topBar.setNavigationIcon(R.drawable.ic_arrow_back_ios, iconColor)
        // Only menu items that setTopBarMenu added are recoloured.
        if (isShareVisible) updateShareIcon()
        if (isAddToFavoriteVisible) updateFavoriteIcon()
    }

    private fun updateShareIcon() {
        // Share is always the first item when present.
        topBar.decorateItemIcon(shareIconIndex) {
            setDrawable(R.drawable.ic_share, iconColor)
        }
    }

    private fun updateFavoriteIcon() {
        topBar.decorateItemIcon(favoriteIconIndex) {
            // A selected favorite always uses the filled red icon, whatever the collapse state; an
            // unselected one follows iconColor.
            setDrawable(if (isFavoriteSelected) R.drawable.ic_favorite else R.drawable.ic_favorite_border,
                if (isFavoriteSelected) ColorDesc.placeholderRed1 else iconColor
            )
        }
    }

    // Notifies the listener only when the offset actually changes
    private fun AppBarLayout.addOnDistinctOffsetChangedListener(listener: OnOffsetChangedListener) {
        addOnOffsetChangedListener(object : OnOffsetChangedListener {
            private var currentOffset = 0
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // The stored offset starts at 0, so an initial callback at offset 0 is swallowed.
                if (verticalOffset != currentOffset) {
                    currentOffset = verticalOffset
                    listener.onOffsetChanged(appBarLayout, verticalOffset)
                }
            }
        })
    }
}
