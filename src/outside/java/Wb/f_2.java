/*
 * Holds one shared f7.e_2 built from three nulls, plus a settable slot of the same type.
 */
package Wb;

public abstract class f_2 {
    public static final f7.e_2 a = new f7.e_2((Object) null, (Object) null, (Object) null);
    public static f7.e_2 b;
}
