/*
 * Two interstitial integers; the parser keeps defaults 5 and 100 when reads fail.
 */
package ads.pullconfig

data class ChiefConfig(
  var notLoadAfterSeveralTimesClose: Int = 5,
  var loadProgram: Int = 100
) {

  override fun toString(): String {
    return "Chief(notLoadAfterSeveralTimesClose=$notLoadAfterSeveralTimesClose, loadProgram=$loadProgram)"
  }
}
