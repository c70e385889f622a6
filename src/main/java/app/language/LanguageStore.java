/*
 * Reads and replaces a language value held as one string.
 */
package app.language;

public interface LanguageStore {
    String getLanguage();
    void setLanguage(String language);
}
