/*
 * Parcelable mirror of ObjectType, so the kind and its isSingle flag can be written to a parcel;
 * toObjectType and ObjectType.toParcelable convert between the two types.
 */
package com.core.models.data.estate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ObjectTypeParcelable(open val isSingle: Boolean) : Parcelable {
    @Parcelize
    class Estate(override val isSingle: Boolean) : ObjectTypeParcelable(isSingle)
    @Parcelize
    class CottageVillage(override val isSingle: Boolean) : ObjectTypeParcelable(isSingle)
    @Parcelize
    class NewComplexes(override val isSingle: Boolean) : ObjectTypeParcelable(isSingle)
    @Parcelize
    class NewComplexFlat(override val isSingle: Boolean) : ObjectTypeParcelable(isSingle)
    @Parcelize
    class Compilation(override val isSingle: Boolean) : ObjectTypeParcelable(isSingle)

    /**
     * Inverse of ObjectType.toParcelable: a round trip yields a new instance of the same kind with
     * the same flag.
     */
    fun toObjectType(): ObjectType
        = when(this) {
            is Estate -> ObjectType.Estate(isSingle)
            is CottageVillage -> ObjectType.CottageVillage(isSingle)
            is NewComplexes -> ObjectType.NewComplexes(isSingle)
            is NewComplexFlat -> ObjectType.NewComplexFlat(isSingle)
            is Compilation -> ObjectType.Compilation(isSingle)
        }
}
