/*
 * Shows one specialist's profile screen and sends each tap to SpecialistPresenter, which drives
 * the screen back through the SpecialistView methods. The fragment gets its id and name from the
 * bundle written by newInstance. The id is used for the top bar title and is also bound into the
 * injector module. render picks one of three outcomes: an error placeholder, a fired-specialist
 * placeholder, or the content view. The content path fills the top bar, profile card, contacts,
 * city, department and managers, then recomputes the dividers.
 */
package com.mirarel.features.speciallist

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.tryOpenTelegramByPhone
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.fragment.tryToOpenEmail
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.models.data.phonebook.user.User
import com.veltario.models.data.phonebook.user.UserStatus
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setSelectableItemBackground
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.mirarel.R
import com.mirarel.databinding.FragmentSpecialistBinding
import com.mirarel.di.SpecialistId
import toothpick.config.Module

class SpecialistFragment : BaseMvpFragment(), SpecialistView {

    /**
     * The binding is built from requireView(), so it can only be used once onCreateView has
     * returned the inflated layout.
     */
    private val specialist by bind.stuff {
        FragmentSpecialistBinding.bind(requireView())
    }

    /**
     * Built over the loader, placeholder, content and alert views of the binding. showError and
     * showFiredSpecialist call display with the placeholder, and showWorkingSpecialist calls it
     * with the content.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        with(specialist) { ViewSwitcher(loader, placeholder, content, alert) }
    }

    @InjectPresenter
    lateinit var presenter: SpecialistPresenter

    /**
     * Resolves the presenter from the fragment's scope instead of letting the library construct
     * it, so its dependencies come from injection.
     */
    @ProvidePresenter
    fun providePresenter(): SpecialistPresenter {
        return scope.getInstance(SpecialistPresenter::class.java)
    }

    /**
     * Read from the SPECIALIST_ID entry that newInstance writes. It is used for the top bar title
     * and is bound into the injector module.
     */
    private val specialistId: Long by lazy {
        (arguments?.get("SPECIALIST_ID")
            ?: NullPointerException("No argument for key [SPECIALIST_ID] in ${this::class.java.simpleName}")) as Long
    }
    /**
     * Read from SPECIALIST_FIO. Only showFiredSpecialist uses it, and an empty value there
     * switches to the generic fired text.
     */
    private val specialistFio: String by lazy {
        (arguments?.get("SPECIALIST_FIO")
            ?: NullPointerException("No argument for key [SPECIALIST_FIO] in ${this::class.java.simpleName}")) as String
    }

