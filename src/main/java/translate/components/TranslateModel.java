/*
 * Describes the downloadable translation model for one target language, always paired with
 * English. getModelId normalizes the target code, pairs it with "en" through
 * LanguagePairKeys.pairKey, and prefixes the result with a fixed name.
 */
package translate.components;

import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.BaseModel;

import support.ConstructorTag;
import translation.LanguagePairKeys;
import vision.registry.DownloadableModel;

public class TranslateModel extends DownloadableModel {

  /**
   * Language code for target language being used.
   */
  public final String targetLanguage;

  public TranslateModel(
      String targetLanguage,
      ConstructorTag parcelClassLoaderBuilder) {
    super(null, BaseModel.TRANSLATE, ModelType.TRANSLATE);
    this.targetLanguage = targetLanguage;
  }

  public static String toModelName(String languageKey) {
    // String.valueOf turns a null key into "null", so toModelName(null) returns
    // "COM.GOOGLE.BASE_TRANSLATE:null" instead of throwing.
    return "COM.GOOGLE.BASE_TRANSLATE:".concat(String.valueOf(languageKey));
  }

  /**
   * A target of "he" is normalized to "iw" first, so models for "he" and "iw" share one key and
   * one id.
   */
  @Override
  public String getLanguageKey() {
    // The key pairs English with the normalized target language.
    return LanguagePairKeys.pairKey("en", LanguageCodes.normalizeLanguageCode(this.targetLanguage));
  }

  @Override
  public String getModelId() {
    return toModelName(getLanguageKey());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TranslateModel)) return false;
    // Base-class state must match as well, so models with the same target but different base
    // fields are not equal.
    if (!super.equals(o)) return false;
    TranslateModel that = (TranslateModel) o;
    return targetLanguage == that.targetLanguage;
  }

  @Override
  public int hashCode() {
    // Mixes the base hash with the target code's hash; a null targetLanguage throws
    // NullPointerException here.
    return 31 * super.hashCode() + targetLanguage.hashCode();
  }
}
