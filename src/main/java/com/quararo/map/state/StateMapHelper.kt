/*
 * Carries the map view's camera position and zoom, zoom mode, current location and selected
 * cluster across view state saving. It writes them to a Parcel after the superclass state and
 * reads them back in the same order through CREATOR.
 */
package com.quararo.map.state

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.quararo.map.view.MapData
import com.yandex.mapkit.geometry.Point

class StateMapHelper : View.BaseSavedState {
    var cameraPoint: Point = Point(0.0, 0.0)
    /**
     * The zero point with a count of 0 means no cluster is selected. MapView shows no marker on
     * restore when either coordinate is zero.
     */
    var selectedCluster: Pair<Point, Int> = Point(0.0, 0.0) to 0
    var currentLocation = Point(0.0, 0.0)
    var isZoomedBehaviourEnabled = false
    var cameraZoom = 0f
    var data: MapData? = null

    constructor(superState: Parcelable?) : super(superState)
    /**
     * Fields are read in exactly the order writeToParcel writes them. Reordering one side without
     * the other puts values into the wrong fields.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        isZoomedBehaviourEnabled = parcel.readInt() == 1
        cameraZoom = parcel.readFloat()
        cameraPoint = Point(parcel.readDouble(), parcel.readDouble())
        currentLocation = Point(parcel.readDouble(), parcel.readDouble())
        // The Pair is stored as latitude, longitude and then count, and rebuilt from those three
        // values.
        selectedCluster = Point(parcel.readDouble(), parcel.readDouble()) to parcel.readInt()
        data = parcel.readParcelable(MapData::class.java.classLoader)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // The boolean is written as 1 or 0 and read back as true only when the value equals 1.
        out.writeInt(if (isZoomedBehaviourEnabled) 1 else 0)
        out.writeFloat(cameraZoom)
        out.writeDouble(cameraPoint.latitude)
        out.writeDouble(cameraPoint.longitude)
        out.writeDouble(currentLocation.latitude)
        out.writeDouble(currentLocation.longitude)
        out.writeDouble(selectedCluster.first.latitude)
        out.writeDouble(selectedCluster.first.longitude)
        out.writeInt(selectedCluster.second)
        out.writeParcelable(data, flags)
    }

    /**
     * The companion is named CREATOR so Android's Parcelable machinery finds it as the static
     * CREATOR field when it rebuilds the saved state.
     */
    companion object CREATOR : Parcelable.Creator<StateMapHelper> {
        override fun createFromParcel(parcel: Parcel): StateMapHelper {
            return StateMapHelper(parcel)
        }

        override fun newArray(size: Int): Array<StateMapHelper?> {
            return arrayOfNulls(size)
        }
    }
}
