/*
 * Abstract fragment that fills a builder's detail screen with a description, a logo, contacts,
 * additional terms, a map with markers and a list of new complexes. A subclass supplies the
 * presenter and the list adapter. The presenter calls the view methods here to show data, the
 * loader or errors. Back, map click, view all, more terms and long-press copy are sent back to the
 * presenter. Every show method switches the shared ViewSwitcher between content, loader and
 * placeholder. Bindings are built lazily from requireView(), so they can be used only after
 * onCreateView has returned a view.
 */
package com.veltario.objectsui.builder

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.glide.VeltarioGlide
import com.veltario.models.data.newcomplex.builder.Builder
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentBuilderInfoBinding
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.map.view.YandexMapPoint

abstract class BaseBuilderInfoFragment : BaseMvpFragment(), BaseBuilderInfoView {

    /**
     * Built on first access from requireView(), which throws IllegalStateException if the fragment
     * has no view yet.
     */
    protected val builderInfo by bind.stuff { FragmentBuilderInfoBinding.bind(requireView()) }
    protected val viewSwitcher by bind.stuff { ViewSwitcher(builderInfo.content, builderInfo.placeholder, builderInfo.loader) }
    abstract val newComplexesAdapter: BuilderInfoAdapter
    /**
     * Reading this property also reads the subclass's abstract adapter, so that adapter must be
     * ready by the time configureRecycler runs in onViewCreated.
     */
    private val wrapperAdapter by bind.stuff { WrapperAdapter(newComplexesAdapter) }
    abstract val basePresenter: BaseBuilderInfoPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_builder_info, container, false)

    /**
     * The binding is used right after super.onViewCreated, once the view returned by onCreateView
     * is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(builderInfo) {
        super.onViewCreated(view, savedInstanceState)

        configureRecycler()

        // The map is hidden before the presenter handles the back action.
        topBar.setOnNavigationClickListener {
            builderMap.hideMap()
            basePresenter.onBackClick()
        }
    }

    /**
     * Description and logo are set before the content is switched in, so the content is filled
     * when it appears.
     */
    override fun showBuilder(builder: Builder) {
        setBuilderInformation(builder.description)
        setImageUrl(builder)
        viewSwitcher.display(builderInfo.content)
    }

    /**
     * When the reward is null or blank, this call leaves the button alone, so it keeps whatever
     * visibility the layout or an earlier call gave it.
     */
    private fun setBuilderReward(reward: String?) = with(builderInfo) {
        builderMoreTerms.apply {
            if (!reward.isNullOrBlank()) {
                setVisible()
                setOnClickListener(object : View.OnClickListener {
                    // Starts at zero, so the first click always passes, because elapsedRealtime
                    // counts from boot and is far above two seconds.
                    private var lastClickTime: Long = 0

                    // Ignores repeated clicks within two seconds
                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                            return
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                        basePresenter.onMoreTermsClick(reward)
                    }
                })
            }
        }
    }

    override fun copyToClipboard(text: String) = requireContext().copyToClipboard(text)

    override fun showBuilderContacts(builder: Builder) {
        setBuilderContacts(builder.address, builder.contacts)
        setBuilderReward(builder.additionalTerms)
    }

    /**
     * Calls the open showMap, so a subclass override of it also runs here before the click handler
     * and markers are set.
     */
    override fun showMap(mapMarkers: List<YandexMapPoint>) = with(builderInfo) {
        showMap()
        builderMap.onMapClick {
           basePresenter.onMapClick()
        }
        builderMap.showMarkers(mapMarkers)
    }

    override fun fitBounds(officesCount: Int) {
        // Frames every office marker.
        builderInfo.builderMap.fitBounds()
    }

    override fun showLoader() = viewSwitcher.display(builderInfo.loader)
    override fun showTitleToolbar(title: String) = builderInfo.topBar.setTitle(title)
    /**
     * A View all button is added only when size is above 5. For example, 6 adds a button with the
     * count 6, and 5 adds none. The size comes in apart from the list, so the count can exceed the
     * items shown.
     */
    override fun showNewComplexes(newComplexes: List<NewComplexesInBuilder>, size: Int) = with(builderInfo) {
        if (size > 5) {
            builderProjectsTitle.setItemRightFirst(
                CellV2Item.Button(
                    text = builderProjectsTitle.resources.getString(R.string.pb_favorites_count, size),
                    style = ButtonStyle.TextSquare,
                )
            )
            builderProjectsTitle.decorateItemButton(CellV2ItemPlace.RIGHT_FIRST) {
                setOnClickListener {
                    basePresenter.onViewAllClick()
                }
            }
        }
        newComplexesAdapter.replaceItems(newComplexes)
    }

    override fun hideNewComplexList() = with(builderInfo) {
        builderProjectsTitle.setGone()
        builderProjects.setGone()
    }

    open fun showMap() = with(builderInfo) {
        builderMap.setVisible()
    }

    override fun hideMap() = with(builderInfo) {
        builderMap.setGone()
    }

    /**
     * The trailing Unit makes the with block, and so this override, return Unit.
     */
    override fun showError(error: Throwable) = with(builderInfo) {
        if (error.isNetworkError()) {
            placeholder.fill(PlaceholderUiData.NetworkError(basePresenter))
        } else {
            placeholder.fill(PlaceholderUiData.ServiceError(basePresenter))
        }
        viewSwitcher.display(placeholder)
        Unit
    }

    override fun showEmptyView() = with(builderInfo) {
        placeholder.fill(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = R.string.shared_no_information_about_developer,
                imageRes = R.drawable.fashion_search_save
            )
        )
        viewSwitcher.display(placeholder)
        Unit
    }

    /**
     * The row is hidden only for null or an empty string. A value such as "  " keeps the row, but
     * its content is then hidden because the trimmed text is empty.
     */
    private fun setBuilderInformation(description: String?) = with(builderInfo) {
        this.description.setGone(description.isNullDescription())
        this.description.decorateContent {
            val text = description?.trim()
            this.setText(text)
            setVisible(!text.isNullOrEmpty())
            setTextAppearance(R.style.Body)
            setOnLongClickListener {
                // A long press copies the trimmed text, or an empty string when the description is
                // null.
                basePresenter.copyText(text.orEmpty())
            }
        }
    }

    /**
     * The container is made visible first, so a hide from an earlier call is undone. Both values
     * blank hides it all. A blank address with phones shows only the phone. Blank phones with an
     * address hide only the phone.
     */
    private fun setBuilderContacts(address: String?, contactPhones: String?) = with(builderInfo) {
        contactsContainer.setVisible()
        if (contactPhones.isNullOrBlank() && address.isNullOrBlank()) {
            contactsContainer.setGone()
        } else if (address.isNullOrBlank()) {
            phone.setVisible()
            contacts.setGone()
            divider.setGone()
        } else if (contactPhones.isNullOrBlank()) {
            phone.setGone()
        }
        // Joins the non-null values with a newline. Address "A" and phones "P" copy "A\nP".
        // Address "A" and null phones copy "A". A blank but non-null value is still included. It
        // returns true, so the long press counts as handled.
        val textToClipBoard = { basePresenter.copyText(listOfNotNull(address, contactPhones).joinToString("\n")); true }
        contacts.decorateContent {
            setText(address)
            setVisible(!address.isNullOrEmpty())
            setTextAppearance(R.style.Body)
            setOnLongClickListener { textToClipBoard() }
        }
        contactsContainer.setOnLongClickListener { textToClipBoard() }
        builderInfo.phone.text = contactPhones
    }

    private fun setImageUrl(builder: Builder) = with(builderInfo) {
        // The request is bound to this fragment through VeltarioGlide.with(this).
        VeltarioGlide.with(this@BaseBuilderInfoFragment).load(builder.logo).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // On failure the logo is hidden, and the whole header is hidden too when there is
                // no description either.
                logo.setGone()
                headerContainer.setGone(builder.description.isNullDescription())
                // Returning true tells Glide the failure was handled, so Glide does not apply its
                // own failure handling to the target.
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide put the loaded drawable into the logo view as usual.
                return false
            }
        }).into(builderInfo.logo)
    }

    /**
     * Only null and "" count; whitespace-only text does not.
     */
    private fun String?.isNullDescription() = this == null || this == ""

    private fun configureRecycler() = with(builderInfo) {
        builderProjects.setHasFixedSize(true)
        // With nested scrolling off, the list does not run its own nested scrolling with a
        // scrolling parent.
        builderProjects.isNestedScrollingEnabled = false
        builderProjects.layoutManager = LinearLayoutManager(
            builderProjects.context, RecyclerView.VERTICAL, false
        )
        builderProjects.adapter = this@BaseBuilderInfoFragment.wrapperAdapter
        // The divider decoration receives the adapter's view types, so dividers follow the item
        // types the subclass adapter declares.
        builderProjects.addItemDecoration(
            CustomDividerItemDecoration(
                context = requireContext(),
                viewTypes = newComplexesAdapter.viewTypes,
                marginStart = R.dimen.spacing_h
            )
        )
    }

    /**
     * cityId is -1 when the caller does not give one.
     */
    data class Arguments(
        val id: Long,
        val title: String,
        val newComplexesId: Long,
        val isSearchByFilter: Boolean,
        val cityId: Long = -1
    )

    companion object
}
