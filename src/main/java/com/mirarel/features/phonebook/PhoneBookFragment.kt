/*
 * Shows the phone book screen: render takes a PhoneBookState and, through one ViewSwitcher, shows
 * either the loader, the error placeholder or the content, with the search field visible only for
 * content. For content, showContent fills the favorites, manager, sales director, department, city
 * and support rows from PhoneBookData, and each click is passed to the presenter. The binding,
 * adapter and switcher are created on first access through getBind().stuff. The binding calls
 * requireView(), so none of them may be touched before onCreateView has returned a view. Phone
 * calls go through tryToCall, either for a tapped number or for a support number picked from a
 * bottom sheet.
 */
package com.mirarel.features.phonebook

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.models.data.phonebook.user.UserPreviewUi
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
import com.quararo.profile.ries.dataspace.SpecialistUi
import com.mirarel.R
import com.mirarel.databinding.FragmentPhoneBookBinding
import com.mirarel.features.phonebook.delegates.ContactsAdapter
import com.mirarel.features.phonebook.delegates.UserDelegate
import com.mirarel.features.phonebook.favoritescontacts.FavoritesState

class PhoneBookFragment : BaseMvpFragment(), PhoneBookView, SupportPhoneBottomSheet.BottomSheetListener {

    /**
     * Set by the presenter binder's bind(). Reading it before then throws
     * UninitializedPropertyAccessException, and onViewCreated already reads it through the adapter
     * and listeners.
     */
    lateinit var presenter: PhoneBookPresenter

    /**
     * Only binds the view that onCreateView inflated; requireView() throws if called before a view
     * exists.
     */
    private val phoneBook by getBind().stuff { FragmentPhoneBookBinding.bind(requireView()) }

    /**
     * Built with the presenter and first touched in onViewCreated, so the presenter must already
     * be bound by then.
     */
    private val favoriteContactsAdapter by getBind().stuff { ContactsAdapter(presenter) }

    /**
     * Every display call in this class passes one of these three views.
     */
    private val viewSwitcher by getBind().stuff {
        ViewSwitcher(phoneBook.content, phoneBook.loader, phoneBook.placeholder)
    }

    /**
     * Called from the presenter binder's providePresenter to resolve the presenter from the
     * fragment's scope.
     */
    fun providePresenter(): PhoneBookPresenter = getScope().getInstance(PhoneBookPresenter::class.java)

