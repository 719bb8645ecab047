/*
 * Shows one specialist's profile in an MVP setup. The presenter pushes a SpecialistState into
 * render, which shows either an error placeholder or content. Content is split again into a
 * fired-specialist placeholder or the full working profile. The id and name come from the fragment
 * arguments, and the id is bound into the DI scope so the presenter can be built with it. Taps are
 * forwarded to the presenter, which calls back into view methods such as call, openEmail or
 * tryOpenTelegram. Each info row is shown or hidden from its data, and dividers are then
 * recomputed from what stayed visible.
 */
package com.mirarel.featuresold.speciallist

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.city.City
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.tryOpenTelegramByPhone
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.fragment.tryToOpenEmail
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.glide.VeltarioImage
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
import com.mirarel.databinding.FragmentSpecialistOldBinding
import com.mirarel.di.SpecialistId
import toothpick.config.Module

/**
 * Implements SpecialistView, so the presenter drives every screen change through render and the
 * other overrides below.
 */
class SpecialistFragment : BaseMvpFragment(), SpecialistView {

    @InjectPresenter
    lateinit var presenter: SpecialistPresenter

    /**
     * Moxy calls this to build the presenter. It resolves from the scope that the injector filled,
     * so the SpecialistId binding must already be installed.
     */
    @ProvidePresenter
    fun providePresenter(): SpecialistPresenter {
        return scope.getInstance(SpecialistPresenter::class.java)
    }

