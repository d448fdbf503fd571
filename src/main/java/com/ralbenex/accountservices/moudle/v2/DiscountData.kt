package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DiscountData(
    var price: Double? = null,// 价格
    var supDesc: String? = null,// 描述 String
    var buttonDesc: String? = null,// 按钮描述 String
    var discountName: String? = null,//折扣名称 String
    var discountType: Int? = null,//折扣类型 Integer
    var discountSampleType: Int? = null,//尝鲜简单类型 Integer
    var discountSamplePeriod: Int? = null,//尝鲜简单周期 Integer
    var discountDesc: String? = null,// 描述 String
    var discountStartTime: String? = null,// 开始时间 String
    var discountEndTime: String? = null,// 结束时间 String
    ) : Parcelable
