/*
 * Reports the "privacy" flag from default MMKV, or false if it was never written.
 */
package com.ralbenex.base.core

import com.tencent.mmkv.MMKV

/**
 *基类 工具类
 * 关于隐私的本地数据
 */
abstract class PrivacyState {
    companion object {
        fun isPrivacyAccepted() = MMKV.defaultMMKV().decodeBool("privacy", false)
    }
}
