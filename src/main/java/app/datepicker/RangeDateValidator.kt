/*
 * Lets a Material date picker accept only times strictly between two Date bounds. Both bounds are
 * written into a Parcel, and the companion CREATOR rebuilds the validator from it.
 */
package app.datepicker

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints.DateValidator
import java.util.Date

// 開始日時と終了日時の間の日付だけを有効にする DateValidator。
class RangeDateValidator(
    @JvmField val startDate: Date,
    @JvmField val endDate: Date,
) : DateValidator {
    override fun isValid(timeInMillis: Long): Boolean {
        // 両端の日時そのものは無効日にする。
        return timeInMillis > startDate.time && timeInMillis < endDate.time
    }

    override fun describeContents(): Int = 0

    /**
     * Writes start before end. RangeDateValidatorCreator reads them back in this same order, so
     * changing one side alone would swap the bounds.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RangeDateValidator> = RangeDateValidatorCreator()
    }
}
