/*
 * Drives a single-page selector of passport departments. requestPage fetches the departments for a
 * query, caches them and shows each one as an item built from its code and name. sendResult maps
 * the chosen item back to a cached department and broadcasts it under the params' result code. It
 * can only find departments that an earlier requestPage fetched.
 */
package com.fenritro.screens.dadata.department.code

import com.core.models.data.dadata.passport.PassportDepartment
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.dadata.passportdepartment.PassportDepartmentInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfiguration

import io.reactivex.Single

class DepartmentCodeConfiguration(
    private val passportDepartmentInteractor: PassportDepartmentInteractor,
    override val params: DepartmentCodeParams
): SimpleConfiguration<DepartmentCodeParams>() {
  /**
   * Every successful request appends to this list and nothing clears it, so departments from
   * earlier queries can still be matched.
   */
  private var values: MutableList<PassportDepartment> = mutableListOf()

  override val isSinglePage: Boolean = true

  val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT

  override val titleRes: Int = params.titleRes ?: R.string.shared_department_code
  val placeholderRes: Int = R.string.shared_text_enter

  /**
   * The page argument is unused. Each call fetches the whole result for the query.
   */
  override fun requestPage(page: Int, query: String): Single<List<SimpleSelectorItem>> {
    return passportDepartmentInteractor.get(query).doOnSuccess(values::addAll).map { list: List<PassportDepartment> ->
      list.map {
        SimpleSelectorItem(it.code.orEmpty(), it.name)
      }
    }
  }

  override fun sendResult(selectedValue: SimpleSelectorItem) {
    // Takes the first department whose code equals the item text and whose name equals its
    // subText, with a null code compared as empty. If nothing matches, nothing is broadcast.
    values.firstOrNull { it.code.orEmpty() == selectedValue.text && it.name == selectedValue.subText }?.let {
      ResultBroadcasters.sendResult(params.resultCode, it)
    }
  }
}
