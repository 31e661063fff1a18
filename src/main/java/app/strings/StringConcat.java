/*
 * Returns prefix, topic and the delimiter character joined with no separators.
 */
package app.strings;

public final class StringConcat {
  public static String concat(String prefix, String topic, char delimiter) {
    return prefix + topic + delimiter;
  }
}
