/*
 * Shows an estate's photos or floor-plan images in a collapsing app bar, with a swipeable pager, a
 * horizontal thumbnail strip, a position counter, text labels and a toolbar menu whose items call
 * lambdas registered from outside. Two URL lists are kept, and currentType decides which list and
 * which pager adapter are on screen, while each type remembers its own selected index. Assigning
 * either list resets that list's index, may switch the type, resubmits the visible list and
 * re-evaluates the layouts button. Position changes from the pager, the thumbnails or callers all
 * go through currentPosition, which keeps thumbnails, pager and counter in step. Scrolling the bar
 * switches icon colors and title between its expanded and collapsed looks.
 */
package com.veltario.objectsui.photosbar

import android.content.Context
import android.graphics.PorterDuff
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.core.stuffs.android.view.addOnPageSelectedListener
import com.core.stuffs.android.view.inflateMenuByLocalise
import com.core.stuffs.menu.changeIcon
import com.core.stuffs.menu.changeIconColor
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.objectsui.R
import com.veltario.uikit.PhotosPagerAdapter
import com.veltario.uikit.ViewPager
import com.veltario.uikit.extensions.applyTint
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.label.counter.CounterLabelView
import com.veltario.uikit.overscroll.setHorizontalOverScrollEffect
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Acts as its own toolbar menu listener, so onMenuItemClick receives every click from the inflated
 * menu.
 */
class EstatePhotosAppBarLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppBarLayout(context, attrs), Toolbar.OnMenuItemClickListener {

    /**
     * PHOTOS pairs photosUrls with photosPagerAdapter, and LAYOUTS pairs layoutsUrls with
     * layoutsPagerAdapter.
     */
    enum class EstatePhotosType {
        PHOTOS, LAYOUTS
    }

    /**
     * Separate indices let switching type keep each list's own selection, and each index is reset
     * to 0 when its list is reassigned.
     */
    private var photosSelectedPosition = 0
    private var layoutsSelectedPosition = 0
    private var currentType = EstatePhotosType.PHOTOS
    /**
     * True only while the pager adapter takes a new list, so page-selected callbacks fired by that
     * submission do not overwrite currentPosition.
     */
    private var isPagerAdapterSubmittingList = false

    /**
     * Both pager adapters show placeholder_big while loading and on error, and only this one crops
     * photos to fill the page.
     */
    private val photosPagerAdapter = PhotosPagerAdapter(
        RequestOptions().placeholder(R.drawable.placeholder_big).error(R.drawable.placeholder_big).centerCrop(),
        R.drawable.photo_placeholder_background
    )

    //для планировок без centerCrop
    private val layoutsPagerAdapter = PhotosPagerAdapter(
        RequestOptions().placeholder(R.drawable.placeholder_big).error(R.drawable.placeholder_big),
        R.drawable.photo_placeholder_background
    )

    /**
     * A thumbnail tap first moves the current type's selection, which syncs pager and counter, and
     * only then tells the outside listener.
     */
    private val recyclerAdapter = EstateMiniPhotosAdapter(object : EstateMiniPhotosAdapter.OnPhotoClickListener {

        override fun onCLick(position: Int) {
            currentPosition = position
            onMiniPhotoClickListener()
        }

    })

    var photosUrls: List<String> = listOf()
        set(value) {
            // The index is reset before onListsChanged so that resubmission reads position 0 for
            // the new list.
            field = value
            photosSelectedPosition = 0
            onListsChanged(value, layoutsUrls)
            // Called with layoutsUrls because the layouts button's visibility also depends on
            // whether photos exist.
            onLayoutsListChanged(layoutsUrls)
        }

    var layoutsUrls: List<String> = listOf()
        set(value) {
            field = value
            layoutsSelectedPosition = 0
            onListsChanged(photosUrls, value)
            onLayoutsListChanged(value)
        }

    /**
     * Only copied into the toolbar by the offset listener while the bar is collapsed, so a change
     * shows on the next scroll offset event.
     */
    var toolbarTitle: CharSequence? = null

    var toolbarSubtitle: CharSequence? = null

    /**
     * A blank value, including whitespace only, hides the label.
     */
    var flatLabelText: String = ""
        set(value) {
            field = value
            flatLabel.setGone(value.isBlank())
            flatLabel.text = value
        }

