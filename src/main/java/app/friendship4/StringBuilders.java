/*
 * Appends the number and then the character to the given builder and returns everything it now
 * holds.
 */
package app.friendship4;

public final class StringBuilders {
   public static String appendToString(StringBuilder sb, Integer num, char c) {
      sb.append(num);
      sb.append(c);
      return sb.toString();
   }
}
