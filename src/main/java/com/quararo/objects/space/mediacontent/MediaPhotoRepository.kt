/*
 * Fetches the photo categories of one new complex from the Space HTTP service in a single POST,
 * then filters, converts and sorts the reply. Only entries whose type equals a MediaContent id are
 * kept. Each one is turned into a MediaPhotoCategory using the ResourceManager, and the result is
 * ordered for the caller.
 */
package com.quararo.objects.space.mediacontent

import com.core.models.data.common.SpaceHttp
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.newcomplex.mediacontent.MediaContentResponse
import com.veltario.models.data.newcomplex.mediacontent.MediaPhotoCategory
import com.veltario.models.mnemonic.newcomplex.MediaContent
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.quararo.objects.space.newcomplex.NewComplexIdRequest

import io.reactivex.Single

import network.Http
import network.dsl.jsonBody
import network.dsl.QueriesBuilders

class MediaPhotoRepository(
    @SpaceHttp
    private val spaceHttp: Http
) {
    /**
     * Entries of unknown types are dropped without failing the Single, and an empty reply yields
     * an empty list.
     */
    fun getPhotos(newComplexId: Long, resourceManager: ResourceManager): Single<List<MediaPhotoCategory>> {
        return spaceHttp.post<Single<List<MediaContentResponse>>> {
            // The operation id is sent twice: here as the "method" query, and again inside the
            // SpaceRequest body.
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.housingComplexesMethod.getPhotosGroupedByTypes.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.housingComplexesMethod.getPhotosGroupedByTypes,
                    MediaPhotoRequest(listOf(12, 22)),
                    NewComplexIdRequest(newComplexId)
                )
            )
        }
            .map { mediaContentList ->
                mediaContentList.filter { mediaContent ->
                    MediaContent.values().map { mediaItem -> mediaItem.id }.contains(mediaContent.type)
                }
            }
            .map { mediaContentList ->
                mediaContentList.map { category -> category.toDomain(resourceManager) }
            }
            .map { mediaContentList ->
                // Categories with photos go first, then sorted by type name
                val photosComparator = Comparator<MediaPhotoCategory> { category1, category2 ->
                    compareValues(category2.photos.isNotEmpty(), category1.photos.isNotEmpty())
                }
                // Booleans compare false before true, and photosComparator swaps its arguments, so
                // categories with photos come first; ties fall back to ascending typeName, so an
                // empty "A" and a filled "Z" come out as Z, A.
                mediaContentList.sortedWith(Comparator { o1, o2 ->
                    val comparator = photosComparator.compare(o1,o2)
                    if (comparator == 0) {
                        compareValues(o1.typeName, o2.typeName)
                    } else {
                        comparator
                    }
                })
            }
    }

    companion object
}
