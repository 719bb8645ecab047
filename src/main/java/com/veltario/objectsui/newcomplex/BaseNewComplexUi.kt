/*
 * Describes, as abstract read-only properties, the data a new-complex screen renders. This covers
 * name, address, flat previews per room count, media, share link, characteristics and builder
 * details. Nullable fields may be absent, while the lists, share link, city id and total count are
 * always non-null.
 */
package com.veltario.objectsui.newcomplex

import com.core.models.data.estate.ObjectImage
import com.core.models.data.newcomplex.FlatsByRoomsPreviewUi
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement

abstract class BaseNewComplexUi {
    abstract val name: String
    abstract val address: String?
    abstract val description: String?

    abstract val oneRoomFlats: FlatsByRoomsPreviewUi?
    abstract val twoRoomsFlats: FlatsByRoomsPreviewUi?
    abstract val threeRoomsFlats: FlatsByRoomsPreviewUi?
    abstract val fourRoomsFlats: FlatsByRoomsPreviewUi?
    abstract val studioFlats: FlatsByRoomsPreviewUi?

    abstract val photosUrls: List<ObjectImage>
    abstract val videoUrls: List<String>
    abstract val shareLink: String
    abstract val cityId: Long

    abstract val newComplexCharacteristics: List<FeatureCardElement>

    abstract val isShowProjectDeclaration: Boolean

    /**
     * Nullable, so a missing actions count stays separate from a count of zero.
     */
    abstract val newComplexActionsCount: Int?

    abstract val totalCount: Int

    /**
     * The builder name and builderId are nullable independently of each other.
     */
    abstract val builder: String?

    abstract val builderId: Long?

    abstract val isApartments: Boolean
}
