/*
 * Supplies a single-choice list of beneficiaries for one city: each requested page and search
 * query goes to the interactor's network call with params.cityId, and every returned item becomes
 * a radio cell keyed by its id and labelled with its name, while title and hint share one string.
 */
package com.fenritro.screens.beneficiary

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.beneficiary.BeneficiaryInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class BeneficiaryConfiguration(override val params: BeneficiaryParams, private val beneficiaryInteractor: BeneficiaryInteractor): Configuration<BeneficiaryParams>() {
    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int? = R.string.shared_beneficiary
    override val hintRes: Int? = titleRes

    override fun requestPage(
        page: Int,
        query: String
    ): Single<List<Any>> {
        return beneficiaryInteractor.getAllFromNetwork(page, params.cityId, query).map { list ->
            list.map { RadioCellElement(it.id, it.name) }
        }
    }
}