    var statusLabelText: String? = null
        set(value) {
            field = value
            statusLabel.setGone(value.isNullOrBlank())
            statusLabel.text = value
        }

    /**
     * No-op defaults let menu clicks arrive before any listener is registered.
     */
    private var onShareMenuItemClickListener: () -> Unit = {}
    private var onShareMenuNewItemClickListener: () -> Unit = {}
    private var onSendSelectionToClientClick: () -> Unit = {}
    private var onSendLinkClick: () -> Unit = {}
    private var onCopyLinkClick: () -> Unit = {}
    private var onEditObjectClickListener: () -> Unit = {}
    private var onLayoutsButtonClickListener: (List<String>) -> Unit = {}
    private var onFavoriteMenuItemClickListener: (Boolean) -> Unit = {}
    private var onMiniPhotoClickListener: () -> Unit = {}
    /**
     * Last value given to setFavoriteSelected; it is passed unchanged to the favorite listener and
     * keeps the favorite icon filled and red when colors are repainted.
     */
    private var isFavoriteSelected: Boolean = false

    private val pagerView: ViewPager
    val toolbar: Toolbar
    private val counterView: CounterLabelView
    private val recyclerView: RecyclerView
    private val collapsingToolbar: CollapsingToolbarLayout
    private val topOverlay: View
    private val flatLabel: TextView
    private val statusLabel: TextView
    private val bookingLabel: TextView
    private val layoutsButton: FloatingActionButton

    /**
     * Starts true, and changeColor runs only when the offset listener sees this value flip.
     */
    private var collapsedInternal: Boolean = true

    /**
     * Reads and writes the index of whichever type is shown, and every write resyncs the views
     * even when the value is unchanged.
     */
    var currentPosition: Int
        get() {
            return when (currentType) {
                EstatePhotosType.PHOTOS -> photosSelectedPosition
                EstatePhotosType.LAYOUTS -> layoutsSelectedPosition
            }
        }
        set(value) {
            when (currentType) {
                EstatePhotosType.PHOTOS -> photosSelectedPosition = value
                EstatePhotosType.LAYOUTS -> layoutsSelectedPosition = value
            }
            onCurrentPositionChanged(value)
        }

    var currentList: List<String>
        set(value) {
            when (currentType) {
                EstatePhotosType.PHOTOS -> photosUrls = value
                EstatePhotosType.LAYOUTS -> layoutsUrls = value
            }
        }
        get() = when (currentType) {
            EstatePhotosType.PHOTOS -> photosUrls
            EstatePhotosType.LAYOUTS -> layoutsUrls
        }

    init {
        View.inflate(context, R.layout.app_bar_estate_photos, this)

        pagerView = findViewById(R.id.appbarPhotosPager)
        toolbar = findViewById(R.id.toolbar)
        counterView = findViewById(R.id.appbarPhotoCounter)
        recyclerView = findViewById(R.id.appbarPhotosRv)
        collapsingToolbar = findViewById(R.id.appbarCollapsingToolbar)
        topOverlay = findViewById(R.id.appbarTopOverlay)
        flatLabel = findViewById(R.id.appbarFlatLabel)
        statusLabel = findViewById(R.id.appbarStatusLabel)
        bookingLabel = findViewById(R.id.appbarBookingLabel)
        layoutsButton = findViewById(R.id.appbarLayoutsFab)

        // Runs before the list setters because onCurrentListChanged casts pagerView.adapter, and
        // this call is what first assigns an adapter; with both lists empty the type stays PHOTOS.
        setCurrentType(EstatePhotosType.PHOTOS)

        // With both lists empty the pager gets a single placeholder page and the layouts button is
        // hidden.
        photosUrls = listOf()
        layoutsUrls = listOf()

        configureToolbar()
        configurePagerView()
        configureRecyclerView()
        configureLayoutsButton()
    }

    fun setOnLayoutsButtonClickListener(listener: (List<String>) -> Unit) {
        onLayoutsButtonClickListener = listener
    }

