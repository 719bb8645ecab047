/*
 * Declares the callbacks a search map host must provide: opening detail screens for complexes,
 * estates and cottage villages, turning domain lists into observable preview models, and handling
 * object selection through a popup.
 */
package searchmap.halfold.implementation

import com.core.models.data.estate.ObjectType
import com.core.models.data.newcomplex.NewComplexMiniPreviewUi
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.mini.ObjectMiniPreviewUi
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.string.empty
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.objectsui.selectedobjects.SelectPopupItem

import io.reactivex.Observable

interface SearchMap {

    /**
     * Every parameter after the complex id has a default, -1L for ids and an empty string for the
     * link, so callers may pass only what they know.
     */
    fun forwardToNewComplexScreen(newcomplexId: Long, newhouseId: Long = -1L, realtorId: Long = -1L, urlFromLink: String = String.empty(), ticketId: Long = -1L)
    fun forwardToEstateScreen(estateId: Long, realtorId: Long = -1L)
    fun forwardToCottageVillageScreen(id: Long)
    fun forwardToEstateList(isNewComplex: Boolean)
    fun decorateNewComplexes(listNewComplexes: List<NewComplex>): Observable<List<NewComplexMiniPreviewUi>>
    fun implementFavorite(listEstates: List<TicketObject>): Observable<List<ObjectMiniPreviewUi>>
    /**
     * The result is nullable, so callers must handle a null popup list.
     */
    fun onSelectObjectsClick(count: Int, estateClass: ObjectClass, cottageVillage: Boolean): MutableList<SelectPopupItem>?
    fun onSelectPopupItemClick(position: Int, estateObjects: List<Any>)
    fun onSelectClick(id: Long, objectType: ObjectType, isSelected: Boolean)
    fun needHideFirstIcon(filter: SpaceSearchFilter, isStubVisible: Boolean): Boolean
}
