/*
 * Lists the contract member roles, each with a lookup key and a display string, and lets a role
 * travel in a Parcel.
 */
package com.core.models.data.ticket.onlinecontract

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.R

enum class MemberType(
	val key: String,
	@StringRes val stringRes: Int
) : Parcelable {
	BUY("buy", R.string.shared_buyer),
	SELL("sell", R.string.shared_seller),
	UNKNOWN("unknown", R.string.ticket_contract_unknown_status);

	val isSeller get() = this == SELL

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Writes the constant's name, not its key, because createFromParcel reads the name back
		// through valueOf.
		out.writeString(this.name)
	}

	companion object {
		/**
		 * Unmatched keys such as "rent" fall back to UNKNOWN rather than failing.
		 */
		operator fun get(key: String) = values().firstOrNull { it.key == key } ?: UNKNOWN

		@JvmField
		val CREATOR: Parcelable.Creator<MemberType> = object : Parcelable.Creator<MemberType> {
			override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
			override fun newArray(size: Int): Array<MemberType?> = arrayOfNulls(size)
		}
	}
}
