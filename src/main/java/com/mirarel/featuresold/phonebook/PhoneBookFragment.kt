/*
 * Shows the phone book screen and forwards every user action to PhoneBookPresenter. The presenter
 * pushes a PhoneBookState into render. render uses the ViewSwitcher to show one of three views:
 * content, loader or error placeholder. A Content state fills the favorites list, manager,
 * department, city, other-realtors and support rows, and each row's tap calls the presenter with
 * ids taken from that state. Views are reached through a binding made from requireView(), so
 * everything here runs only after onCreateView has returned the inflated layout.
 */
package com.mirarel.featuresold.phonebook

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.image.circle.makeAvatarPlaceholder
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.support.SupportPhone
import com.veltario.uikit.support.SupportPhoneBottomSheet
import com.quararo.profile.ries.data.ManagerUi
import com.mirarel.R
import com.mirarel.databinding.FragmentPhoneBookOldBinding
import com.mirarel.featuresold.phonebook.favoritescontacts.FavoritesState

class PhoneBookFragment : BaseMvpFragment(), PhoneBookView,
    SupportPhoneBottomSheet.BottomSheetListener {

    /**
     * The binding is made from requireView(), which throws when the fragment has no view, so it
     * must not be read before onCreateView returns.
     */
    private val phoneBook by bind.stuff { FragmentPhoneBookOldBinding.bind(requireView()) }
    /**
     * The presenter is passed as peopleCellListener, so taps on favorite cells go straight to the
     * presenter without passing through this fragment.
     */
    private val favoriteContactsAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(peopleCellListener = presenter )
    }
    /**
     * display(x) is only ever called with one of these three views.
     */
    private val viewSwitcher by bind.stuff { ViewSwitcher( phoneBook.content, phoneBook.loader, phoneBook.placeholder) }

    @InjectPresenter
    lateinit var presenter: PhoneBookPresenter

    @ProvidePresenter
    fun providePresenter(): PhoneBookPresenter = scope.getInstance(PhoneBookPresenter::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_phone_book_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phoneBook.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        phoneBook.searchField.setOnClickListener { presenter.navigateToSearch() }
        phoneBook.favoriteContactsContainer.run {
            adapter = favoriteContactsAdapter
            layoutManager = LinearLayoutManager(context)
            // The divider decoration reads the adapter's viewTypes and gets spacing_h for both of
            // its spacing arguments.
            addItemDecoration(CustomDividerItemDecoration(context, favoriteContactsAdapter.viewTypes, R.dimen.spacing_h, R.dimen.spacing_h))
        }
    }

    /**
     * Runs on every Content render, so the avatar is redrawn and a new listener replaces the old
     * one, which also resets the throttle timestamp.
     */
    private fun setSupport() {
        phoneBook.support.decorateAvatar {
            setDrawable(
                DrawableDesc.Raw(
                    makeAvatarPlaceholder(
                        context = phoneBook.support.context,
                        iconSize = R.dimen.icon_size_m,
                        bgColor = ColorDesc.placeholderLightBlue2,
                        iconColor = ColorDesc.iconWhite,
                        drawableDesc = DrawableDesc.Resource(R.drawable.ic_support_agent)
                    )
                ),
            )
        }
        // Each listener object keeps its own last-click time. For example, a tap at 10000 ms is
        // handled, a tap at 11500 ms is dropped because 1500 < 2000, and a tap at 12100 ms is
        // handled.
        phoneBook.support.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                // ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.callSupport()
            }
        })
    }

    /**
     * Called again on each Content state, so every listener set here replaces the previous one
     * instead of stacking.
     */
    private fun showContent(phoneBookData: PhoneBookData) {
        viewSwitcher.display(phoneBook.content)
        phoneBook.searchField.setVisible()
        // Uses the same two-second throttle as the support row, with its own timestamp.
        phoneBook.contactsFilter.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                // ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onFilterClick()
            }
        })
        // The layout is chosen by favoritesState, not by the size of the list.
        setFavorites(phoneBookData.favoritesState, phoneBookData.favoritesContacts)
        // A null manager hides the manager, divider and group rows.
        setManager(phoneBookData.profile.manager, phoneBookData.profile.cityId)
        // A departmentId of -1 hides the department row.
        setDepartment(phoneBookData.profile.department, phoneBookData.profile.departmentName, phoneBookData.profile.cityId)
        phoneBook.city.decorateTextFirst { setText(phoneBookData.profile.city) }
        // The lambdas capture the cityId from this render, so a tap uses the most recently shown
        // data.
        phoneBook.city.setOnClickListener { presenter.onCityClick(phoneBookData.profile.cityId) }
        phoneBook.otherAgencyRealtors.setOnClickListener { presenter.onOtherRealtorsClick(phoneBookData.profile.cityId) }
        setSupport()
    }

    /**
     * Only Content and Error have their own views; any other state shows the loader.
     */
    override fun render(model: PhoneBookState) {
        when (model) {
            is PhoneBookState.Content -> showContent(model.phoneBookData)
            is PhoneBookState.Error -> showError(model.error)
            else -> showLoader()
        }
    }

    /**
     * Options follow the order of SupportPhone.values(). The tapped position is looked up with
     * getById; a null result means the tap does nothing.
     */
    override fun call() {
        val items = SupportPhone.values()
            .map {
                SheetSelectorParamsItem(
                    textRes = it.number,
                    leftIcon = R.drawable.ic_call,
                    leftIconColor = ColorDesc.accentNormal,
                    textSecond = it.operator
                )
            }
        showSingleCellSelectSheet(
            title = R.string.auth_select_phone,
            options = items
        ) { position: Int ->
            SupportPhone.getById(position)?.let {
                // The phone number is stored as a string resource and is resolved before dialing.
                resources.getString(it.number)?.let { number -> tryToCall(number) }
            }
        }
    }

    override fun onPhoneClick(phone: String) {
        tryToCall(phone)
    }

    /**
     * The search field is hidden whenever content is not shown.
     */
    private fun showLoader() {
        viewSwitcher.display(phoneBook.loader)
        phoneBook.searchField.setGone()
    }

    /**
     * Network errors get the NetworkError placeholder and all other errors get ServiceError; the
     * presenter is passed into both.
     */
    private fun showError(error: Throwable) {
        viewSwitcher.display(phoneBook.placeholder)
        phoneBook.searchField.setGone()
        if (error.isNetworkError())
            phoneBook.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        else
            phoneBook.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
    }

    private fun setFavorites(favoritesState: FavoritesState, favoritesContacts: List<PeopleCellElement>) {
        when (favoritesState) {
            is FavoritesState.Many -> showManyFavorites(favoritesContacts, favoritesState.count)
            is FavoritesState.Some -> showSomeFavorites(favoritesContacts)
            is FavoritesState.Empty -> showEmptyFavorites()
        }
    }

    /**
     * Many shows the list and a text button on the header. For example, a count of 12 is formatted
     * into pb_favorites_count, and tapping the button opens all favorites.
     */
    private fun showManyFavorites(favoritesContacts: List<PeopleCellElement>, count: Int) {
        favoriteContactsAdapter.replaceItems(favoritesContacts)
        phoneBook.favoriteContacts.setVisible()
        phoneBook.favoriteContactsContainer.setVisible()
        phoneBook.favoriteContacts.setItemRightSecond(
            CellV2Item.Button(
                text = resources.getString(R.string.pb_favorites_count, count),
                style = ButtonStyle.Text
            )
        )
        // The right margin is set to spacing_empty while the count button is shown.
        phoneBook.favoriteContacts.setItemsRightMargin(R.dimen.spacing_empty)
        phoneBook.favoriteContacts.decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
            setOnClickListener {
                presenter.onAllFavoritesClick()
            }
        }
    }

    /**
     * Setting CellV2Item.None removes a count button left over from an earlier Many render.
     */
    private fun showSomeFavorites(favoritesContacts: List<PeopleCellElement>) {
        favoriteContactsAdapter.replaceItems(favoritesContacts)
        phoneBook.favoriteContacts.setVisible()
        phoneBook.favoriteContactsContainer.setVisible()
        phoneBook.favoriteContacts.setItemRightSecond(CellV2Item.None)
    }

    /**
     * Hides both the header and the list; the adapter keeps its current items.
     */
    private fun showEmptyFavorites() {
        phoneBook.favoriteContacts.setGone()
        phoneBook.favoriteContactsContainer.setGone()
    }

    private fun setManager(manager: ManagerUi?, cityId: Long) {
        if (manager != null) {
            phoneBook.myManager.decorateFirstText { setText(manager.fio) }
            phoneBook.myManager.decorateAvatar {
                loadAvatar(
                    AvatarParams.x40(
                        url = manager.avatar.forSize(size = VeltarioImage.Size.W640H480),
                        fio = manager.fio
                    )
                )
            }
            phoneBook.myManager.setOnClickListener { presenter.onManagerClick(manager.id, manager.fio) }
            // The group tap sends the city id together with the manager's id.
            phoneBook.myGroup.setOnClickListener { presenter.onMyGroupClick(cityId, manager.id) }
            phoneBook.myManager.setVisible()
            phoneBook.managerDivider.setVisible()
            phoneBook.myGroup.setVisible()
        } else {
            phoneBook.myManager.setGone()
            phoneBook.managerDivider.setGone()
            phoneBook.myGroup.setGone()
        }
    }

    private fun setDepartment(departmentId: Long, departmentName: String?, cityId: Long) {
        if (departmentId != - 1L) {
            phoneBook.department.decorateTextFirst { setText(departmentName) }
            phoneBook.department.setOnClickListener { presenter.onDepartmentClick(cityId, departmentId) }
            phoneBook.department.setVisible()
        } else {
            phoneBook.department.setGone()
        }
    }
}
