/*
 * Backs a single-page selector of passport issuing departments. Each query goes to the interactor,
 * and the departments it returns are cached and shown as items with the code as text and the name
 * as subtext. When an item is picked, the cached department with that code and name is broadcast
 * under params.resultCode. sendResult can therefore only find departments that an earlier
 * requestPage returned.
 */
package com.fenritro.screens.dadata.department.name

import com.core.models.data.dadata.passport.PassportDepartment
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.dadata.passportdepartment.PassportDepartmentInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfiguration

import io.reactivex.Single

class DepartmentNameConfiguration(private val passportDepartmentInteractor: PassportDepartmentInteractor,
                                  override val params: DepartmentNameParams): SimpleConfiguration<DepartmentNameParams>() {

    /**
     * Grows on every successful request and is never cleared, so a department returned by several
     * queries is held more than once.
     */
    private var values = mutableListOf<PassportDepartment>()

    override val isSinglePage: Boolean = true
    private val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int = params.titleRes?: R.string.shared_issued_by_whom
    private val placeholderRes = R.string.shared_text_enter

    /**
     * page is ignored and only query reaches the interactor, which fits isSinglePage being true.
     */
    override fun requestPage(page: Int, query: String): Single<List<SimpleSelectorItem>>
            = passportDepartmentInteractor.get(query)
            .doOnSuccess {
                values.addAll(it)
            }.map {
                it.map {
                    SimpleSelectorItem(
                            it.code.orEmpty(),
                            it.name)
                }
            }

    override fun sendResult(selectedValue: SimpleSelectorItem) {
        // A null code is compared as an empty string, as in requestPage. The earliest cached match
        // wins, and if nothing matches, nothing is broadcast.
        values.firstOrNull {
            it.code.orEmpty() == selectedValue.text && it.name == selectedValue.subText
        }?.let {
            ResultBroadcasters.sendResult(params.resultCode, it)
        }
    }
}
