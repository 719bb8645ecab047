/*
 * Sealed set of object kinds, each carrying an isSingle flag that defaults to false; toParcelable
 * converts a kind to ObjectTypeParcelable so it can travel through an Android parcel.
 */
package com.core.models.data.estate

sealed class ObjectType(val isSingle: Boolean) {
    class Estate(isSingle: Boolean = false) : ObjectType(isSingle)
    class CottageVillage(isSingle: Boolean = false) : ObjectType(isSingle)
    class NewComplexes(isSingle: Boolean = false) : ObjectType(isSingle)
    class NewComplexFlat(isSingle: Boolean = false) : ObjectType(isSingle)
    class Compilation(isSingle: Boolean = false) : ObjectType(isSingle)

    /**
     * Maps each subclass to its same-named parcelable variant and keeps isSingle; the when is
     * exhaustive, so a new subclass fails to compile until it is added here.
     */
    fun toParcelable(): ObjectTypeParcelable = when (this) {
        is Estate -> ObjectTypeParcelable.Estate(isSingle)
        is CottageVillage -> ObjectTypeParcelable.CottageVillage(isSingle)
        is NewComplexes -> ObjectTypeParcelable.NewComplexes(isSingle)
        is NewComplexFlat -> ObjectTypeParcelable.NewComplexFlat(isSingle)
        is Compilation -> ObjectTypeParcelable.Compilation(isSingle)
    }
}
