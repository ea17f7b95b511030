/*
 * Formats an int as a plain digit string with no grouping. One NumberFormat is cached per
 * minimum-digit setting and default locale, in a weak map shared by all callers.
 */
package X;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.WeakHashMap;

public abstract class F_2 {
    public static final WeakHashMap a = new WeakHashMap<>();

    public static String a(int value, int defaults) {
        int minDigits = 1;
        // If bit 0 of defaults is clear, the value is zero-padded to two digits, so 5 gives "05".
        // If it is set, 5 stays "5".
        if ((defaults & 1) == 0) {
            minDigits = 2;
        }
        // The key carries the locale tag, so changing the default locale builds and caches a
        // separate formatter.
        String str = minDigits + ".40.false." + Locale.getDefault().toLanguageTag();
        WeakHashMap weakHashMap = F_2.a;
        Object obj = weakHashMap.get(str);
        if (obj == null) {
            NumberFormat integerInstance = NumberFormat.getIntegerInstance();
            integerInstance.setGroupingUsed(false);
            integerInstance.setMinimumIntegerDigits(minDigits);
            integerInstance.setMaximumIntegerDigits(40);
            weakHashMap.put(str, integerInstance);
            obj = integerInstance;
        }
        return ((NumberFormat) obj).format(Integer.valueOf(value));
    }
}
