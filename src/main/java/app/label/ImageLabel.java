/*
 * Holds one image label: a text, an entity id and a confidence clamped into the range 0 to 1.
 * Equality and hashing use all three fields, and confidence is compared with Float.compare.
 */
package app.label;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.firebase_ml.zzms;

/** Represents the image label results. */
public class ImageLabel {

  public final String entityId;
  public final String text;
  public final float confidence;

  @VisibleForTesting
  public ImageLabel(String text, float confidence, String entityId) {
    this.text = zzms.zzbb(text);
    this.entityId = entityId;
    // Float.compare orders -0.0f below 0 and NaN above every value, so -0.0f becomes 0f, NaN
    // becomes 1f, and 1.7 becomes 1f.
    if (Float.compare(confidence, 0) < 0) confidence = 0f;
    else if (Float.compare(confidence, 1) > 0) confidence = 1f;
    this.confidence = confidence;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ImageLabel)) {
      return false;
    }
    ImageLabel imageLabel = (ImageLabel) obj;
    return Objects.equal(entityId, imageLabel.entityId)
        && Objects.equal(text, imageLabel.text)
        && Float.compare(confidence, imageLabel.confidence) == 0;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(entityId, text, confidence);
  }
}
