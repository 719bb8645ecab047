/*
 * Base screen for a builder's profile: logo, description, contacts, a reward terms button, a map
 * of markers and a list of new complexes. A subclass supplies the presenter and list adapter. The
 * presenter pushes data in through the BaseBuilderInfoView methods, and user actions (back, map
 * click, more terms, view all, long-press copy) go back to it. A ViewSwitcher keeps one of loader,
 * content or error placeholder on screen. The binding calls requireView, so the binding and
 * everything built from it can only be read after onCreateView has returned a view.
 */
package com.veltario.objectsui.builderold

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
import com.core.models.data.builder.Builder
import com.core.models.data.newcomplex.builder.NewComplexesInBuilder
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.glide.VeltarioGlide
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentBuilderInfoBinding
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.map.view.YandexMapPoint

abstract class BaseBuilderInfoFragment : BaseMvpFragment(), BaseBuilderInfoView {

    abstract val basePresenter: BaseBuilderInfoPresenter
    abstract val newComplexesAdapter: BuilderInfoAdapter

    /**
     * The recycler is given this wrapper, while showNewComplexes replaces items on
     * newComplexesAdapter itself.
     */
    private val wrapperAdapter by bind.stuff {
        WrapperAdapter(newComplexesAdapter)
    }

    protected val builderInfo by bind.stuff {
        FragmentBuilderInfoBinding.bind(requireView())
    }

    /**
     * display(x) shows one of these three views: showLoader picks the loader, showBuilder the
     * content and showError the placeholder.
     */
    protected val viewSwitcher by bind.stuff {
        ViewSwitcher(
            builderInfo.content,
            builderInfo.placeholder,
            builderInfo.loader
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_builder_info, container, false)

    /**
     * The back click hides the map before handing navigation to the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(builderInfo) {
        super.onViewCreated(view, savedInstanceState)

        configureRecycler()

        topBar.setOnNavigationClickListener {
            builderMap.hideMap()
            basePresenter.onBackClick()
        }
    }

    override fun showBuilder(builder: Builder) {
        setBuilderInformation(builder.description)
        setImageUrl(builder)
        viewSwitcher.display(builderInfo.content)
    }

    /**
     * With a null or blank reward the button keeps its layout visibility and gets no listener.
     */
    private fun setBuilderReward(reward: String?) = with(builderInfo) {
        builderMoreTerms.run {
            if (!reward.isNullOrBlank()) {
                setVisible()
                setOnClickListener(object : View.OnClickListener {
                    // Each call with a reward installs a new listener, so this throttle time
                    // starts again from zero after every showBuilderContacts.
                    var lastClickTime = 0L

                    // Ignores repeated taps within two seconds
                    override fun onClick(view: View) {
                        // Example: after a tap at 10000 ms, a tap at 11500 ms is ignored (1500 <
                        // 2000) and one at 12100 ms is handled.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        basePresenter.onMoreTermsClick(reward)
                    }

                })
            }
        }
    }


    override fun showBuilderContacts(builder: Builder) {
        setBuilderContacts(builder.address, builder.contactPhones)
        setBuilderReward(builder.reward)
    }

    override fun showMap(mapMarkers: List<YandexMapPoint>) {
        val map = builderInfo.builderMap
        // Calls the open showMap, so a subclass override also runs here before the click handler
        // and markers are set.
        showMap()
        map.onMapClick {
            basePresenter.onMapClick()
        }
        map.showMarkers(mapMarkers)
    }

    override fun fitBounds(officesCount: Int) {
        val map = builderInfo.builderMap
        map.fitBounds()
    }

    /**
     * The outer view is gone only for a null or empty string. A description of spaces keeps it
     * visible, but the trimmed text is empty, so the inner content is hidden.
     */
    private fun setBuilderInformation(description: String?) {
        builderInfo.description.run {
            setGone(isNullDescription(description))
            val text = description?.trim()
            decorateContent {
                setText(text)
                setVisible(text != null && text.isNotEmpty())
                setTextAppearance(R.style.Body)
                setOnLongClickListener {
                    // Copies the trimmed text, or an empty string when the description is null.
                    basePresenter.copyText(text.orEmpty())
                }
            }
        }
    }

    private fun setBuilderContacts(address: String?, contactPhones: String?) =
        with(builderInfo) {
            // Resets visibility from any earlier call before the cases below hide parts again.
            contactsContainer.setVisible()

            // Both blank hides the whole block. A blank address leaves only the phone. Blank
            // phones hide only the phone. When both are present, nothing is hidden here.
            if (contactPhones.isNullOrBlank() && address.isNullOrBlank()) {
                contactsContainer.setGone()
            } else if (address.isNullOrBlank()) {
                phone.setVisible()
                contacts.setGone()
                divider.setGone()
            } else if (contactPhones.isNullOrBlank()) {
                phone.setGone()
            }

            contacts.decorateContent {
                setText(address)
                setVisible(!address.isNullOrEmpty())
                setTextAppearance(R.style.Body)
            }
            contactsContainer.setOnLongClickListener {
                // Skips only nulls, so address "A" and phones "B" give "A\nB", and a null address
                // gives "B". A blank but non-null value is still joined in.
                val concatText = listOfNotNull(address, contactPhones).joinToString(separator = "\n")
                basePresenter.copyText(concatText)
                true
            }
            phone.text = contactPhones
        }

    private fun setImageUrl(builder: Builder) {
        VeltarioGlide.with(this)
            .load(builder.logoUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the logo is hidden, and the whole header is hidden too when there
                    // is no description to show.
                    builderInfo.logo.setGone()
                    builderInfo.headerContainer.setGone(isNullDescription(builder.description))

                    // Returning true marks the failure as handled, so Glide does not apply its own
                    // error result to the logo.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean = false
            })
            .into(builderInfo.logo)
    }

