/*
 * Declares an empty LifecycleObserver class with no members or lifecycle callbacks.
 */
package com.ralbenex.toponads

import androidx.lifecycle.LifecycleObserver

class TopOnBannerManager : LifecycleObserver {


}
