package com.quararo.objects.mediacontent

import com.core.models.data.exceptions.EmptyResponseResultException
import com.core.models.data.newcomplex.mediaphoto.MediaPhoto
import com.core.models.data.newcomplex.mediaphoto.MediaPhotoCategory
import com.core.models.data.newcomplex.mediaphoto.MediaPhotoTypeResponse
import com.core.models.data.newcomplex.mediaphoto.TinyNewComplex
import com.core.models.data.newcomplex.mediaphoto.toDomain
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.WithBuilder
import com.core.stuffs.resources.ResourceManager
import com.quararo.objects.R

import io.reactivex.Single

import network.Http
import network.dsl.QueriesBuilders

class MediaPhotoRepository(
    private val resourceManager: ResourceManager,
    private val http: Http
) {
    /**
     * Both requests must succeed: if either Single fails, including the empty-result exception
     * from getMediaPhotos, the zipped Single fails and no categories are emitted.
     */
    fun getPhotos(newComplexId: Long): Single<List<MediaPhotoCategory>> =
        Single.zip(
            getMediaPhotos(newComplexId), getMediaTypes(newComplexId)
        ) { (photos, schemePhotoPath), types ->
            val photoCategories = types.toDomain(photos)
            val schemeCategory = getSchemeCategory(schemePhotoPath)
            // listOfNotNull drops the scheme category when no scheme path came back, leaving only
            // the typed categories.
            val allMediaPhotoCategories = photoCategories + listOfNotNull(schemeCategory)

            // categories with photos come first, then by type name
            val hasPhotos = compareByDescending<MediaPhotoCategory> { it.photos.isNotEmpty() }
            val mediaTypeSort = compareBy<MediaPhotoCategory> { it.typeName }
            // Categories with photos sort before empty ones, and ties are broken by typeName; for
            // example, empty "A" plus "Plan" and "Exterior" with photos come out as Exterior,
            // Plan, A.
            val typesSortedByHasPhotosAndName = (hasPhotos).then(mediaTypeSort)
            allMediaPhotoCategories.sortedWith(typesSortedByHasPhotosAndName)
        }

    /**
     * Only the first matching complex is used, and an empty response becomes an
     * EmptyResponseResultException carrying the id.
     */
    private fun getMediaPhotos(newComplexId: Long) =
        http.get<Single<List<TinyNewComplex>>>(
            path = "v2/newcomplexes"
        ) {
            val queries = QueriesBuilders(this)
            queries.to("filter", FilterBuilder().apply {
                "newcomplex_id" equals newComplexId
            }.build())
            queries.to("with", WithBuilder().apply {
                compile("photos") {
                    select(
                        "newcomplex_id",
                        "file_name",
                        "photo_type_id",
                        "photo_type_name",
                        "date_photo",
                        "order"
                    )
                }
            }.build())
        }.map { tinyNewComplexes ->
            tinyNewComplexes.firstOrNull()?.let { it.photos to it.scheme }
                ?: throw EmptyResponseResultException("newComplexId = $newComplexId")
        }

    private fun getMediaTypes(newComplexId: Long) =
        http.get<Single<List<MediaPhotoTypeResponse>>>(
            path = "v2/newcomplexes/$newComplexId/photo-type-count"
        ) {}

    private fun getSchemeCategory(schemePhoto: String?): MediaPhotoCategory? =
        schemePhoto?.let {
            MediaPhotoCategory(
                0,
                typeName = resourceManager.getString(R.string.new_complex_scheme),
                photos = listOf(
                    MediaPhoto(filename = schemePhoto, date = null)
                )
            )
        }
}
