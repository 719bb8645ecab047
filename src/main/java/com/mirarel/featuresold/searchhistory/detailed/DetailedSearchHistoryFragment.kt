/*
 * Shows the details of one saved search in a dialog. The search history id passed to newInstance
 * is read from the arguments when first needed and bound in a Toothpick module under the
 * SearchHistoryId name, so the presenter resolved from the scope can use it. Back and "show
 * objects" clicks go to the presenter. The presenter sends back the filter parameters, the date
 * and the object count through the DetailedSearchHistoryView methods. The objects button shows a
 * loading state until setCount arrives.
 */
package com.mirarel.featuresold.searchhistory.detailed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.models.data.common.Count
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentDetailedSearchHistoryOldBinding
import com.mirarel.di.SearchHistoryId
import java.text.NumberFormat
import toothpick.config.Module

/**
 * Диалог, отображающий данные поиска по истории и дате
 */
class DetailedSearchHistoryFragment :
    BaseMvpDialogFragment(),
    DetailedSearchHistoryView {

    companion object {
        private const val SEARCH_HISTORY_ID = "SEARCH_HISTORY_ID"
        fun newInstance(searchHistoryId: Long) =
            DetailedSearchHistoryFragment().apply {
                // The id is stored as a Long, and the lazy id property reads it back with get and
                // casts it to Long.
                arguments = Bundle().apply { putLong(SEARCH_HISTORY_ID, searchHistoryId) }
            }
    }

    // region properties
    private val id: Long by lazy {
        (arguments?.get(SEARCH_HISTORY_ID)
            ?: throw NullPointerException("No argument for key [$SEARCH_HISTORY_ID] in ${this.javaClass.simpleName}")) as Long
    }

    /**
     * The binding is built from requireView(), so it can only be used once onCreateView has
     * returned a view, which means from onViewCreated onward.
     */
    private val detailedSearchHistory: FragmentDetailedSearchHistoryOldBinding by bind.stuff {
        FragmentDetailedSearchHistoryOldBinding.bind(requireView())
    }

    private val parametersAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2()
    }

    /**
     * Reading id inside the module forces the lazy argument lookup when the module is built. If
     * the fragment was not created through newInstance, that lookup throws NullPointerException.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(SearchHistoryId::class.java)
                .toInstance(PrimitiveWrapper(id))
        })
    }

    /**
     * The presenter binder assigns this field. A click that arrives before binding would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: DetailedSearchHistoryPresenter

    // Provide DeatailedSearchHistoryPresenter
    fun providePresenter(): DetailedSearchHistoryPresenter =
        scope.getInstance(DetailedSearchHistoryPresenter::class.java)
    // endregion properties

    // region 'lifecycle' methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_detailed_search_history_old, container, false)
    }

    /**
     * The dialog uses the ModalTheme_Right style instead of the default dialog theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog =
        android.app.Dialog(requireContext(), R.style.ModalTheme_Right)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailedSearchHistory.topBar.setOnNavigationClickListener { presenter.onBackClick() }

        detailedSearchHistory.objectsButton.apply {
            // The button stays in its loading state until setCount turns it off and fills in the
            // text.
            setLoading(true)
        }

        // Настраиваем правую панель для отображения параметров поиска
        detailedSearchHistory.parametersView.apply {
            adapter = parametersAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // The dividers use the adapter's view types and take their start and end margins from
            // dimension resources.
            addItemDecoration(CustomDividerItemDecoration(
                context = requireContext(),
                viewTypes = parametersAdapter.viewTypes,
                marginStart = R.dimen.spacing_h,
                marginEnd = R.dimen.spacing_m)
            )
        }

        // Слушаем нажатие на кнопку показать всё и после оповещаем об этом presenter
        detailedSearchHistory.objectsButton.setOnClickListener {
            presenter.onShowObjectsClick()
        }
    }

    // endregion

    // region override methods

    override fun showData(parameters: List<ScreenElement>) {
        // replaceItems swaps in the whole list, so each call shows only the latest parameters.
        parametersAdapter.replaceItems(parameters)
    }

    override fun setDate(date: String) {
        detailedSearchHistory.topBar.setSubtitle(date)
    }

    override fun setCount(count: Count) {
        detailedSearchHistory.objectsButton.apply {
            setLoading(false)
            // The plural form is chosen by count.value, and the number is formatted with the
            // default locale. For example, 1500 becomes "1,500" in a US locale and uses the plural
            // form for 1500.
            setText(resources.getQuantityString(R.plurals.plural_show_x_objects,
                count.value, NumberFormat.getInstance().format(count.value)))
        }
    }

    // endregion

}
