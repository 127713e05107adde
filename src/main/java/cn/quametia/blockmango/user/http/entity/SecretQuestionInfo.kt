/*
 * A parcelable secret question: an answer string, an integer id that defaults to 0, and the
 * question text. It is also the request body of authUserQuestion. The parcel layout is string,
 * int, string, and both the constructor and writeToParcel must keep that order.
 */
package cn.quametia.blockmango.user.http.entity

import android.os.Parcel
import android.os.Parcelable

class SecretQuestionInfo() : Parcelable {
    var answer: String? = null
    var id = 0
    var question: String? = null

    /**
     * The readInt must sit between the two readString calls to match writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        answer = parcel.readString()
        id = parcel.readInt()
        question = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(answer)
        dest.writeInt(id)
        dest.writeString(question)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nulls print as the word null, so answer "a", id 3 and a null question give
     * SecretQuestionInfo{answer='a', id=3, question='null'}.
     */
    override fun toString(): String {
        return "SecretQuestionInfo{" +
                "answer='" + answer + '\'' +
                ", id=" + id +
                ", question='" + question + '\'' +
                '}'
    }

    companion object CREATOR : Parcelable.Creator<SecretQuestionInfo> {
        override fun createFromParcel(parcel: Parcel): SecretQuestionInfo {
            return SecretQuestionInfo(parcel)
        }

        override fun newArray(size: Int): Array<SecretQuestionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
