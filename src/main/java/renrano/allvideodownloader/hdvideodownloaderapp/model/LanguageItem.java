/*
 * Plain holder for one language choice; the constructor takes the name first, then the code, then
 * the flag, unlike the field order.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

public class LanguageItem {

    public String langCode;
    public String langName;
    public Integer langFlag;

    public LanguageItem(String langName, String langCode, Integer langFlag) {
        this.langName = langName;
        this.langCode = langCode;
        this.langFlag = langFlag;
    }
}
