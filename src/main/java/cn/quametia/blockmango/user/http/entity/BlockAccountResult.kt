/*
 * A parcelable holder for two nullable strings, reason and blockTime, that can be sent between
 * Android components. The parcel constructor and writeToParcel must handle the fields in the same
 * order, and CREATOR rebuilds instances through the parcel constructor.
 */
package cn.quametia.blockmango.user.http.entity

import android.os.Parcel
import android.os.Parcelable

open class BlockAccountResult() : Parcelable {
    var reason: String? = null
    var blockTime: String? = null

    /**
     * Reads back in writeToParcel's order, reason then blockTime; reordering either side swaps the
     * values.
     */
    protected constructor(`in`: Parcel) : this() {
        reason = `in`.readString()
        blockTime = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reason)
        dest.writeString(blockTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockAccountResult> {
        override fun createFromParcel(parcel: Parcel): BlockAccountResult {
            return BlockAccountResult(parcel)
        }

        override fun newArray(size: Int): Array<BlockAccountResult?> {
            return arrayOfNulls(size)
        }
    }

}
