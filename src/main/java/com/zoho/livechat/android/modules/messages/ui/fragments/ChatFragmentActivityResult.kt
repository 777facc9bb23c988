/*
 * Routes a request code to one of two follow-ups. Code 301 opens a system chooser for picking any
 * openable file. Code 302 calls takePicture once camera permission is granted, or else may record
 * the camera permission as blocked.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zoho.livechat.android.utils.ManifestPermissionUtil
import com.zoho.salesiqembed.ktx.isNotNull

internal fun ChatFragment.handleActivityResult(requestCode: Int) {
    when (requestCode) {
        301 -> {
            if (activity.isNotNull()) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                try {
                    // The chooser is started from the activity with request code 0, so its result
                    // goes to the activity and not to this fragment.
                    activity?.startActivityForResult(
                        Intent.createChooser(intent, "Select a File to Upload"), 0
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, "Please install a File Manager.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        302 -> {
            if (activity.isNotNull() && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else if (!shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                ManifestPermissionUtil.addBlockPermission("android.permission.CAMERA")
            }
        }
    }
}
