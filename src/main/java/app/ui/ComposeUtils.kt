/*
 * Wraps Compose's clickable so a tap runs the given callback with no ripple or other indication,
 * exposed as the Modifier extension noAnimClickable for use inside composables.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposeUtils {

    private fun invokeClick(function: () -> Unit) {
        /**
         *  没有动效的功能 点击触发
         * */
        function.invoke()
    }

    /**
     * 自定义拓展无动效点击
     */
    @Composable
    fun Modifier.noAnimClickable(onClick: () -> Unit): Modifier = then(
        Modifier.clickable(
            interactionSource = null,
            indication = null
        ) {
            // With interactionSource and indication both null, no press feedback is drawn, and the
            // callback passes through invokeClick, which just invokes it.
            invokeClick(onClick)
        }
    )
}