    /**
     * Only inflates the layout; binding and listener setup wait for onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone_book, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phoneBook.run {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            searchField.setOnClickListener { presenter.navigateToSearch() }

            favoriteContactsContainer.adapter = favoriteContactsAdapter
            favoriteContactsContainer.layoutManager = LinearLayoutManager(favoriteContactsContainer.context)
            // Draws dividers only between rows whose view types come from UserDelegate, inset by
            // spacing_h at both ends.
            favoriteContactsContainer.addItemDecoration(
                CustomDividerItemDecoration(
                    context = favoriteContactsContainer.context,
                    viewTypes = favoriteContactsAdapter.getViewTypesByDelegateClass(UserDelegate::class),
                    marginStart = R.dimen.spacing_h,
                    marginEnd = R.dimen.spacing_h
                )
            )
        }
    }

    /**
     * Runs at the end of every showContent, so the avatar is redrawn and a new listener, with its
     * own click time reset to zero, replaces the old one on each content render.
     */
    private fun setSupport() {
        phoneBook.support.run {
            decorateAvatar {
                setDrawable(
                    DrawableDesc.Raw(
                        makeAvatarPlaceholder(
                            context = context,
                            bgColor = ColorDesc.placeholderLightBlue2,
                            iconColor = ColorDesc.iconWhite,
                            drawableDesc = DrawableDesc.Resource(R.drawable.ic_support_agent),
                            iconSize = R.dimen.icon_size_m
                        )
                    )
                )
            }
            // Ignores repeated clicks within 2 seconds
            setOnClickListener(object : View.OnClickListener {
                // Starts at zero, so the first tap passes whenever the device has been up for more
                // than 2000 ms of elapsedRealtime.
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    // Example: a tap accepted at 10000 ms; a tap at 11500 gives 1500 and is
                    // dropped; a tap at 12100 gives 2100 and calls support.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    // Updated only for accepted taps, so taps every 1500 ms go through once every
                    // 3000 ms.
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.callSupport()
                }
            })
        }
    }

    /**
     * Listeners are reassigned on each render; each new one replaces the previous listener on the
     * same view.
     */
    private fun showContent(phoneBookData: PhoneBookData) {
        viewSwitcher.display(phoneBook.content)
        phoneBook.searchField.setVisible()

        phoneBook.run {
            // Ignores repeated clicks within 2 seconds
            contactsFilter.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onFilterClick()
                }
            })
            setFavorites(phoneBookData.favoritesState, phoneBookData.favoritesContacts)
            // Filled when there is no manager or the profile is not its own manager. Example:
            // profile id 5 with manager id 5 is skipped, manager id 7 is shown. For a null
            // manager, setManager changes nothing.
            if (phoneBookData.profile.manager == null || phoneBookData.profile.id != phoneBookData.profile.manager?.id) setManager(
                phoneBookData.profile.manager, phoneBookData.profile.cityId
            )
            // Skipped when both ids are equal, including when both are null. Example: manager 7
            // and director 7 are skipped; a null manager with director 9 is shown.
            if (phoneBookData.profile.manager?.id != phoneBookData.profile.salesDepartmentDirector?.id) setSalesDepartmentDirector(
                phoneBookData.profile.salesDepartmentDirector
            )
            setDepartment(
                phoneBookData.profile.departmentId,
                phoneBookData.profile.department,
                phoneBookData.profile.cityId
            )
            // The city, other realtors, department and group clicks all pass the same profile
            // cityId.
            city.run {
                decorateTextFirst { setText(phoneBookData.profile.cityName) }
                setOnClickListener { presenter.onCityClick(phoneBookData.profile.cityId) }
            }
            otherAgencyRealtors.setOnClickListener { presenter.onOtherRealtorsClick(phoneBookData.profile.cityId) }
        }

        setSupport()
    }

    /**
     * Any state other than Content or Error shows the loader.
     */
    override fun render(model: PhoneBookState) {
        when (model) {
            is PhoneBookState.Content -> showContent(model.phoneBookData)
            is PhoneBookState.Error -> showError(model.error)
            else -> showLoader()
        }
    }

    /**
     * Builds one sheet row per SupportPhone value, in the order values() returns them. The picked
     * position goes to SupportPhone.getById, and nothing is dialled when that returns null.
     */
    override fun call() {
        val list = SupportPhone.values().map { supportPhone ->
            SheetSelectorParamsItem(
                textRes = supportPhone.number,
                leftIcon = R.drawable.ic_call,
                leftIconColor = ColorDesc.accentNormal,
                textSecond = supportPhone.operator
            )
        }
        showSingleCellSelectSheet(title = R.string.auth_select_phone, options = list) { position: Int ->
            SupportPhone.getById(position)?.let { tryToCall(resources.getString(it.number)) }
        }
    }

    /**
     * Dials a number handed over by the presenter through PhoneBookView.
     */
    override fun onPhoneClick(phone: String) {
        tryToCall(phone)
    }

    /**
     * Hides search so it cannot be used while data loads.
     */
    private fun showLoader() {
        viewSwitcher.display(phoneBook.loader)
        phoneBook.searchField.setGone()
    }

    private fun showError(error: Throwable) {
        viewSwitcher.display(phoneBook.placeholder)
        phoneBook.searchField.setGone()

        // Network failures get the network placeholder and anything else gets the service one;
        // both receive the presenter.
        if (error.isNetworkError()) phoneBook.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        else phoneBook.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
    }

    /**
     * Many adds a count button, Some clears it, and Empty hides the header and the list without
     * clearing the adapter's items.
     */
    private fun setFavorites(favoritesState: FavoritesState, favoritesContacts: List<UserPreviewUi>) {
        when (favoritesState) {
            is FavoritesState.Many -> showManyFavorites(
                favoritesContacts, favoritesState.count
            )
            is FavoritesState.Some -> showSomeFavorites(
                favorites = favoritesContacts
            )
            is FavoritesState.Empty -> showEmptyFavorites()
        }
    }

    private fun showManyFavorites(favoritesContacts: List<UserPreviewUi>, count: Int) {
        phoneBook.run {
            favoriteContactsAdapter.replaceItems(items = favoritesContacts)
            favoriteContacts.setVisible()
            favoriteContactsContainer.setVisible()
            favoriteContacts.run {
                // The label uses the state's count, not the size of favoritesContacts.
                itemRightSecond = CellV2Item.Button(
                    text = resources.getString(R.string.pb_favorites_count, count),
                    style = ButtonStyle.Text
                )
                // Sets the right margin to spacing_empty.
                setItemsRightMargin(R.dimen.spacing_empty)
                decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
                    setOnClickListener { presenter.onAllFavoritesClick() }
                }
            }
        }
    }

    private fun showSomeFavorites(favorites: List<UserPreviewUi>) {
        phoneBook.run {
            favoriteContactsAdapter.replaceItems(items = favorites)
            favoriteContacts.setVisible()
            favoriteContactsContainer.setVisible()
            favoriteContacts.run {
                // The same cell is reused across renders, so this clears a count button left by an
                // earlier Many render.
                itemRightSecond = CellV2Item.None
            }
        }
    }

    private fun showEmptyFavorites() {
        phoneBook.run {
            favoriteContacts.setGone()
            favoriteContactsContainer.setGone()
        }
    }

    /**
     * Acts only for a non-null manager; otherwise myManager and myGroup keep their earlier state.
     * The group click sends cityId together with the manager's id.
     */
    private fun setManager(manager: SpecialistUi?, cityId: Long) {
        phoneBook.run {
            manager?.let { specialist ->
                myManager.run {
                    decorateFirstText { setText(specialist.fullName) }
                    decorateAvatar {
                        loadAvatar(
                            AvatarParams.x40(
                                url = specialist.photo, fio = specialist.fullName
                            )
                        )
                    }
                    setOnClickListener { presenter.onManagerClick(specialist.id, specialist.fullName) }
                }
                myGroup.setOnClickListener { presenter.onMyGroupClick(cityId, specialist.id) }

                myManager.setVisible()
                myGroup.setVisible()
            }
        }
    }

    /**
     * A null director leaves the row untouched; this method never hides it.
     */
    private fun setSalesDepartmentDirector(specialist: SpecialistUi?) {
        phoneBook.run {
            specialist?.let { s ->
                salesDepartmentDirector.run {
                    setVisible()
                    decorateFirstText { setText(s.fullName) }
                    decorateAvatar {
                        loadAvatar(
                            AvatarParams.x40(
                                url = s.photo, fio = s.fullName
                            )
                        )
                    }
                    setOnClickListener { presenter.onSalesDepartmentDirectorClick(s.id, s.fullName) }
                }
            }
        }
    }

    private fun setDepartment(departmentId: Long, departmentName: String?, cityId: Long) {
        phoneBook.run {
            // -1 means no department and hides the row. Any other id shows the row with
            // departmentName, which may be null.
            departmentId.takeIf { it != -1L }?.let {
                department.run {
                    decorateTextFirst { setText(departmentName) }
                    setOnClickListener { presenter.onDepartmentClick(cityId, departmentId) }
                    setVisible()
                }
            } ?: department.setGone()
        }
    }
}
