/*
 * Carries nine nullable numbers and one nullable string through an Android Parcel so they can pass
 * between components. writeToParcel emits the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so both sides must change together.
 */
package com.quametia.blockmango.report_bridge.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to null, so ExchangeReportInfo() writes nine 0 flags and a null string.
 */
data class ExchangeReportInfo(
    val currency_change_type: Int? = null,
    val currency_change_num: Long? = null,
    val currency_change_type2: Int? = null,
    val currency_change_num2: Long? = null,
    val currency_balance_type: Int? = null,
    val currency_balance_num: Long? = null,
    val currency_balance_type2: Int? = null,
    val currency_balance_num2: Long? = null,
    val item_change_item_num: Long? = null,
    val item_change_item_id2: String? = null
) : Parcelable {

    // Each nullable number is preceded by a presence flag: 0 = null, 1 = value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The elvis branch runs only when the field is null, because the ?.apply block returns the
        // non-null value. For example, 5 writes the ints 1 and 5, while null writes just 0.
        currency_change_type?.apply { parcel.writeInt(1); parcel.writeInt(this) } ?: apply { parcel.writeInt(0) }
        currency_change_num?.apply { parcel.writeInt(1); parcel.writeLong(this) } ?: apply { parcel.writeInt(0) }
        currency_change_type2?.apply { parcel.writeInt(1); parcel.writeInt(this) } ?: apply { parcel.writeInt(0) }
        currency_change_num2?.apply { parcel.writeInt(1); parcel.writeLong(this) } ?: apply { parcel.writeInt(0) }
        currency_balance_type?.apply { parcel.writeInt(1); parcel.writeInt(this) } ?: apply { parcel.writeInt(0) }
        currency_balance_num?.apply { parcel.writeInt(1); parcel.writeLong(this) } ?: apply { parcel.writeInt(0) }
        currency_balance_type2?.apply { parcel.writeInt(1); parcel.writeInt(this) } ?: apply { parcel.writeInt(0) }
        currency_balance_num2?.apply { parcel.writeInt(1); parcel.writeLong(this) } ?: apply { parcel.writeInt(0) }
        item_change_item_num?.apply { parcel.writeInt(1); parcel.writeLong(this) } ?: apply { parcel.writeInt(0) }
        // No flag is written here: Parcel.writeString stores null itself, and readString returns
        // it.
        parcel.writeString(item_change_item_id2)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android's Parcelable mechanism looks up that name.
     */
    companion object CREATOR : Parcelable.Creator<ExchangeReportInfo> {
        override fun createFromParcel(parcel: Parcel): ExchangeReportInfo {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value. A 0 flag moves straight on to the next field's flag.
            return ExchangeReportInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExchangeReportInfo?> {
            return arrayOfNulls(size)
        }
    }
}
