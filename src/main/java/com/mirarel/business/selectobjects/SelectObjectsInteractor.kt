/*
 * Stores and reads lists of selected object ids in SelectObjectsRepository under string keys. Each
 * key is a type name such as "NEW_COMPLEX_TYPE", sometimes prefixed with "SINGLE_OBJECT_" or
 * "COMPILATION_TYPE_". Write methods take the key from the EstateListObject subtype and the id
 * from that subtype's id field. Read and clear methods take the key from an ObjectType. putOwnerId
 * compares against the owner id kept in the repository and wipes the plain lists when the owner
 * changes. The two fetch methods turn id lists into filtered estate or new-complex requests.
 */
package com.mirarel.business.selectobjects

import com.core.models.data.estate.Estate
import com.core.models.data.estate.ObjectType
import com.core.models.data.newcomplex.NewComplex
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.string.empty
import com.veltario.filter.business.SearchSortingOptions
import com.quararo.objects.estate.EstateRepository
import com.quararo.objects.newcomplex.NewComplexRepository
import com.mirarel.data.selectobjects.SelectObjectsRepository
import com.mirarel.features.estatelist.EstateListObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class SelectObjectsInteractor(
        private val selectObjectsRepository: SelectObjectsRepository,
        private val estateRepository: EstateRepository,
        private val newComplexRepository: NewComplexRepository
) : com.quararo.objects.selected.SelectObjectsInteractor {

    /**
     * Pagination is sent only when both page and pageSize are non-null: page=2 with pageSize=null
     * sends null. Estates fetched this way are not saved to history.
     */
    fun getAllSelectObjects(
            page: Int?,
            pageSize: Int?,
            ids: List<Long>,
            order: SearchSortingOptions
    ): Single<List<Estate>> =
            FilterBuilder().apply { `in`("id", ids.toTypedArray()) }
                    .build()
                    .let {
                        estateRepository.get(
                                filter = it,
                                paginationParams = if (page != null && pageSize != null) {
                                    PaginationParams.create(page, pageSize)
                                } else null,
                                order = order.toRequestOrder(),
                                needSaveToHistory = false
                        )
                    }

    /**
     * Unlike getAllSelectObjects, an empty ids list adds no newcomplex_id condition at all, so the
     * request goes out with an empty filter.
     */
    fun getNewComplexes(ids: List<Long>, paginationParams: PaginationParams? = null): Single<List<NewComplex>> {
        return FilterBuilder().apply {
            if (ids.isNotEmpty()) `in`("newcomplex_id", ids.toTypedArray())
        }.build().let {
            newComplexRepository.get(filter = it, paginationParams = paginationParams)
        }
    }

    /**
     * Example: a CottageVillage whose isSingle is true gives "SINGLE_OBJECT_COTTAGE_VILLAGE_TYPE".
     * A null type is not single and falls to else, giving "NEW_COMPLEX_TYPE". NewComplexes and any
     * other unlisted type also land there.
     */
    override fun get(objectType: ObjectType?): List<Long> {
        val isSingle = objectType?.isSingle == true
        val key = (if (isSingle) "SINGLE_OBJECT_" else String.empty()) + when (objectType) {
            is ObjectType.CottageVillage -> "COTTAGE_VILLAGE_TYPE"
            is ObjectType.Estate -> "OTHER_ESTATES_TYPE"
            is ObjectType.NewComplexFlat -> "NEW_COMPLEX_FLATS_TYPE"
            else -> "NEW_COMPLEX_TYPE"
        }

        return selectObjectsRepository.get(key)
    }

    /**
     * The fallback differs from get: null, NewComplexFlat and any unlisted type give
     * "NEW_COMPLEX_FLATS_TYPE". So for a null type, get and observe read different keys.
     */
    override fun observe(objectType: ObjectType?): Observable<List<Long>> {
        val isSingle = objectType?.isSingle == true
        val key = (if (isSingle) "SINGLE_OBJECT_" else String.empty()) + when (objectType) {
            is ObjectType.CottageVillage -> "COTTAGE_VILLAGE_TYPE"
            is ObjectType.Estate -> "OTHER_ESTATES_TYPE"
            is ObjectType.NewComplexes -> "NEW_COMPLEX_TYPE"
            else -> "NEW_COMPLEX_FLATS_TYPE"
        }

        return selectObjectsRepository.observe(key)
    }

    /**
     * There is no single-object prefix here. Estate reads "COMPILATION_TYPE_OTHER_ESTATES_TYPE",
     * and every other type, null included, reads "COMPILATION_TYPE_NEW_COMPLEX_FLATS_TYPE".
     */
    override fun getCompilations(objectType: ObjectType?): List<Long> {
        val key = "COMPILATION_TYPE_" + when (objectType) {
            is ObjectType.Estate -> "OTHER_ESTATES_TYPE"
            else -> "NEW_COMPLEX_FLATS_TYPE"
        }

        return selectObjectsRepository.get(key)
    }

    fun observeCompilations(objectType: ObjectType): Observable<List<Long>> {
        val isCompilations = objectType is ObjectType.Compilation
        val compilationsKeyPrefix = if (!isCompilations) String.empty() else "COMPILATION_TYPE_"

        // For a non-Compilation type the prefix is empty and the second entry is null and filtered
        // out, so only ["OTHER_ESTATES_TYPE"] is observed. For Compilation, both compilation keys
        // are observed.
        val keys = arrayOf(
                compilationsKeyPrefix + "OTHER_ESTATES_TYPE",
                if (!isCompilations) null else compilationsKeyPrefix + "NEW_COMPLEX_FLATS_TYPE"
        ).filterNotNull()
                .toTypedArray()

        return selectObjectsRepository.observe(keys)
    }

    fun putOwnerId(id: Long) {
        val oldId = selectObjectsRepository.getOwnerId()
        // A null stored id counts as a change. Clearing runs before the new id is saved.
        // Single-object and compilation keys are left untouched.
        if (oldId == null || oldId != id) {
            selectObjectsRepository.clearAllObjects(listOf("NEW_COMPLEX_TYPE", "NEW_COMPLEX_FLATS_TYPE", "OTHER_ESTATES_TYPE", "COTTAGE_VILLAGE_TYPE"))
            selectObjectsRepository.putOwnerId(id)
        }
    }

    fun put(estateObject: EstateListObject) {
        // The compilation prefix applies only to NewComplexFlat and Estate with isCompilation set.
        // An Estate compilation goes to "COMPILATION_TYPE_OTHER_ESTATES_TYPE".
        val key = when (estateObject) {
            is EstateListObject.CottageVillage -> "COTTAGE_VILLAGE_TYPE"
            is EstateListObject.NewComplexes -> "NEW_COMPLEX_TYPE"
            is EstateListObject.NewComplexFlat -> (if (!estateObject.isCompilation) String.empty() else "COMPILATION_TYPE_") + "NEW_COMPLEX_FLATS_TYPE"
            is EstateListObject.Estate -> (if (!estateObject.isCompilation) String.empty() else "COMPILATION_TYPE_") + "OTHER_ESTATES_TYPE"
        }
        val id = when (estateObject) {
            is EstateListObject.NewComplexes -> estateObject.newComplexId
            is EstateListObject.NewComplexFlat -> estateObject.detailedFlatsId
            is EstateListObject.Estate -> estateObject.estateId
            is EstateListObject.CottageVillage -> estateObject.cottageId
        }

        selectObjectsRepository.put(id, key)
    }

    fun put(estateObjects: List<EstateListObject>) {
        if (estateObjects.isNotEmpty()) {
            // The whole batch is stored under the key of the first object's type
            val estate = estateObjects.first()
            // The batch never gets a compilation prefix, even when its objects are compilations.
            val key = when (estate) {
                is EstateListObject.CottageVillage -> "COTTAGE_VILLAGE_TYPE"
                is EstateListObject.NewComplexes -> "NEW_COMPLEX_TYPE"
                is EstateListObject.NewComplexFlat -> "NEW_COMPLEX_FLATS_TYPE"
                is EstateListObject.Estate -> "OTHER_ESTATES_TYPE"
            }
            // Ids of every object are kept, even those whose type differs from the first one's
            // key.
            val ids = estateObjects.map {
                when (it) {
                    is EstateListObject.NewComplexes -> it.newComplexId
                    is EstateListObject.NewComplexFlat -> it.detailedFlatsId
                    is EstateListObject.Estate -> it.estateId
                    is EstateListObject.CottageVillage -> it.cottageId
                }
            }
            // An empty list returns without touching the repository.
            selectObjectsRepository.put(key, ids)
        }
    }

    /**
     * These entries are read back by get or observe when the ObjectType has isSingle set.
     */
    fun putSingleObject(estateObject: EstateListObject) {
        val key = "SINGLE_OBJECT_" + when (estateObject) {
            is EstateListObject.CottageVillage -> "COTTAGE_VILLAGE_TYPE"
            is EstateListObject.NewComplexes -> "NEW_COMPLEX_TYPE"
            is EstateListObject.NewComplexFlat -> "NEW_COMPLEX_FLATS_TYPE"
            is EstateListObject.Estate -> "OTHER_ESTATES_TYPE"
        }
        val id = when (estateObject) {
            is EstateListObject.NewComplexes -> estateObject.newComplexId
            is EstateListObject.NewComplexFlat -> estateObject.detailedFlatsId
            is EstateListObject.Estate -> estateObject.estateId
            is EstateListObject.CottageVillage -> estateObject.cottageId
        }

        // This calls putSingle rather than put. How it differs from put is decided by the
        // repository.
        selectObjectsRepository.putSingle(id, key)
    }

    fun removeObject(estateObject: EstateListObject) {
        val id = when (estateObject) {
            is EstateListObject.NewComplexes -> estateObject.newComplexId
            is EstateListObject.NewComplexFlat -> estateObject.detailedFlatsId
            is EstateListObject.Estate -> estateObject.estateId
            is EstateListObject.CottageVillage -> estateObject.cottageId
        }

        // Removal only touches plain keys. An object stored with a compilation or single-object
        // prefix is not removed from that list here.
        val key = when (estateObject) {
            is EstateListObject.NewComplexes -> "NEW_COMPLEX_TYPE"
            is EstateListObject.NewComplexFlat -> "NEW_COMPLEX_FLATS_TYPE"
            is EstateListObject.Estate -> "OTHER_ESTATES_TYPE"
            is EstateListObject.CottageVillage -> "COTTAGE_VILLAGE_TYPE"
        }

        selectObjectsRepository.remove(id, key)
    }

    override fun clearByObjectType(objectType: ObjectType?) {
        // Compilation clears both compilation keys at once. No branch clears "SINGLE_OBJECT_"
        // keys.
        val key = when (objectType) {
            is ObjectType.NewComplexFlat -> arrayOf("NEW_COMPLEX_FLATS_TYPE")
            is ObjectType.NewComplexes -> arrayOf("NEW_COMPLEX_TYPE")
            is ObjectType.CottageVillage -> arrayOf("COTTAGE_VILLAGE_TYPE")
            is ObjectType.Estate -> arrayOf("OTHER_ESTATES_TYPE")
            is ObjectType.Compilation -> arrayOf(
                    "COMPILATION_TYPE_" + "NEW_COMPLEX_FLATS_TYPE",
                    "COMPILATION_TYPE_" + "OTHER_ESTATES_TYPE"
            )
            // A null type returns without calling the repository.
            null -> return
        }
        selectObjectsRepository.deleteAllByType(key)
    }

    fun clearAllObjectTypes() {
        // Uses the same four plain keys as putOwnerId. The stored owner id is kept.
        selectObjectsRepository.clearAllObjects(listOf("NEW_COMPLEX_TYPE", "NEW_COMPLEX_FLATS_TYPE", "OTHER_ESTATES_TYPE", "COTTAGE_VILLAGE_TYPE"))
    }

    // Deletes plain, single-object and compilation keys of every object type
    fun clear(): Completable = Completable.fromCallable {
        // Three prefixes times four type names give twelve keys, for example
        // "SINGLE_OBJECT_COTTAGE_VILLAGE_TYPE". The deletion runs only when the returned
        // Completable is subscribed.
        val newComplexKeys = arrayOf(String.empty(), "SINGLE_OBJECT_", "COMPILATION_TYPE_")
                .map { e ->
                    listOf(e + "NEW_COMPLEX_TYPE", e + "NEW_COMPLEX_FLATS_TYPE", e + "OTHER_ESTATES_TYPE", e + "COTTAGE_VILLAGE_TYPE")
                }
                .flatten()
                .toTypedArray()

        selectObjectsRepository.deleteAllByType(newComplexKeys)
    }

    companion object
}
