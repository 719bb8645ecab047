/*
 * Describes a single-choice list screen whose rows come from a name search over office spaces. It
 * has no headers, no loader and only one page, and picking a row exits the screen.
 */
package com.fenritro.screens.address.office.interregional

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class OfficeInterregionalConfiguration(
    private val officeSpaceInteractor: OfficeSpaceInteractor,
    override val params: OfficeInterregionalParams
) : Configuration<OfficeInterregionalParams>() {

    override val withHeaders: Boolean = false
    override val withLoader: Boolean = false
    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int? = R.string.shared_estate_city
    /**
     * The search hint reuses the title string.
     */
    override val hintRes: Int? = titleRes
    override val isSinglePage: Boolean = true

    /**
     * The page number is ignored, so each call runs the whole name search for the query. Every
     * match becomes a radio row keyed by officeId, and a null addressName shows as an empty label.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return officeSpaceInteractor.findByName(query).map { it.map { RadioCellElement(it.officeId, it.addressName ?: "") } }
    }
}
