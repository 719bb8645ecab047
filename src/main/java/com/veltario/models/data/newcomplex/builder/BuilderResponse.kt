package com.veltario.models.data.newcomplex.builder

import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

class BuilderResponse {

	/**
	 * Initial values stand when a key is absent, because Gson builds this class through its
	 * no-argument constructor; so id defaults to 0 and title to an empty string.
	 */
	@SerializedName("id")
	private var id = 0L

	@SerializedName("title")
	private var title: String = ""

	@SerializedName("description")
	private var description: String? = null

	@SerializedName("address")
	private var address: String? = null

	@SerializedName("contacts")
	private var contacts: String? = null

	@SerializedName("logo")
	private var logo: String? = null

	@SerializedName("additionalTerms")
	private var additionalTerms: String? = null

	@SerializedName("workingStartYear")
	private var workingStartYear: Int? = null

	/**
	 * Never returns null. All fields pass through unchanged except logo, which goes through
	 * VeltarioImage.create with folder "/builders" and size W640H480.
	 */
	fun toDomain(): Builder {
		// Builder accepts a null logo, so whatever create yields for a missing logo string passes
		// straight through.
		return Builder(
			id = id,
			title = title,
			description = description,
			address = address,
			contacts = contacts,
			logo = VeltarioImage.create(logo, path = "/builders", size = VeltarioImage.Size.W640H480),
			additionalTerms = additionalTerms,
			workingStartYear = workingStartYear
		)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BuilderResponse) return false

		if (id != other.id) return false
		if (title != other.title) return false
		if (description != other.description) return false
		if (address != other.address) return false
		if (contacts != other.contacts) return false
		if (logo != other.logo) return false
		if (additionalTerms != other.additionalTerms) return false
		if (workingStartYear != other.workingStartYear) return false

		return true
	}

	/**
	 * Mixes the fields in the same order as equals, with multiplier 31 and nulls counting as 0, so
	 * equal responses hash alike.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + (address?.hashCode() ?: 0)
		result = 31 * result + (contacts?.hashCode() ?: 0)
		result = 31 * result + (logo?.hashCode() ?: 0)
		result = 31 * result + (additionalTerms?.hashCode() ?: 0)
		result = 31 * result + (workingStartYear?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "BuilderResponse(id=$id, title=$title, description=$description, address=$address, contacts=$contacts, logo=$logo, additionalTerms=$additionalTerms, workingStartYear=$workingStartYear)"
	}
}
