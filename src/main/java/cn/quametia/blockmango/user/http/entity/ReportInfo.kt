/*
 * Carries the block details between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor move the four fields in one fixed order, and CREATOR rebuilds instances from
 * that stream.
 */
package cn.quametia.blockmango.user.http.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Block details the server sends with HTTP 403: until when, status (1 = blocked), reason, user.
 */
class ReportInfo() : Parcelable {
    var stopToTime: String? = null
    var status: Int = 0
    var stopReason: String? = null
    var userId: Long = 0

    /**
     * Reads in exactly the order writeToParcel writes (string, int, string, long); changing one
     * side without the other shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        stopToTime = parcel.readString()
        status = parcel.readInt()
        stopReason = parcel.readString()
        userId = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stopToTime)
        parcel.writeInt(status)
        parcel.writeString(stopReason)
        parcel.writeLong(userId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReportInfo> {
        override fun createFromParcel(parcel: Parcel): ReportInfo = ReportInfo(parcel)
        override fun newArray(size: Int): Array<ReportInfo?> = arrayOfNulls(size)
    }
}