    /**
     * Binds a PrimitiveWrapper holding specialistId under the SpecialistId name, so code resolved
     * from this scope can receive the id by that qualifier rather than as a bare Long.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(SpecialistId::class.java)
                    .toInstance(PrimitiveWrapper(specialistId))
            }
        )
    }

    companion object {
        /**
         * The keys written here must match the ones the lazy readers above look up. A fragment
         * created without this method has no SPECIALIST_ID or SPECIALIST_FIO in its arguments.
         */
        fun newInstance(specialistId: Long, specialistFio: String) = SpecialistFragment().apply {
            val bundle = Bundle()
            bundle.putLong("SPECIALIST_ID", specialistId)
            bundle.putString("SPECIALIST_FIO", specialistFio)
            arguments = bundle
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_specialist, container, false)
    }

    /**
     * Only the top bar is set up here; the screen content arrives later through render.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
    }

    /**
     * Content carries the user plus the region and formatter needed to format phone numbers. Error
     * carries the throwable that picks the placeholder variant.
     */
    override fun render(state: SpecialistState) {
        when (state) {
            is SpecialistState.Content -> showContent(state.specialist, state.region, state.phoneNumberFormatter)
            is SpecialistState.Error -> showError(state.error)
        }
    }

    override fun call(phone: String) {
        tryToCall(phone)
    }

    override fun openEmail(email: String) {
        tryToOpenEmail(email)
    }

    /**
     * The order of the options must match the indexes handled in onSuccess, because the sheet
     * reports the chosen position rather than the item.
     */
    override fun showSelectorMessengers(phone: String) {
        showSingleCellSelectSheet(
            title = R.string.shared_сhoose_a_messenger,
            options = mutableListOf(
                SheetSelectorParamsItem(
                    textRes = R.string.shared_viber,
                    leftIcon = R.drawable.ic_viber_logo
                ),
                SheetSelectorParamsItem(
                    textRes = R.string.shared_whatsapp,
                    leftIcon = R.drawable.ic_whatsapp_logo
                ),
                SheetSelectorParamsItem(
                    textRes = R.string.communication_method_telegram,
                    leftIcon = R.drawable.ic_telegram_logo
                )
            ),
            onSuccess = {
                // Position in the list above: 0 - Viber, 1 - WhatsApp, 2 - Telegram
                when (it) {
                    // The when has no else branch, so any index other than 0, 1 or 2 is ignored.
                    0 -> presenter.onViberClick(phone)
                    1 -> presenter.onWhatsAppClick(phone)
                    2 -> presenter.onTelegramClick(phone)
                }
            },
        )
    }

    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        requireContext().tryOpenUrlLink(link, onSuccess, onError)
    }

    override fun tryOpenTelegram(phone: String, onSuccess: () -> Unit, onError: () -> Unit) {
        requireContext().tryOpenTelegramByPhone(phone, onSuccess, onError)
    }

    /**
     * Replaces all top bar items with a single star, so a repeated call swaps the icon rather than
     * adding one. A favorite gets the filled yellow star, and any other user gets the outlined
     * star in the normal icon color.
     */
    override fun setFavoriteIcon(isFavorite: Boolean) {
        val resIcon = if (isFavorite) R.drawable.ic_star_round else R.drawable.ic_star_border
        val colorDesc = if (isFavorite) ColorDesc.trafficYellowKris else ColorDesc.iconNormal
        specialist.topBar.setItems(
            TopBarItem.Icon(
                drawableRes = resIcon,
                tint = colorDesc,
                onClickListener = { presenter.onFavoriteClick() }
            )
        )
    }

    override fun fillAlert(ui: AlertUi) = specialist.alert.fill(ui)

    private fun configureTopBar() {
        specialist.topBar.apply {
            // The title is the numeric id formatted through shared_id, not the specialist's name.
            setTitle(getString(R.string.shared_id, specialistId))
            setOnNavigationClickListener { presenter.onBack() }
        }
    }

    /**
     * Clears the top bar items first so the favorite star cannot be tapped on the error screen. It
     * then chooses the network placeholder for network errors and the service placeholder for
     * anything else, handing the presenter to either one.
     */
    private fun showError(error: Throwable) {
        specialist.topBar.setItems()
        viewSwitcher.display(specialist.placeholder)
        specialist.placeholder.fill(
            if (error.isNetworkError()) {
                PlaceholderUiData.NetworkError(presenter)
            } else {
                PlaceholderUiData.ServiceError(presenter)
            }
        )
    }

    private fun showContent(
        model: User,
        region: String,
        phoneNumberFormatter: PhoneNumberFormatter
    ) {
        // A FIRED user never reaches the content view. Every other status is shown normally,
        // including statuses setStatus has no label for.
        if (model.status == UserStatus.FIRED) {
            showFiredSpecialist()
        } else {
            showWorkingSpecialist(model, region, phoneNumberFormatter)
        }
    }

    /**
     * The name shown comes from the fragment arguments, not from the loaded User. If that name is
     * empty, the generic "no longer works" text is used instead.
     */
    private fun showFiredSpecialist() {
        specialist.apply {
            topBar.setItems()
            viewSwitcher.display(placeholder)
            placeholder.fill(
                PlaceholderUi(
                    titleRes = R.string.pb_fired_specialist,
                    text = if (specialistFio.isNotEmpty()) {
                        getString(R.string.pb_fired_specialist_name, specialistFio)
                    } else {
                        getString(R.string.pb_fired_specialist_work_any_more)
                    },
                    imageRes = R.drawable.fashion_specialist_out,
                )
            )
        }
    }

    private fun showWorkingSpecialist(
        model: User,
        region: String,
        phoneNumberFormatter: PhoneNumberFormatter
    ) {
        // configureInformationList runs last because it reads child visibility. The setters before
        // it call setVisible or setGone, and the dividers must reflect the final state.
        specialist.apply {
            viewSwitcher.display(content)
            setStatus(model.status)
            setFavoriteIcon(model.isFavorite)
            setPersonalInfo(model)
            setContacts(model, region, phoneNumberFormatter)
            setCity(model.cityName)
            setDepartment(model.department)
            setManagers(model)
            configureInformationList()

            realtorObjects.setMonkeyOnClickListener { presenter.onShowObjectsClick() }
        }
    }

    /**
     * ACTIVE, SICK, DECREE and VACATION each map to a subtitle and the secondary body style. For
     * any other status both stay null, so the subtitle and its appearance are left as they were,
     * including a value set by an earlier render.
     */
    private fun setStatus(status: UserStatus) = specialist.topBar.run {
        val (statusRes, color) = when (status) {
            UserStatus.ACTIVE -> R.string.shared_status_opened to R.style.Body_Secondary
            UserStatus.SICK -> R.string.shared_on_sick_leave to R.style.Body_Secondary
            UserStatus.DECREE -> R.string.shared_on_decree to R.style.Body_Secondary
            UserStatus.VACATION -> R.string.shared_on_holiday to R.style.Body_Secondary
            else -> null to null
        }
        statusRes?.let { setSubtitle(it) }
        color?.let { setSubtitleAppearance(it) }
    }

    private fun setPersonalInfo(user: User) {
        specialist.profileCard.apply {
            decorateFirstText { setText(user.fullName) }
            decorateSecondText { setText(user.position) }
            decorateAvatar {
                loadAvatar(
                    AvatarParams.x40(
                        url = user.photo,
                        fio = user.fullName
                    )
                )
                // The tap reaches the presenter only when the user has a photo URL; with a null
                // photo it does nothing.
                setOnClickListener { user.photo?.let(presenter::onAvatarClick) }
            }
        }
    }

    private fun setContacts(
        model: User,
        region: String,
        phoneNumberFormatter: PhoneNumberFormatter
    ) {
        // isContactsEmpty only controls the header. The phone and email cells below hide
        // themselves when their lists or value are empty.
        if (model.isContactsEmpty) {
            specialist.contactsHeader.setGone()
        }
        // getFormattedPhone returns null for empty numbers, and mapNotNull drops those before the
        // cells see the list.
        setWorkPhone(model.publicPhones.mapNotNull { it.getFormattedPhone(phoneNumberFormatter, region) })
        setPersonalPhones(model.personalPhones.mapNotNull { it.getFormattedPhone(phoneNumberFormatter, region) })
        setEmail(model.email)
    }

    private fun String.getFormattedPhone(
        phoneNumberFormatter: PhoneNumberFormatter,
        region: String
    ): String? {
        // An empty entry yields null and is skipped. Any other entry goes through the formatter's
        // as-you-type format for the given region.
        return takeIf { it.isNotEmpty() }
            ?.let { phoneNumberFormatter.toAsYouTypeFormat(phoneNumber = it, region = region) }
    }

    private fun setWorkPhone(phones: List<String>) {
        // Only the first non-empty work phone is shown. For example, with ["", "a", "b"] the cell
        // shows "a", and an empty or all-empty list hides the cell.
        val phone = phones.firstOrNull { it.isNotEmpty() }
        specialist.workPhone.apply {
            if (phone != null) {
                setVisible()
                decorateTextSecond { setText(phone) }
                // The first right icon opens the messenger chooser and the second starts a call,
                // both through the presenter. A long press copies the displayed number.
                decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                    setMonkeyOnClickListener {
                        presenter.onMessengersClick(phone)
                    }
                }
                decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                    setMonkeyOnClickListener {
                        presenter.onPhoneClick(phone)
                    }
                }
                setCopyOnLongClick(this@apply, phone)
            } else {
                setGone()
            }
        }
    }

    private fun setPersonalPhones(personalPhones: List<String>?) {
        specialist.apply {
            // Old cells are removed first so a repeated render does not stack duplicates. A null
            // or empty list leaves the container empty.
            personalPhonesContainer.removeAllViews()
            personalPhones?.forEach { phone ->
                CellViewV2
                    .make(
                        context = personalPhonesContainer.context,
                        styleRes = R.style.CellV2TwoTextUnits_TinySubhead
                    )
                    .apply {
                        setSelectableItemBackground()
                        decorateTextFirst { setText(R.string.pb_personal_phone) }
                        decorateTextSecond { setText(phone) }
                        // Each personal number gets the same chat and call icons and actions as
                        // the work phone. Unlike the work phone cell, these cells are created
                        // here, so their icons are set explicitly.
                        setItemRightFirst(CellV2Item.IconRes(R.drawable.ic_chat_go, ColorDesc.accentNormal))
                        setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_call, ColorDesc.accentNormal))

                        setDividerEnabled(true)

                        decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                            setMonkeyOnClickListener { presenter.onMessengersClick(phone) }
                        }
                        decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                            setMonkeyOnClickListener { presenter.onPhoneClick(phone) }
                        }
                        setCopyOnLongClick(this@apply, phone)
                    }
                    .also { personalPhonesContainer.addView(it) }
            }
        }
    }

    /**
     * Every visible child except the last gets a divider. For example, with A and B visible and C
     * hidden, A shows a divider and B does not. The cast assumes each visible child is a
     * CellViewV2.
     */
    private fun configureInformationList() = specialist.informationList.children
        .filter { it.visibility == View.VISIBLE }
        .toList()
        .let { list ->
            list.forEach { (it as CellViewV2).setDividerEnabled(it != list.last()) }
        }

    private fun setEmail(email: String?) = specialist.email.run {
        // A null or empty address hides the cell. Otherwise a tap goes to the presenter and a long
        // press copies the address.
        if (!email.isNullOrEmpty()) {
            setVisible()
            decorateTextSecond { setText(email) }
            setMonkeyOnClickListener {
                presenter.onEmailClick(email)
            }
            setCopyOnLongClick(this, email)
        } else {
            setGone()
        }
    }

    private fun setCity(cityName: String?) = specialist.city.run {
        // Unlike setEmail, an empty city name still shows the cell; only null hides it.
        if (cityName != null) {
            decorateTextSecond { setText(cityName) }
            setVisible()
        } else {
            setGone()
        }
    }

    private fun setDepartment(department: String?) = specialist.department.run {
        // Same rule as setCity: only null hides the cell, and an empty string is shown.
        if (department != null) {
            decorateTextSecond { setText(department) }
            setVisible()
        } else {
            setGone()
        }
    }

    /**
     * Each of the two cells shows a tappable name when its person exists and is hidden otherwise.
     * Both open through onManagerClick with the id converted by toLong. The returned value is the
     * director cell, and showWorkingSpecialist ignores it.
     */
    private fun setManagers(user: User): CellViewV2 = specialist.run {
        manager.apply {
            user.manager?.let { manager ->
                decorateTextSecond { setText(manager.fullName) }
                setVisible()
                setMonkeyOnClickListener {
                    presenter.onManagerClick(manager.id.toLong(), manager.fullName)
                }
            } ?: setGone()
        }
        salesDepartmentDirector.apply {
            user.salesDepartmentDirector?.let { salesDepartmentDirector ->
                decorateTextSecond { setText(salesDepartmentDirector.fullName) }
                setVisible()
                setMonkeyOnClickListener {
                    presenter.onManagerClick(salesDepartmentDirector.id.toLong(), salesDepartmentDirector.fullName)
                }
            } ?: setGone()
        }
    }

    private fun setCopyOnLongClick(view: View, clip: String) {
        // Returning true consumes the long press so it is not also treated as a click.
        view.setOnLongClickListener {
            requireContext().copyToClipboard(clip)
            presenter.showSnackbar(R.string.documents_successfully_copied_to_clipboard)
            true
        }
    }

    // Ignores clicks that come within [delay] ms of the last handled one
    private fun View.setMonkeyOnClickListener(delay: Long = 2000L, action: (View) -> Unit) {
        setOnClickListener(object : View.OnClickListener {
            // Kept per listener, so each view debounces on its own. Starting at 0 lets the first
            // click through once the device has been up longer than delay.
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                // With the default 2000 ms, a click at 10000 ms is handled and one at 11500 ms is
                // dropped. A click at 12100 ms passes, because only handled clicks reset the
                // timestamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                action(view)
            }
        })
    }
}
