package adsupport

import com.kwad.sdk.api.KsCustomController

/**
 * Kuaishou privacy controller handed to TopOn's Kuaishou adapter; it keeps the SDK's defaults.
 */
class KsCustomControllerImpl : KsCustomController()
