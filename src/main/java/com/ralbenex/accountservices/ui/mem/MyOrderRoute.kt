/*
 * Loads the user's order records once when the screen enters composition, then lists them.
 * produceState starts at null, which draws a spinner, and then sets the list. A failed fetch and a
 * reply without data both become an empty list, so an error looks the same as having no orders.
 * Each row shows the product id, the order number and the amount.
 */
package com.ralbenex.accountservices.ui.mem

import accountservice.AccountRepository
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.v2.RecordData
import com.ralbenex.accountservices.ui.R

/**
 * 我的订单：向服务器查询订单记录并逐条列出；查询失败或没有记录时显示空提示。
 */
@Composable
fun MyOrderRoute() {
    // null while the records are loading
    val orders by produceState<List<RecordData>?>(initialValue = null) {
        // With no keys, produceState runs the query once per entry into composition; the debug
        // flag from AccountConfig is passed to fetchRecords, and getOrNull turns a failure into
        // null.
        value = AccountRepository.fetchRecords(AccountConfig.getInstance().isDebug())
            .getOrNull()?.data.orEmpty()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        Text(
            text = stringResource(R.string.bgas_my_order),
            modifier = Modifier.padding(16.dp),
            fontSize = 17.sp,
            color = Color(0xFF333333),
        )
        // A delegated property cannot be smart-cast, so it is copied to a local first, letting the
        // branches below use it as non-null.
        val list = orders
        when {
            list == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            list.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.bgas_my_order_empty), color = Color(0xFF999999), fontSize = 14.sp)
            }
            else -> LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Rows are keyed by orderNo, so order numbers must be unique in the list, because
                // lazy lists do not accept duplicate keys.
                items(list, key = { it.orderNo }) { order -> OrderRow(order) }
            }
        }
    }
}

@Composable
private fun OrderRow(order: RecordData) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A null product id shows as empty text; the order number and the amount are put into
        // their format strings as text.
        Text(order.productId.orEmpty(), fontSize = 15.sp, color = Color(0xFF333333))
        Text(stringResource(R.string.bgas_my_order_no, order.orderNo), fontSize = 12.sp, color = Color(0xFF999999))
        Text(stringResource(R.string.bgas_my_order_amount, order.payAmount.toString()), fontSize = 12.sp, color = Color(0xFF999999))
    }
}
