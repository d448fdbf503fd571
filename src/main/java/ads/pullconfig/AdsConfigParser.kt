/*
 * Builds a PullAdsTypeConfig from a JSON string whose "data" object holds ad switches, frequency
 * numbers and an optional interstitial block. It returns null only when the text is not valid
 * JSON, "data" is missing, or "data" is not an object. Each field is read through a getXOrDefault
 * helper that receives the field's current value. A missing or badly typed key therefore keeps
 * whatever PullAdsTypeConfig starts with. Errors on single keys are logged and swallowed, so one
 * bad value does not discard the rest.
 */
package ads.pullconfig

import com.belroro.ads.AdsUtils
import org.json.JSONObject

object AdsConfigParser {

  /**
   * A config is returned whenever "data" is an object, even an empty one: {"data":{}} yields a
   * PullAdsTypeConfig with only its initial values, while {"other":1} or malformed text yields
   * null.
   */
  fun parse(json: String): PullAdsTypeConfig? {
    try {
      AdsUtils.logAds("开始解析json: $json")
      val root = JSONObject(json)
      if (root.has("data")) {
        // getJSONObject throws when "data" is present but not an object, such as a string or
        // array; the outer catch logs it and the method returns null.
        val adsConfig = root.getJSONObject("data")
        val pullAdsTypeConfig = PullAdsTypeConfig()
        AdsUtils.logAds("PullRemoteJson:解析数据json $adsConfig")

        // Inside apply, each bare field name passed as the last argument is the config's current
        // value, which becomes the fallback when the key cannot be read.
        pullAdsTypeConfig.apply {
          channelNo = getIntOrDefault(adsConfig, "channelNo", channelNo)
          channelName = getStringOrDefault(adsConfig, "channelName", channelName)
          adsType = getStringOrDefault(adsConfig, "adsType", adsType)
          // 全局开关
          showAds = getBooleanOrDefault(adsConfig, "showAds", showAds)
          showOs = getBooleanOrDefault(adsConfig, "showOs", showOs)
          // 广告开关-横幅
          showBanner = getBooleanOrDefault(adsConfig, "showBanner", showBanner)
          // 广告开关-插屏
          showInterstitial = getBooleanOrDefault(adsConfig, "showInterstitial", showInterstitial)
          // 广告开关-激励
          showReward = getBooleanOrDefault(adsConfig, "showReward", showReward)
          // 广告开关-信息流
          showInfoFlow = getBooleanOrDefault(adsConfig, "showInfoFlow", showInfoFlow)
          // 广告开关-全屏
          showAllScreen = getBooleanOrDefault(adsConfig, "showAllScreen", showAllScreen)
          // 广告开关-内容页
          showContent = getBooleanOrDefault(adsConfig, "showContent", showContent)

          /** ****************                    频控节点参数                   ******************** */
          // 个人广告开关
          personalAdsOpen = getBooleanOrDefault(adsConfig, "personalAdsOpen", personalAdsOpen)
          // 摇一摇广告开关
          shakeAdsOpen = getBooleanOrDefault(adsConfig, "shakeAdsOpen", shakeAdsOpen)
          // 所有广告开始业务节点
          advOpenStartNum = getIntOrDefault(adsConfig, "advOpenStartNum", advOpenStartNum)
          advOpenIntervalNum = getIntOrDefault(adsConfig, "advOpenIntervalNum", advOpenIntervalNum)
          // 开屏广告
          osOpenStartNum = getIntOrDefault(adsConfig, "osOpenStartNum", osOpenStartNum)
          osOpenIntervalNum = getIntOrDefault(adsConfig, "osOpenIntervalNum", osOpenIntervalNum)
          // banner展示广告
          bannerOpenStartNum = getIntOrDefault(adsConfig, "bannerOpenStartNum", bannerOpenStartNum)
          bannerOpenIntervalNum =
            getIntOrDefault(adsConfig, "bannerOpenIntervalNum", bannerOpenIntervalNum)
          // 插屏广告
          interstitialOpenStartNum =
            getIntOrDefault(adsConfig, "interstitialOpenStartNum", interstitialOpenStartNum)
          interstitialOpenIntervalNum =
            getIntOrDefault(adsConfig, "interstitialOpenIntervalNum", interstitialOpenIntervalNum)
          // 激励广告
          rewardOpenStartNum = getIntOrDefault(adsConfig, "rewardOpenStartNum", rewardOpenStartNum)
          rewardOpenIntervalNum =
            getIntOrDefault(adsConfig, "rewardOpenIntervalNum", rewardOpenIntervalNum)
          // 信息流广告
          infoFlowOpenStartNum =
            getIntOrDefault(adsConfig, "infoFlowOpenStartNum", infoFlowOpenStartNum)
          infoFlowOpenIntervalNum =
            getIntOrDefault(adsConfig, "infoFlowOpenIntervalNum", infoFlowOpenIntervalNum)
          // 全屏广告
          allScreenOpenStartNum =
            getIntOrDefault(adsConfig, "allScreenOpenStartNum", allScreenOpenStartNum)
          allScreenOpenIntervalNum =
            getIntOrDefault(adsConfig, "allScreenOpenIntervalNum", allScreenOpenIntervalNum)
          // 内容页广告
          contentOpenStartNum =
            getIntOrDefault(adsConfig, "contentOpenStartNum", contentOpenStartNum)
          contentOpenIntervalNum =
            getIntOrDefault(adsConfig, "contentOpenIntervalNum", contentOpenIntervalNum)
          // The interstitial block is optional; without it the related fields keep their initial
          // values and only a log line is written.
          if (adsConfig.has("interstitialAdsConfig")) {
            try {
              val interstitialAdsConfig = adsConfig.getJSONObject("interstitialAdsConfig")
              // The raw block text is stored before "main" is checked, so it is kept even when
              // "main" is absent or malformed.
              interstitialAdsConfigJsonStr = interstitialAdsConfig.toString()
              if (interstitialAdsConfig.has("main")) {
                // The wrapper and chief are attached before "main" is read, so if "main" is not an
                // object the config still holds a chief with defaults 5 and 100.
                this.interstitialAdsConfig = InterstitialAdsConfig()
                val chief = ChiefConfig()
                this.interstitialAdsConfig?.chief = chief
                val main = interstitialAdsConfig.getJSONObject("main")
                chief.apply {
                  // Each chief field has its own try, so a failed loadProgram read does not skip
                  // notLoadAfterSeveralTimesClose, and a failed read keeps the ChiefConfig
                  // default.
                  try {
                    loadProgram = main.getInt("loadProgram")
                  } catch (e: Exception) {
                    e.printStackTrace()
                    AdsUtils.logAds("json 解析 loadProgram 出错：${e.message}")
                  }
                  try {
                    notLoadAfterSeveralTimesClose =
                      main.getInt("notLoadAfterSeveralTimesClose")
                  } catch (e: Exception) {
                    e.printStackTrace()
                    AdsUtils.logAds("json 解析 notLoadAfterSeveralTimesClose 出错：${e.message}")
                  }
                }
              }
            } catch (e: Exception) {
              // Catches failures of getJSONObject on the block or on "main", leaving the other
              // parsed fields intact.
              e.printStackTrace()
              AdsUtils.logAds("json 解析 interstitialAdsConfig 出错：${e.message}")
            }
          } else {
            AdsUtils.logAds("json 解析未找到 interstitialAdsConfig 节点")
          }
        }
        return pullAdsTypeConfig
      } else {
        AdsUtils.logAds("json 解析未找到 adsConfig 节点")
      }
    } catch (e: Exception) {
      e.printStackTrace()
      AdsUtils.logAds("json 解析出错：${e.message}")
    }
    return null

  }

