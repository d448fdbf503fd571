/*
 * Holds one channel's ad settings: a master showAds switch, then for each ad format a show flag
 * with its own start number and interval number, plus float, personal and shake flags.
 * Interstitial settings can sit both as an InterstitialAdsConfig object and as a JSON string, and
 * nothing here keeps the two in step.
 */
package ads.pullconfig

/**
 * Every parameter has a default, so PullAdsTypeConfig() is valid. In it all formats are off except
 * showFloat, channelNo is 8, start numbers are 1, interval numbers are 0, and interstitial fields
 * are null. Fields are var, so all holders of one instance share changes.
 */
data class  PullAdsTypeConfig( var channelNo:Int=8,
                               var channelName:String="" ,
                               var adsType:String="" ,
                               var showAds:Boolean=false,
                               var advOpenStartNum:Int=1,
                               var advOpenIntervalNum:Int=0,
                               var showOs:Boolean=false,
                               var osOpenStartNum:Int=1,
                               var osOpenIntervalNum:Int=0,
                               var showBanner:Boolean=false,
                               var bannerOpenStartNum:Int=1,
                               var bannerOpenIntervalNum:Int=0,
                               var showInterstitial:Boolean=false,
                               var interstitialOpenStartNum:Int=1,
                               var interstitialOpenIntervalNum:Int=0,
                               var showReward:Boolean=false,
                               var rewardOpenStartNum:Int=1,
                               var rewardOpenIntervalNum:Int=0,
                               var showInfoFlow:Boolean=false,
                               var infoFlowOpenStartNum:Int=1,
                               var infoFlowOpenIntervalNum:Int=0,
                               var showAllScreen:Boolean=false,
                               var allScreenOpenStartNum:Int=1,
                               var allScreenOpenIntervalNum:Int=0,
                               var showContent:Boolean=false,
                               var contentOpenStartNum:Int=1,
                               var contentOpenIntervalNum:Int=0,
                               var showFloat:Boolean=true,
                               var interstitialAdsConfig: InterstitialAdsConfig?=null,
                               var interstitialAdsConfigJsonStr: String?=null,
                               var personalAdsOpen:Boolean=false,
                               var shakeAdsOpen:Boolean=false
)
