/*
 * Builds str followed by i2, using i only as the builder's starting capacity.
 */
package app.text;

public final class StringConcat {
    public static String concat(int i, String str, int i2) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(i2);
        return sb.toString();
    }
}