  // 获取布尔值 key 的值
  private fun getBooleanOrDefault(
    jsonObject: JSONObject,
    key: String,
    defaultValue: Boolean
  ): Boolean {
    // Unlike getIntOrDefault, a missing key returns the default without writing a log line.
    var value = defaultValue
    if (jsonObject.has(key)) {
      try {
        value = jsonObject.getBoolean(key)
      } catch (e: Exception) {
        e.printStackTrace()
        AdsUtils.logAds("json 解析 $key 出错：${e.message}")
      }
    }
    return value
  }

  // 获取 int 值 key 的值
  private fun getIntOrDefault(jsonObject: JSONObject, key: String, defaultValue: Int): Int {
    var value = defaultValue
    if (jsonObject.has(key)) {
      try {
        value = jsonObject.getInt(key)
      } catch (e: Exception) {
        e.printStackTrace()
        AdsUtils.logAds("json 解析 $key 出错：${e.message}")
      }
    } else {
      // Only the int helper logs absent keys, so each missing number adds one log line per parse.
      AdsUtils.logAds("json 解析未找到 $key 节点")
    }
    return value
  }

  // 获取 String 值 key 的值
  private fun getStringOrDefault(
    jsonObject: JSONObject,
    key: String,
    defaultValue: String
  ): String {
    var value = defaultValue
    if (jsonObject.has(key)) {
      try {
        value = jsonObject.getString(key)
      } catch (e: Exception) {
        e.printStackTrace()
        AdsUtils.logAds("json 解析 $key 出错：${e.message}")
      }
    }
    return value
  }
}
