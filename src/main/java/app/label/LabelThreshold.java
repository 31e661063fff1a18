/*
 * Holds a single mutable float threshold, with no range check.
 */
package app.label;

public class LabelThreshold {
  public float threshold;
}
