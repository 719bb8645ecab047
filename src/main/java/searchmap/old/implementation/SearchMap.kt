/*
 * Declares what a search-map screen's logic must provide. It navigates to the estate list and to
 * the detail screens. It turns estate, new-complex and cottage-village lists into mini-preview UI
 * items, delivered through RxJava Observables. It also handles object selection and the selection
 * popup.
 */
package searchmap.old.implementation

import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.cottagevillage.CottageVillageMiniPreviewUi
import com.core.models.data.estate.Estate
import com.core.models.data.estate.EstateMiniPreviewUi
import com.core.models.data.estate.ObjectType
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.NewComplexMiniPreviewUi
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.string.empty
import com.veltario.filter.SearchFilter
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import io.reactivex.Observable

interface SearchMap {

    fun forwardToEstateList(isNewComplex: Boolean)

    fun forwardToEstateScreen(estateId: Long, realtorId: Long = -1L)

    /**
     * Every parameter after newcomplexId has a default, -1L for the ids and String.empty() for the
     * link, so callers may pass only the complex id.
     */
    fun forwardToNewComplexScreen(
        newcomplexId: Long,
        newhouseId: Long = -1L,
        realtorId: Long = -1L,
        urlFromLink: String = String.empty(),
        ticketId: Long = -1L
    )

    fun forwardToCottageVillageScreen(id: Long)

    fun implementFavorite(listEstates: List<Estate>): Observable<List<EstateMiniPreviewUi>>

    fun decorateNewComplexes(listNewComplexes: List<NewComplex>): Observable<List<NewComplexMiniPreviewUi>>

    fun decorateCottageVillages(listCottageVillages: List<CottageVillage>): Observable<List<CottageVillageMiniPreviewUi>>

    /**
     * Builds the popup items for selecting objects from a count, the estate class and a flag for
     * cottage villages.
     */
    fun onSelectObjectsClick(count: Int, estateClass: EstateClass, cottageVillage: Boolean): List<SelectPopupItem>

    fun onSelectClick(id: Long, objectType: ObjectType, isSelected: Boolean)

    fun onSelectPopupItemClick(position: Int, estateObjects: List<Any>)

    fun needHideFirstIcon(filter: SearchFilter, isStubVisible: Boolean): Boolean
}
