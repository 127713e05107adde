/*
 * A parcelable holder for three nullable strings: pendant, bubble and nameplate. Writing and
 * reading both follow that same order, so the parcel carries three strings in sequence. CREATOR
 * uses the parcel constructor to rebuild each item.
 */
package cn.quametia.blockmango.user.http.entity

import android.os.Parcel
import android.os.Parcelable

class PersonalityItems() : Parcelable {
    var pendant: String? = null
    var bubble: String? = null
    var nameplate: String? = null

    /**
     * Must read in the exact order writeToParcel writes, or the values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        pendant = parcel.readString()
        bubble = parcel.readString()
        nameplate = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pendant)
        dest.writeString(bubble)
        dest.writeString(nameplate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PersonalityItems> {
        override fun createFromParcel(parcel: Parcel): PersonalityItems {
            return PersonalityItems(parcel)
        }

        override fun newArray(size: Int): Array<PersonalityItems?> {
            return arrayOfNulls(size)
        }
    }

}
