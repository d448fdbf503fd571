/*
 * Shows a non-cancellable rationale dialog for a set of permissions and turns the user's choice
 * into a single Boolean callback. The confirm button either starts a runtime request, through a
 * pending PermissionRequester2 or PermissionRequest, or, in denied mode, opens the settings screen
 * via PermissionUtils.requestPermissions. Outcomes come back through the PermissionDialogListener
 * methods. These either show the dialog again with the matching button text or end through
 * callback, which calls the caller's lambda and dismisses the dialog. showDeniedMode is the shared
 * state that decides both the confirm text and which path a click takes.
 */
package com.ralbenex.permissions

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog

internal class PermissionsDialog(
    context: Activity,
    neverAskAgainDialogShow: Boolean,
    deniedDialogShow: Boolean,
    vararg permissions: String,
    callback: (Boolean) -> Unit
) : ComponentDialog(context), PermissionDialogListener, View.OnClickListener {
    private val neverAskAgainEnabled: Boolean = neverAskAgainDialogShow
    private val deniedDialogEnabled: Boolean = deniedDialogShow
    /**
     * Set to true by onNeverAskAgain and reset by onPermissionDenied. When true, the confirm
     * button shows the settings text and opens the settings screen.
     */
    private var showDeniedMode: Boolean = false
    /**
     * Set by showWithRequest. When present, confirm reuses this request instead of starting a new
     * one.
     */
    private var pendingRequest: PermissionRequester2? = null
    private val permissions: Array<out String> = permissions
    /**
     * Built lazily on first use, which happens in initViews when the message text is set.
     */
    private val lazyHelper: Lazy<PermissionRationale> = lazy {
        createHelper(context, this@PermissionsDialog)
    }
    private lateinit var contentView: TextView
    private lateinit var titleView: TextView
    private lateinit var cancelButton: TextView
    private lateinit var confirmButton: TextView

    private companion object {
        private inline fun createHelper(
            context: Activity,
            dialog: PermissionsDialog
        ): PermissionRationale =
            PermissionRationale(context, *dialog.permissions)

        /**
         * Calls the caller's lambda first, then dismisses only if the dialog is still showing.
         */
        private inline fun invokeCallbackAndDismiss(
            callback: (Boolean) -> Unit,
            dialog: PermissionsDialog,
            granted: Boolean
        ) {
            callback(granted)
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        private inline fun notifyCallback(
            dialog: PermissionsDialog,
            granted: Boolean
        ) {
            if (granted) {
                dialog.callback(true)
            } else {
                dialog.callback(false)
            }
        }
    }

    /**
     * Inside the lambda, callback refers to the constructor parameter, not this property, so the
     * call does not recurse. Property initializers run in declaration order, so this is set before
     * the init block that follows.
     */
    private val callback: (Boolean) -> Unit = { granted ->
        invokeCallbackAndDismiss(callback, this, granted)
    }

    private inline fun getHelper(): PermissionRationale = lazyHelper.value

    init {
        // The request paths later read the owner back and need it to be a ComponentActivity.
        setOwnerActivity(context)
        initViews()
    }

    private fun initViews() {
        setContentView(PermissionRationale.dialogLayout)
        cancelButton = findViewById(R.id.btn_permission_negative)
        confirmButton = findViewById(R.id.btn_permission_positive)
        contentView = findViewById(R.id.tv_permission_content)
        titleView = findViewById(R.id.tv_permission_title)
        // Touching outside or pressing back does not close the dialog, so it ends only through a
        // button or a listener outcome.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        updateConfirmText()
        titleView.setText(PermissionRationale.titleRes)
        cancelButton.setText(PermissionRationale.negativeRes)
        confirmButton.setText(PermissionRationale.positiveRes)
        contentView.text = getHelper().buildMessage()

        cancelButton.setOnClickListener(this@PermissionsDialog)
        confirmButton.setOnClickListener(this@PermissionsDialog)
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            6.0f,
            context.resources.displayMetrics
        )
        // All eight values, an x and y radius for each of the four corners, get the same 6dp
        // radius.
        val radii = FloatArray(8) { radius }
        window?.setBackgroundDrawable(ShapeDrawable(RoundRectShape(radii, null, null)).apply {
            setTint(Color.WHITE)
        })

        getOwnerActivity()
    }

    private inline fun updateConfirmText() {
        val textRes =
            if (showDeniedMode) PermissionRationale.settingRes else PermissionRationale.positiveRes
        confirmButton.setText(textRes)
    }

    private inline fun requestPermissionsFromOwner() {
        // A result registry is needed, so an owner that is not a ComponentActivity ends the flow
        // with false.
        val activity = getOwnerActivity() as? ComponentActivity
        if (activity == null) {
            callback(false)
        } else {
            PermissionUtils.requestPermissions(
                activity,
                permissions,
                { granted -> notifyCallback(this, granted) }
            )
        }
    }

    private fun requestPermissionsFallback() {
        // Prefers the pending requester from showWithRequest. Otherwise it starts a fresh request
        // with this dialog as the listener, so results come back to onPermissionGranted,
        // onPermissionDenied or onNeverAskAgain.
        pendingRequest?.let { it.requestPermissions() } ?: run {
            val activity = getOwnerActivity() as? ComponentActivity
            if (activity == null) {
                callback(false)
            } else {
                with(PermissionRequest) {
                    activity.requestPermissionsInternal(
                        false, *permissions, listener = this@PermissionsDialog, shouldShowTopHint = false
                    )
                }
            }
        }
    }

    /**
     * With the never-ask-again dialog disabled, the flow ends with false. Otherwise the dialog
     * reappears in settings mode.
     */
    override fun onNeverAskAgain() {
        if (!neverAskAgainEnabled) {
            callback(false)
            return
        }
        showDeniedMode = true
        show()
    }

    override fun dismissDefault() {
        super.dismissDefault()
    }

    override fun showWithRequest(request: PermissionRequester2) {
        pendingRequest = request
        show()
    }

    override fun onClick(view: View?) {
        val viewId: Int? = view?.id
        when (viewId) {
            R.id.btn_permission_negative -> callback.invoke(false)

            R.id.btn_permission_positive -> {
                if (showDeniedMode) {
                    requestPermissionsFromOwner()
                } else {
                    requestPermissionsFallback()
                }
            }
        }
        // Dismissed after every click. A request started here reports back later, and that report
        // may show the dialog again.
        dismiss()
    }

    override fun onPermissionDenied(directCallback: Boolean) {
        Log.e("xj_test", "onPermissionDenied: ${deniedDialogEnabled}  ${directCallback}")
        // A direct callback or a disabled denied dialog ends the flow with false. Otherwise the
        // dialog returns in request mode so the user can try again.
        if (!deniedDialogEnabled || directCallback) {
            callback.invoke(false)
        } else {
            showDeniedMode = false
            show()
        }
    }

    override fun show() {
        // Refreshes the button text on every show, so it matches the current showDeniedMode.
        updateConfirmText()
        super.show()
    }

    override fun onPermissionGranted() {
        callback(true)
    }
}
