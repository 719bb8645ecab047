/*
 * Carries the picker's inputs through a Parcel: city, required component, address filter,
 * preselected ids with their display names, title and result code. writeToParcel and
 * createFromParcel must use the same field order: long, enum name, parcelable, string list, int,
 * id count followed by the ids, result code, then event name. Changing one side without the other
 * makes every later field read wrongly.
 */
package com.fenritro.spacescreens.address.addresscomponent

import android.os.Parcel
import android.os.Parcelable
import com.veltario.models.data.address.components.AddressRequiredComponent
import com.veltario.models.data.address.components.GetAddressComponents
import com.fenritro.configuration.ConfigurationParams

data class AddressComponentsParams(
    val cityId: Long,
    val requiredComponent: AddressRequiredComponent,
    val addressComponents: GetAddressComponents,
    val selectedNames: List<String>,
    val titleRes: Int,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = "",
) : ConfigurationParams {

    class Creator : Parcelable.Creator<AddressComponentsParams> {
        override fun createFromParcel(parcel: Parcel): AddressComponentsParams {
            val cityId = parcel.readLong()
            // The enum travels as its name, so valueOf throws if the name matches no constant.
            val requiredComponent = AddressRequiredComponent.valueOf(parcel.readString()!!)
            val addressComponents =
                parcel.readParcelable<GetAddressComponents>(AddressComponentsParams::class.java.classLoader)!!
            val selectedNames = parcel.createStringArrayList()!!
            val titleRes = parcel.readInt()
            // The count written before the ids sizes the list, e.g. a count of 3 reads the next
            // three longs.
            val selectedIds = List(parcel.readInt()) { parcel.readLong() }
            return AddressComponentsParams(
                cityId = cityId,
                requiredComponent = requiredComponent,
                addressComponents = addressComponents,
                selectedNames = selectedNames,
                titleRes = titleRes,
                selectedIds = selectedIds,
                resultCode = parcel.readInt(),
                onQueryChangedEventName = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AddressComponentsParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressComponentsParams> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(cityId)
            writeString(requiredComponent.name)
            writeParcelable(addressComponents, flags)
            writeStringList(selectedNames)
            writeInt(titleRes)
            writeInt(selectedIds.size)
            selectedIds.forEach { writeLong(it) }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }
}
