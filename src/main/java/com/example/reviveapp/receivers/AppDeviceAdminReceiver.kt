package com.example.reviveapp.receivers

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Device admin used for uninstall protection: while it is active, the app cannot be uninstalled
 * until the admin is removed in system Settings.
 */
class AppDeviceAdminReceiver : DeviceAdminReceiver() {

    companion object {
        private fun getComponentName(context: Context): ComponentName =
            ComponentName(context, AppDeviceAdminReceiver::class.java)

        /**
         * Opens the system screen that asks the user to activate this device admin.
         */
        fun requestAdminActivation(context: Context) {
            val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).apply {
                putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, getComponentName(context))
                putExtra(
                    DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    "Uninstall protection keeps the app from being removed without removing Device Admin first."
                )
            }
            context.startActivity(intent)
        }

        fun isAdminActive(context: Context): Boolean {
            val devicePolicyManager =
                context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            return devicePolicyManager.isAdminActive(getComponentName(context))
        }
    }
}