    /**
     * Built from requireView(), so it throws if first touched before onCreateView returns or after
     * the view is gone.
     */
    private val specialist by bind.stuff { FragmentSpecialistOldBinding.bind(requireView()) }
    /**
     * Groups the loader, placeholder, content and alert panes so that display(...) can pick which
     * one is shown.
     */
    private val viewSwitcher by bind.stuff { specialist.run { ViewSwitcher(loader, placeholder, content, alert) } }
    /**
     * Read once on first access. A missing key throws NullPointerException, and a value of another
     * type fails the Long cast.
     */
    private val specialistId by lazy {
        (arguments?.get("SPECIALIST_ID")
            ?: throw NullPointerException("No argument for key [SPECIALIST_ID] in ${javaClass.simpleName}")) as Long
    }
    /**
     * Read only by the fired-specialist screen. An empty string is allowed and selects a generic
     * text there.
     */
    private val specialistFio by lazy {
        (arguments?.get("SPECIALIST_FIO")
            ?: throw NullPointerException("No argument for key [SPECIALIST_FIO] in ${javaClass.simpleName}")) as String
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_specialist_old, container, false)
    }

    /**
     * The top bar is set here rather than in onCreateView because the binding needs requireView().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
    }

    /**
     * Wraps the id in a PrimitiveWrapper bound under the SpecialistId name, so scope lookups such
     * as the presenter's can receive it. Reading specialistId here means missing arguments fail at
     * injection time.
     */
    override val injector = ToothpickInjector {
        val module = Module()
        val boxed = PrimitiveWrapper(specialistId)
        module.bind(PrimitiveWrapper::class.java).withName(SpecialistId::class.java).toInstance(boxed)
        installModules(module)
    }

    /**
     * Content carries the city and favorite flag alongside the model; Error carries the throwable
     * that chooses the placeholder type.
     */
    override fun render(state: SpecialistState) {
        when (state) {
            is SpecialistState.Content -> showContent(state.specialist, state.city, state.isFavorite)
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
     * The callback position is the index into the options list: 0 is Viber, 1 is WhatsApp and 2 is
     * Telegram. Reordering or adding options needs the matching change in the when below.
     */
    override fun showSelectorMessengers(phone: String) {
        showSingleCellSelectSheet(
            title = R.string.shared_сhoose_a_messenger,
            options = mutableListOf(
                SheetSelectorParamsItem(leftIcon = R.drawable.ic_viber_logo, textRes = R.string.shared_viber),
                SheetSelectorParamsItem(leftIcon = R.drawable.ic_whatsapp_logo, textRes = R.string.shared_whatsapp),
                SheetSelectorParamsItem(
                    leftIcon = R.drawable.ic_telegram_logo,
                    textRes = R.string.communication_method_telegram
                )
            )
        ) { position ->
            when (position) {
                0 -> presenter.onViberClick(phone)
                1 -> presenter.onWhatsAppClick(phone)
                2 -> presenter.onTelegramClick(phone)
            }
        }
    }

    /**
     * Leaves the outcome to the presenter's callbacks, which run depending on whether a link
     * handler could be opened.
     */
    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        requireContext().tryOpenUrlLink(link, onSuccess, onError)
    }

    override fun tryOpenTelegram(phone: String, onSuccess: () -> Unit, onError: () -> Unit) {
        requireContext().tryOpenTelegramByPhone(phone, onSuccess, onError)

    }

    /**
     * Replaces all top bar items with one star. It is yellow and filled when favorite, otherwise
     * an outline in the normal icon color. Each tap goes to the presenter, which decides the new
     * state and calls this again.
     */
    override fun setFavoriteIcon(isFavorite: Boolean) {
        specialist.topBar.setItems(
            TopBarItem.Icon(
                drawableRes = if (isFavorite) R.drawable.ic_star_round else R.drawable.ic_star_border,
                tint = if (isFavorite) ColorDesc.trafficYellowKris else ColorDesc.iconNormal,
                onClickListener = { presenter.onFavoriteClick() }
            )
        )
    }

    override fun fillAlert(ui: AlertUi) {
        specialist.alert.fill(ui)
    }

    private fun configureTopBar() {
        with(specialist.topBar) {
            // The title shows the numeric id formatted into shared_id, not the specialist's name.
            setTitle(getString(R.string.shared_id, specialistId))
            setOnNavigationClickListener { presenter.onBack() }
        }
    }

    private fun showError(error: Throwable) {
        // Clears the top bar items so a star left from earlier content does not stay on the error
        // screen.
        specialist.topBar.setItems()
        viewSwitcher.display(specialist.placeholder)
        // Network failures and all other errors get different placeholder data; both receive the
        // presenter.
        if (error.isNetworkError()) {
            specialist.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            specialist.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    private fun showContent(model: SpecialistUi, city: City?, isFavorite: Boolean) {
        // Compared with true so that a null isFired counts as a working specialist.
        if (model.isFired == true) {
            showFiredSpecialist()
        } else {
            showWorkingSpecialist(model, city, isFavorite)
        }
    }

    private fun showWorkingSpecialist(model: SpecialistUi, city: City?, isFavorite: Boolean) {
        specialist.run {
            // The row setters must run before configureInformationList, because that method reads
            // the visibility they set.
            viewSwitcher.display(content)

            setFavoriteIcon(isFavorite)
            setPersonalInfo(model)
            setWorkPhone(model.phone)
            setPersonalPhones(model.personalPhones)
            setEmail(model.email)
            setCity(city)
            setDepartment(model.department)
            setManager(model)
            configureInformationList()
            // Ignores repeated taps within 2 seconds
            realtorObjects.setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own last-tap time, so this debounce is separate from the
                // email and manager rows.
                private var mLastClickTime = 0L

                override fun onClick(view: View) {
                    // Example: a tap at 10000 ms is accepted. A tap at 11500 ms is dropped (1500 <
                    // 2000) and does not move the timestamp. A tap at 12100 ms passes (2100 since
                    // 10000).
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onShowObjectsClick()
                }
            })
        }
    }

    /**
     * Uses the name from the arguments, not the loaded model, and removes the top bar items so no
     * favorite star is offered.
     */
    private fun showFiredSpecialist() {
        specialist.run {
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
                    imageRes = R.drawable.fashion_specialist_out
                )
            )
        }
    }

    private fun setPersonalInfo(model: SpecialistUi) {
        specialist.profileCard.run {
            decorateFirstText { setText(model.fio) }
            decorateSecondText { setText(model.position) }
            decorateAvatar {
                // Asks for the W640H480 image size for the x40 avatar, with the name passed
                // alongside the URL.
                loadAvatar(
                    AvatarParams.x40(
                        url = model.avatar?.forSize(VeltarioImage.Size.W640H480),
                        fio = model.fio
                    )
                )
                // A tap does nothing when fullPhotoUrl is null.
                setOnClickListener { model.fullPhotoUrl?.let { url -> presenter.onAvatarClick(url) } }
            }
        }
    }

    /**
     * An empty phone hides the row. Otherwise the first right icon opens the messenger choice, the
     * second starts a call, and a long press copies the number.
     */
    private fun setWorkPhone(phone: String) {
        with(specialist.workPhone) {
            if (phone.isNotEmpty()) {
                setVisible()
                decorateTextSecond { setText(phone) }
                decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) { setMonkeyOnClickListener { presenter.onMessengersClick(phone) } }
                decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) { setMonkeyOnClickListener { presenter.onPhoneClick(phone) } }
                setCopyOnLongClick(this, phone)
            } else {
                setGone()
            }
        }
    }

    /**
     * Clears the container first so repeated renders do not stack duplicate cells. A null or empty
     * list leaves it empty.
     */
    private fun setPersonalPhones(personalPhones: List<String>?) {
        specialist.personalPhonesContainer.removeAllViews()
        personalPhones?.forEach { phone ->
            specialist.personalPhonesContainer.let {
                // Each phone gets a new cell with its icons, divider and listeners set in code,
                // wired the same way as the work phone row.
                val cell = CellViewV2.make(it.context, R.style.CellV2TwoTextUnits_TinySubhead).apply {
                    setSelectableItemBackground()
                    decorateTextFirst { setText(R.string.pb_personal_phone) }
                    decorateTextSecond { setText(phone) }
                    setItemRightFirst(CellV2Item.IconRes(R.drawable.ic_chat_go, ColorDesc.accentNormal))
                    setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_call, ColorDesc.accentNormal))
                    setDividerEnabled(true)
                    decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) { setMonkeyOnClickListener { presenter.onMessengersClick(phone) } }
                    decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) { setMonkeyOnClickListener { presenter.onPhoneClick(phone) } }
                    setCopyOnLongClick(this, phone)
                }
                it.addView(cell)
            }
        }
    }

    /**
     * Gives a divider to every visible row except the last. Example: with three visible rows A, B
     * and C, A and B get one and C does not. With no visible rows nothing changes. Any child that
     * is not a CellViewV2 makes the cast throw.
     */
    private fun configureInformationList() {
        with(specialist.informationList) {
            val visibleCells = children.filter { it.visibility == View.VISIBLE }.toList()
            visibleCells.forEach {
                (it as CellViewV2).setDividerEnabled(it != visibleCells.last())
            }
        }
    }

    /**
     * A null city hides the row; otherwise its title is shown.
     */
    private fun setCity(city: City?) {
        with(specialist.city) {
            if (city != null) {
                decorateTextSecond { setText(city.title) }
                setVisible()
            } else {
                setGone()
            }
        }
    }

    private fun setDepartment(department: String?) {
        with(specialist.department) {
            // Only null hides the row, so an empty department string still shows an empty row.
            if (department != null) {
                decorateTextSecond { setText(department) }
                setVisible()
            } else {
                setGone()
            }
        }
    }

    /**
     * An empty address hides the row. A tap opens mail through the presenter, debounced like the
     * objects row, and a long press copies the address.
     */
    private fun setEmail(email: String) {
        with(specialist.email) {
            if (email.isNotEmpty()) {
                setVisible()
                decorateTextSecond { setText(email) }
                setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime = 0L

                    override fun onClick(view: View) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                        mLastClickTime = SystemClock.elapsedRealtime()
                        presenter.onEmailClick(email)
                    }
                })
                setCopyOnLongClick(this, email)
            } else {
                setGone()
            }
        }
    }

    private fun setManager(model: SpecialistUi) {
        with(specialist.manager) {
            // The row is shown only when both the manager id and name are present and the manager
            // is not the specialist themself.
            if (model.managerId != null && model.managerFio != null && model.id != model.managerId) {
                decorateTextSecond { setText(model.managerFio) }
                setVisible()
                setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime = 0L

                    override fun onClick(view: View) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                        mLastClickTime = SystemClock.elapsedRealtime()
                        presenter.onManagerClick(model.managerId, model.managerFio)
                    }
                })
            } else {
                setGone()
            }
        }
    }

    /**
     * Returning true consumes the long press, so no normal click follows. The presenter is asked
     * to show the copied message.
     */
    private fun setCopyOnLongClick(view: View, clip: String) {
        view.setOnLongClickListener {
            requireContext().copyToClipboard(clip)
            presenter.showSnackbar(R.string.documents_successfully_copied_to_clipboard)
            true
        }
    }

    companion object {

        /**
         * The keys written here must match the ones the lazy properties read, or those properties
         * throw on first access.
         */
        fun newInstance(specialistId: Long, specialistFio: String): SpecialistFragment {
            return SpecialistFragment().apply {
                arguments = Bundle().apply {
                    putLong("SPECIALIST_ID", specialistId)
                    putString("SPECIALIST_FIO", specialistFio)
                }
            }
        }
    }
}