    override fun showLoader() {
        viewSwitcher.display(builderInfo.loader)
    }

    override fun showTitleToolbar(title: String) {
        builderInfo.topBar.setTitle(title)
    }

    override fun copyToClipboard(text: String) =
        requireContext().copyToClipboard(text)

    override fun showNewComplexes(newComplexes: List<NewComplexesInBuilder>, size: Int) {
        // size is passed separately from the list. Above five, for example 6, the title gets a
        // count button that opens the full list through the presenter.
        if (size > 5) {
            builderInfo.builderProjectsTitle.run {
                this.setItemRightFirst(
                    CellV2Item.Button(
                        resources.getString(R.string.pb_favorites_count, size),
                        ButtonStyle.TextSquare
                    )
                )
                this.decorateItemButton(CellV2ItemPlace.RIGHT_FIRST) {
                    this.setOnClickListener {
                        basePresenter.onViewAllClick()
                    }
                }
            }
        }
        // Items are replaced whatever the size, and at five or fewer no button is added.
        newComplexesAdapter.replaceItems(newComplexes)
    }

    override fun hideNewComplexList() {
        builderInfo.builderProjectsTitle.setGone()
        builderInfo.builderProjects.setGone()
    }

    open fun showMap() {
        builderInfo.builderMap.setVisible()
    }

    override fun hideMap() {
        builderInfo.builderMap.setGone()
    }

    override fun showError(error: Throwable) {
        with(builderInfo) {
            // The placeholder variant depends on whether the error is a network failure. The
            // presenter is passed to either variant.
            if (error.isNetworkError())
                placeholder.fill(PlaceholderUiData.NetworkError(basePresenter))
            else
                placeholder.fill(PlaceholderUiData.ServiceError(basePresenter))
        }

        viewSwitcher.display(builderInfo.placeholder)
    }

    private fun isNullDescription(description: String?): Boolean =
        description.isNullOrEmpty()

    private fun configureRecycler() = builderInfo.builderProjects.run {
        // Nested scrolling is off, so this list does not scroll on its own inside the screen.
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = wrapperAdapter
        // The divider decoration uses the adapter's viewTypes to choose where to draw, with
        // R.dimen.spacing_h as spacing.
        addItemDecoration(
            CustomDividerItemDecoration(
                requireContext(),
                newComplexesAdapter.viewTypes,
                R.dimen.spacing_h
            )
        )
    }
}