    fun setOnPagerItemClickListener(listener: (Int) -> Unit) {
        // One listener object is shared by both adapters, so the callback gets an index into
        // whichever list is shown.
        val onItemClickListener = object : PhotosPagerAdapter.OnItemClickListener {

            override fun onClick(position: Int) {
                listener(position)
            }

        }
        photosPagerAdapter.onItemClickListener = onItemClickListener
        layoutsPagerAdapter.onItemClickListener = onItemClickListener
    }

    fun setOnNavigationClickListener(listener: () -> Unit) {
        toolbar.setNavigationOnClickListener { listener() }
    }

    fun setOnShareMenuItemClickListener(listener: () -> Unit) {
        onShareMenuItemClickListener = listener
    }

    fun setOnShareNewMenuItemClickListener(listener: () -> Unit) {
        onShareMenuNewItemClickListener = listener
    }

    fun setOnSendSelectionToClientClickListener(listener: () -> Unit) {
        onSendSelectionToClientClick = listener
    }

    fun setOnSendLinkClickListener(listener: () -> Unit) {
        onSendLinkClick = listener
    }

    fun setOnCopyLinkClickListener(listener: () -> Unit) {
        onCopyLinkClick = listener
    }

    fun setOnFavoriteItemClickListener(listener: (Boolean) -> Unit) {
        onFavoriteMenuItemClickListener = listener
    }

    fun setOnEditObjectClickListener(listener: () -> Unit) {
        onEditObjectClickListener = listener
    }

    fun setOnMiniPhotoClickListener(listener: () -> Unit) {
        onMiniPhotoClickListener = listener
    }

    /**
     * setGone receives the inverse, so true here means visible.
     */
    fun setBookingLabelVisible(value: Boolean) {
        bookingLabel.setGone(!value)
    }

    fun setCounterVisible(value: Boolean) {
        counterView.setGone(!value)
    }

    /**
     * These visibility setters act on items inflated by configureToolbar during init.
     */
    fun setAddToFavoriteVisible(value: Boolean) {
        toolbar.menu.findItem(R.id.add_to_favorite).isVisible = value
    }

    fun setEditObjectVisible(value: Boolean) {
        toolbar.menu.findItem(R.id.edit_object).isVisible = value
    }

    fun setShareVisible(value: Boolean) {
        toolbar.menu.findItem(R.id.share).isVisible = value
    }

    fun setShareNewVisible(value: Boolean) {
        toolbar.menu.findItem(R.id.btnShare).isVisible = value
    }

    fun setShowSendSelectionToClient(value: Boolean) {
        toolbar.menu.findItem(R.id.menuSendSelectionToClient).isVisible = value
    }

    fun setShowSendLink(value: Boolean) {
        toolbar.menu.findItem(R.id.menuSendLink).isVisible = value
    }

    fun setShowCopyLink(value: Boolean) {
        toolbar.menu.findItem(R.id.menuCopyLink).isVisible = value
    }

