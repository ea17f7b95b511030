/*
 * When invoked, opens a Material date picker dialog whose window is derived from startDate and
 * endDate. It first normalises the bounds with Calendar and fills a constraints builder and a
 * RangeDateValidator with them. Next it picks the month to open on and packs everything into the
 * picker's argument Bundle. It then adds the picker in a transaction built from the activity.
 * Last, it attaches a positive-button listener whose wrapper chain holds onSelected.
 */
package app.datepicker

import android.os.Bundle
import com.google.android.material.datepicker.B_2
import com.google.android.material.datepicker.a_2
import com.google.android.material.datepicker.e_2
import com.google.android.material.datepicker.p_2
import com.google.android.material.datepicker.r_2
import com.google.android.material.datepicker.y_2
import app.ui.actions.ScreenActionHandler
import app.ui.compose.NavigationHandler
import j.f_2
import java.util.Calendar
import java.util.Date

class DatePickerLauncher(
    @JvmField val activity: f_2,
    @JvmField val startDate: Date,
    @JvmField val endDate: Date,
    @JvmField val selectedDate: Date,
    @JvmField val onSelected: (Date) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val listener = onSelected
        val adapter = NavigationHandler(listener, 4)
        val calendar = Calendar.getInstance()
        calendar.setTime(endDate)

        // 終了日の前日 23:59 を選択可能範囲の始まりにする。
        val endOfDay = calendar.apply {
            // add rolls back across month and year ends. Only the hour and minute are set, so
            // seconds and milliseconds stay as in endDate: 1 Mar 08:10:30 becomes 28 or 29 Feb
            // 23:59:30. apply returns the same object, so calendar and endOfDay are one instance.
            add(Calendar.DAY_OF_YEAR, -1);
            set(Calendar.HOUR_OF_DAY, 23);
            set(Calendar.MINUTE, 59);
        }
        val normalizedStart = Calendar.getInstance()
            .apply {
                // startDate keeps its own day but moves to 23:59, again keeping its seconds: 5 Mar
                // 09:00:12 becomes 5 Mar 23:59:12.
                time = startDate;
                set(Calendar.HOUR_OF_DAY, 23);
                set(Calendar.MINUTE, 59);
            }
        val calendarForSelectedDate = Calendar.getInstance()
            .apply {
                time = selectedDate
            }
        val selector = y_2()
        val constraintsBuilder = a_2()
        constraintsBuilder.a = a_2.f
        constraintsBuilder.b = a_2.g
        constraintsBuilder.e = e_2(Long.MIN_VALUE)
        constraintsBuilder.a = endOfDay.timeInMillis
        constraintsBuilder.b = normalizedStart.timeInMillis
        constraintsBuilder.c = calendarForSelectedDate.timeInMillis
        // The validator gets endOfDay as its lower bound and normalizedStart as its upper bound,
        // the same two instants given to the builder. Its strict comparisons exclude both exact
        // instants.
        constraintsBuilder.e = RangeDateValidator(endOfDay.time, normalizedStart.time)
        val constraints = constraintsBuilder.a()

        // 開く月が未指定なら、範囲内にある選択中の月か今日の月、どちらも無ければ範囲の開始月にする。
        if (constraints.d == null) {
            val isValueEmpty = selector.a().isEmpty()
            val firstMonth = constraints.a
            val lastMonth = constraints.b
            var openAt = firstMonth
            if (isValueEmpty) {
                val todayCalendar = B_2.f()
                val today = r_2(todayCalendar)
                // Today is used only if it compares at or after firstMonth and at or before
                // lastMonth, both ends included; otherwise openAt stays at firstMonth.
                if (today.a(firstMonth) >= 0 && today.a(lastMonth) <= 0) {
                    openAt = today
                }
            } else {
                // Only the first element of the selection decides the month.
                val value = selector.a().iterator().next() as Long
                val month = r_2.c(value)
                val isBefore = month.a(firstMonth) < 0
                val isAfter = month.a(lastMonth) > 0
                // A selection outside the window is ignored for this choice; today is tried
                // instead, and if today is also outside, firstMonth is kept.
                if (isBefore || isAfter) {
                    val todayCalendar = B_2.f()
                    val today = r_2(todayCalendar)
                    if (today.a(firstMonth) >= 0 && today.a(lastMonth) <= 0) {
                        openAt = today
                    }
                } else {
                    openAt = month
                }
            }
            // The month is written only when none was set, so an existing value is never
            // overwritten.
            constraints.d = openAt
        }

        val picker = p_2<Any?>()
        val bundle = Bundle()
        // Every key is written explicitly: zero or null leaves the button texts, their
        // descriptions and the day decorator unset, while the title and theme come from fixed
        // resource ids.
        bundle.putInt("OVERRIDE_THEME_RES_ID", 2131951918);
        bundle.putParcelable("DATE_SELECTOR_KEY", selector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
        bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
        bundle.putInt("TITLE_TEXT_RES_ID_KEY", 2131886487);
        bundle.putCharSequence("TITLE_TEXT_KEY", null);
        bundle.putInt("INPUT_MODE_KEY", 0);
        bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
        bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
        bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
        bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
        bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
        bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
        picker.N(bundle)

        // ピッカーをダイアログとして表示する。
        val fragmentManager = activity.o()
        // The picker's own toString serves as the fragment tag.
        val tag = picker.toString()
        picker.u0 = false
        picker.v0 = true;
        val transaction = j2.a_2(fragmentManager);
        transaction.o = true;
        transaction.f(0, picker, tag, 1);
        transaction.e(false, true);

        val wrapper = ScreenActionHandler(adapter, 21)
        // onSelected is reached only through this wrapped chain; it is never called directly in
        // this method.
        picker.x0.add(PositiveButtonClickListener(wrapper))
    }
}
