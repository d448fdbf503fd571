/*
 * Holds optional chief settings, set only when the JSON has "main".
 */
package ads.pullconfig

data class InterstitialAdsConfig(
  var chief: ChiefConfig? = null
) {

  override fun toString(): String {
    return "InterstitialAdsConfig(Chief=$chief)"
  }
}