    /**
     * Color choice: favorite is red whether collapsed or not; not favorite uses iconTool when
     * collapsed and iconWhite when expanded.
     */
    fun setFavoriteSelected(isFavorite: Boolean) {
        isFavoriteSelected = isFavorite
        val menu = toolbar.menu
        val item = menu.findItem(R.id.add_to_favorite)

        item.changeIcon(
            AppCompatResources.getDrawable(
                context, if (isFavorite)
                    R.drawable.ic_favorite
                else
                    R.drawable.ic_favorite_border
            )
        )
        if (collapsedInternal && isFavorite.not()) {
            item.changeIconColor(ColorDesc.iconTool.create(context), PorterDuff.Mode.SRC_ATOP)
        } else if (isFavorite) {
            item.changeIconColor(ColorDesc.trafficRedBatam.create(context), PorterDuff.Mode.SRC_ATOP)
        } else {
            item.changeIconColor(ColorDesc.iconWhite.create(context), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Resolved on every access by looking up the menu item's id inside the toolbar's views.
     */
    val favoriteButton: View
        get() = toolbar.findViewById(R.id.add_to_favorite)

    val shareButton: View
        get() = toolbar.findViewById(R.id.share)

    /**
     * Collapsed uses iconTool and expanded uses iconWhite, applied to the navigation icon and
     * every menu item; a selected favorite item instead gets the filled icon in red.
     */
    private fun changeColor(collapsed: Boolean) {
        val color = when (collapsed) {
            true -> ColorDesc.iconTool
            false -> ColorDesc.iconWhite
        }.create(context)

        toolbar.navigationIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        (0 until toolbar.menu.size()).forEach {
            val item = toolbar.menu.getItem(it)

            when {
                isFavoriteSelected && item.itemId == R.id.add_to_favorite -> {
                    item.changeIcon(AppCompatResources.getDrawable(context, R.drawable.ic_favorite))
                    item.changeIconColor(ColorDesc.trafficRedBatam.create(context), PorterDuff.Mode.SRC_ATOP)
                }
                else ->
                    item.changeIconColor(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    private fun configureLayoutsButton() {
        // mutate gives this button its own drawable state, so the tint does not spread to other
        // users of the same drawable.
        val drawable = layoutsButton.drawable.mutate()
        drawable.applyTint(
                ColorDesc.iconTool,
                context
        )
        layoutsButton.setImageDrawable(drawable)
    }

    private fun configureRecyclerView() {
        recyclerView.adapter = recyclerAdapter
        // Horizontal and not reversed, so thumbnail 0 sits at the start.
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recyclerView.addItemDecoration(MiniPhotosRecyclerViewItemDecoration())

        recyclerView.setHorizontalOverScrollEffect()
    }

    private fun configurePagerView() {
        pagerView.addOnPageSelectedListener { position ->
            if (!isPagerAdapterSubmittingList) {
                currentPosition = position
            }
        }
    }

    /**
     * Switches only to a type whose list is non-empty, otherwise keeps the current type; either
     * way onCurrentTypeChanged reassigns the adapter and resubmits the list, e.g. asking for
     * LAYOUTS with no layouts while PHOTOS is shown keeps PHOTOS.
     */
    private fun setCurrentType(value: EstatePhotosType) {
        if ((value == EstatePhotosType.PHOTOS && photosUrls.isNotEmpty()) ||
                value == EstatePhotosType.LAYOUTS && layoutsUrls.isNotEmpty()) {
            currentType = value
        }

        onCurrentTypeChanged(currentType)
    }

    private fun configureToolbar() {
        collapsingToolbar.setTitleEnabled(false)

        toolbar.inflateMenuByLocalise(R.menu.menu_estate_details)
        toolbar.setOnMenuItemClickListener(this)

        // Example: minimum height 56 gives a trigger of 112; with a bar height of 400 and an
        // offset of -300 the visible 100 is below 112, so the bar counts as collapsed.
        this.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->

            // свёрнут, когда видимая высота меньше двух минимальных высот
            val triggerHeight = ViewCompat.getMinimumHeight(collapsingToolbar) * 2
            val needCollapse = collapsingToolbar.height + verticalOffset < triggerHeight

            // Repaints only on a state change rather than on every offset event.
            if (needCollapse != collapsedInternal) {
                collapsedInternal = needCollapse
                changeColor(needCollapse)
            }

            // Title and subtitle are written only when the toolbar's current value is empty, so
            // repeated offset events do not reassign them.
            if (collapsedInternal) {
                if (toolbar.title.isNullOrEmpty()) {
                    toolbar.title = toolbarTitle
                }
                if (toolbar.subtitle.isNullOrEmpty()) {
                    toolbar.subtitle = toolbarSubtitle
                }
            } else {
                if (!toolbar.title.isNullOrEmpty()) {
                    toolbar.title = null
                }
                if (!toolbar.subtitle.isNullOrEmpty()) {
                    toolbar.subtitle = null
                }
            }
        })

        // The toolbar's top padding and its height both grow by the status bar height, so its
        // content keeps its size below the status bar; the overlay is pushed down by the same
        // amount.
        val statusBarHeight = StatusBarController.getHeight()
        toolbar.setPadding(
            toolbar.paddingLeft,
            statusBarHeight,
            toolbar.paddingRight,
            toolbar.paddingBottom
        )
        toolbar.layoutParams.height += statusBarHeight
        val topOverlayLayoutParams = topOverlay.layoutParams
        topOverlayLayoutParams as ViewGroup.MarginLayoutParams
        topOverlayLayoutParams.topMargin = statusBarHeight
        topOverlay.layoutParams = topOverlayLayoutParams
    }

    private fun onCurrentListChanged(list: List<String>) {
        // An empty list becomes one empty-string item so the pager still shows a single
        // placeholder page.
        val finalizedList = if (list.isEmpty()) arrayListOf(String.empty()) else list

        isPagerAdapterSubmittingList = true
        (pagerView.adapter as PhotosPagerAdapter).submitPhotosList(finalizedList)
        isPagerAdapterSubmittingList = false
        recyclerAdapter.submitList(finalizedList)
        // Thumbnails and counter are hidden unless there are at least two items.
        recyclerView.setGone(finalizedList.size < 2)
        setCounterVisible(finalizedList.size > 1)

        // Uses the original size, 0 for an empty list, though the following position update
        // rewrites the counter from the pager adapter's count.
        updateCounter(1, list.size)
        onCurrentPositionChanged(currentPosition)
    }

    /**
     * Photos win whenever present; layouts are chosen only when photos are empty and layouts are
     * not; with both empty the type is left as is. The visible list is then resubmitted either
     * way.
     */
    private fun onListsChanged(photoUrls: List<String>, layoutUrls: List<String>) {
        if (photoUrls.isNotEmpty()) {
            setCurrentType(EstatePhotosType.PHOTOS)
        } else if (photoUrls.isEmpty() && layoutUrls.isNotEmpty()) {
            setCurrentType(EstatePhotosType.LAYOUTS)
        }

        when (currentType) {
            EstatePhotosType.PHOTOS -> onCurrentListChanged(photoUrls)
            EstatePhotosType.LAYOUTS -> onCurrentListChanged(layoutUrls)
        }
    }

    private fun onLayoutsListChanged(layouts: List<String>) {
        // In every call shown, layouts equals layoutsUrls, so the button appears only when both
        // lists are non-empty, letting the user open floor plans while photos are shown.
        if (layouts.isNotEmpty() && (photosUrls.isNotEmpty() || layoutsUrls.isEmpty())) {
            with(layoutsButton) {
                show()
                // The click passes the list captured at this call, and later assignments re-run
                // this method to replace it.
                setOnClickListener { onLayoutsButtonClickListener(layouts) }
            }

        } else {
            layoutsButton.hide()
        }
    }

    /**
     * Highlights the thumbnail, rebinds the whole strip so the previous highlight clears, scrolls
     * the strip, moves the pager and sets the counter to the 1-based position.
     */
    private fun onCurrentPositionChanged(position: Int) {
        recyclerAdapter.setSelectedItemPosition(position)
        recyclerAdapter.notifyDataSetChanged()
        recyclerView.smoothScrollToPosition(currentPosition)
        pagerView.setCurrentItem(position)

        updateCounter(position + 1, pagerView.adapter?.count ?: 0)
    }

    /**
     * The adapter is swapped before resubmitting, because onCurrentListChanged writes into
     * whatever adapter the pager holds; currentList reads the already updated currentType.
     */
    private fun onCurrentTypeChanged(type: EstatePhotosType) {
        pagerView.adapter = when (type) {
            EstatePhotosType.PHOTOS -> photosPagerAdapter
            EstatePhotosType.LAYOUTS -> layoutsPagerAdapter
        }

        onCurrentListChanged(currentList)
    }

    /**
     * Repaints the toolbar icons for the current collapsedInternal value after the base class
     * restores its state.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        changeColor(collapsedInternal)
    }

    /**
     * Returns true for the menu ids handled here and false for any other id; the favorite listener
     * gets the state from before this click.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.edit_object ->
                onEditObjectClickListener()
            item.itemId == R.id.share ->
                onShareMenuItemClickListener()
            item.itemId == R.id.add_to_favorite ->
                onFavoriteMenuItemClickListener(isFavoriteSelected)
            item.itemId == R.id.btnShare ->
                onShareMenuNewItemClickListener()
            item.itemId == R.id.menuSendSelectionToClient ->
                onSendSelectionToClientClick()
            item.itemId == R.id.menuSendLink ->
                onSendLinkClick()
            item.itemId == R.id.menuCopyLink ->
                onCopyLinkClick()
            else -> return false
        }

        return true
    }

    private fun updateCounter(current: Int, total: Int) {
        counterView.set(current, total)
    }

}
