/*
 * Wraps a language tag as a parcelable, serializable value and derives display names from it
 * through java.util.Locale. name gives the language in the device's default locale. nameBase gives
 * it in its own language, or gives the country name in that language when the tag has a region.
 * The companion's languages list is built once, on first access, and fixes the order of the
 * offered tags.
 */
package com.pridatra.flash.domain.model

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Language(
  val code: String
) : Parcelable {

  /**
   * The name is worked out on every read, so it follows the current default locale. On an English
   * device, "fr" gives "French".
   */
  val name: String
    get() = Locale.forLanguageTag(code).displayLanguage

  val nameBase: String
    get() = with(Locale.forLanguageTag(code)) {
      // Passing the locale itself yields its own-language name. For "pt-BR" this first gives
      // "português", and the country step below then swaps in "Brasil".
      var name = this.getDisplayLanguage(this)
      // Only tags with a hyphenated subtag try the country name. If Locale knows no country for
      // the tag, the language name is kept.
      if (code.contains("-")) {
        val countryName = this.getDisplayCountry(this)
        if (countryName.isNotEmpty()) name = countryName
      }
      name
    }

  companion object {
    /**
     * The list is built once on first access. The lazy delegate's default mode synchronizes that
     * first build across threads.
     */
    val languages by lazy {
      ArrayList<Language>().apply {
        addAll(
          arrayOf(
            Language("en-IN"),
            Language("en-AU"),
            Language("en-CA"),
            Language("en-GB"),
            Language("en-US"),
            Language("en"),
            Language("fr-CA"),
            Language("fr"),
            Language("in"),
            Language("pt-BR"),
            Language("pt"),
            Language("es-MX"),
            Language("es-NI"),
            Language("es-PA"),
            Language("es"),
            Language("hi"),
            Language("it"),
            Language("ms"),
            Language("ja"),
            Language("ko"),
            Language("de"),
            Language("ar"),
            Language("fa"),
            Language("ru"),
            Language("zh"),
            Language("tr"),
            Language("cs"),
            Language("nl"),
            Language("vi"),
            Language("hu"),
            Language("ro"),
            Language("pl"),
            Language("bg"),
            Language("el"),
            Language("sk"),
            Language("da"),
            Language("iw"),
            Language("hr"),
            Language("sl"),
            Language("sv"),
            Language("ca"),
            Language("uk"),
            Language("th"),
            Language("no"),
            Language("fi"),
            Language("ms-BN"),
            Language("ms-MY"),
            Language("ms-SG"),
            Language("ms-ID"),
            Language("ur-IN"),
            Language("ur-PK"),
            Language("bn"),
            Language("km"),
            Language("my"),
            Language("az"),
            Language("uz"),
            Language("gu"),
            Language("ta"),
            Language("te"),
            Language("mr"),
            Language("kn"),
            Language("or"),
            Language("ml")
          )
        )
      }
    }
  }
}
