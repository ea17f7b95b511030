/*
 * Rebuilds a RangeDateValidator from a Parcel: the first Date read becomes the start and the
 * second the end, matching the order writeToParcel used.
 */
package app.datepicker

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class RangeDateValidatorCreator : Parcelable.Creator<RangeDateValidator> {
    override fun createFromParcel(parcel: Parcel): RangeDateValidator {
        return RangeDateValidator(
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date
        )
    }

    override fun newArray(size: Int): Array<RangeDateValidator?> {
        return arrayOfNulls(size)
    }
}
