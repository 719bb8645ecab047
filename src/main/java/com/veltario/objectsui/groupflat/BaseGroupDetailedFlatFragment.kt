/*
 * Shared screen for a group of flats: a header with the selected flat's photo, price and old
 * price, then a short list of the group's flats under a summary line. Subclasses supply the
 * presenter, which receives back and photo clicks, and the list adapter. The adapter must exist by
 * onViewCreated, because it is attached there. showFlat fills the header, and showFlats builds the
 * title, the description and the list rows. Subclasses call setupStubToolbar with the status bar
 * height.
 */
package com.veltario.objectsui.groupflat

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.flat.DetailedFlatsUi
import com.core.models.data.flat.FlatMiniPreviewUI
import com.core.stuffs.android.recycler.EasyAdapter
import com.core.stuffs.numbers.formatAsIntOrFloat
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.objectsui.R
import com.veltario.objectsui.photosbar.EstatePhotosAppBarLayout
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration

abstract class BaseGroupDetailedFlatFragment : BaseMvpFragment(), BaseGroupDetailedFlatView {

    abstract val basePresenter: BaseGroupDetailedFlatPresenter

    protected val photosLayout: EstatePhotosAppBarLayout by bind(R.id.photo_layout)

    private val priceView: AppCompatTextView by bind(R.id.groupDetailedFlatPriceView)
    private val oldPriceView: TextView by bind(R.id.old_price_txt)
    private val listFlat: RecyclerView by bind(R.id.list_flat)
    private val descriptionView: TextView by bind(R.id.description_view)
    private val stubToolbar: Toolbar by bind(R.id.stub_toolbar)

    abstract val listFlatAdapter: EasyAdapter<Any>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_group_detailed_flat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listFlat.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = listFlatAdapter
            // The divider decoration receives this adapter's view types for MiniFlatDelegate and
            // AllFlatDelegate rows, with spacing_h as both spacing arguments.
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    listFlatAdapter.getViewTypesByDelegateClass(
                        MiniFlatDelegate::class,
                        AllFlatDelegate::class
                    ),
                    R.dimen.spacing_h,
                    R.dimen.spacing_h
                )
            )
        }
    }

    override fun showFlat(flat: DetailedFlatsUi) {
        with(photosLayout) {
            // A null or blank picture URL leaves the pager's URLs and click listener untouched. A
            // usable URL becomes the only page and is passed to onPhotoClick on tap.
            flat.urlPicture?.also { url ->
                url.takeIf { it.isNotBlank() }?.also { urlNotBlank ->
                    layoutsUrls = listOf(urlNotBlank)
                    setOnPagerItemClickListener { basePresenter.onPhotoClick(urlNotBlank) }
                }
            }
            setShareVisible(false)
            setAddToFavoriteVisible(false)
            setCounterVisible(false)
            setOnNavigationClickListener { basePresenter.onBackClick() }
        }
        priceView.text = flat.price
        // apply returns the non-null old price, so the elvis branch hides the view only when
        // oldPrice is null.
        flat.oldPrice?.apply {
            oldPriceView.text = this
            oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } ?: oldPriceView.setGone(true)
    }

    override fun showFlats(flats: List<FlatMiniPreviewUI>) {
        // The extra description part exists only when the first flat's square parses as a float. A
        // null or unparseable square leaves the description as just the count text.
        val numDescExtra = flats.firstOrNull()?.square?.toFloatOrNull()?.let { squareFloat ->
            getSpecialOffersUpdate(flats, squareFloat)
        }
        // flats must not be empty, because first() throws NoSuchElementException. The studio
        // plural is chosen from the first flat alone.
        val quantity = if (flats.first().isStudio) {
            resources.getQuantityString(
                R.plurals.plural_x_flats_studios,
                flats.size,
                flats.size
            )
        } else {
            resources.getQuantityString(R.plurals.plural_x_flats, flats.size, flats.size)
        }
        val description = numDescExtra?.let { "$quantity, $it" } ?: quantity
        photosLayout.toolbarTitle = quantity
        descriptionView.text = description
        // At most three flats are listed, and a longer list adds an AllFlatUi with the full size.
        // For example, five flats give three rows and a "show all" row counting 5, while three
        // flats give three rows only.
        listFlatAdapter.replaceItems(
            if (flats.size > 3) {
                flats.take(3) + AllFlatUi(flats.size)
            } else {
                flats.take(3)
            }
        )
    }

    protected fun setupStubToolbar(statusBarHeight: Int) {
        stubToolbar.setNavigationOnClickListener { basePresenter.onBackClick() }
        // Top padding is replaced by the status bar height, and the height grows by the same
        // amount, so the toolbar's content sits below the status bar.
        stubToolbar.setPadding(
            stubToolbar.paddingLeft,
            statusBarHeight,
            stubToolbar.paddingRight,
            stubToolbar.paddingBottom
        )
        stubToolbar.layoutParams.height += statusBarHeight
    }

    private fun getSpecialOffersUpdate(
        flats: List<FlatMiniPreviewUI>,
        squareFloat: Float
    ) = if (!flats.first().isStudio) {
        getString(
            R.string.flat_count_rooms,
            flats.first().rooms,
            getString(R.string.shared_square, squareFloat.formatAsIntOrFloat)
        )
    } else {
        getString(R.string.shared_square, squareFloat.formatAsIntOrFloat)
    }
}
