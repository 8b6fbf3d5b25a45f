// Stand-in for the OneSignal language provider (not served here).
package language;

public interface LanguageProvider {

    String getLanguage();
}
