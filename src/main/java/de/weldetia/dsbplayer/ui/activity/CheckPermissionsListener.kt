/*
 * Turns the result of a Dexter multi-permission check into MainActivity actions, passing along the
 * saved state the listener was built with.
 */
package de.weldetia.dsbplayer.ui.activity

import android.os.Bundle

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class CheckPermissionsListener
constructor(private val activity: MainActivity,
            private val savedInstanceState: Bundle?) : MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        when {
            // When all permissions are granted, it runs the screen-id check and then starts
            // observing the layout, which are the same two steps MainActivity.checkPermissions
            // calls.
            report.areAllPermissionsGranted() -> {
                activity.checkIfScreenIdExists(savedInstanceState)
                activity.observeParentLayout()
            }
            // A permanent denial closes the activity. Other denials match neither branch and do
            // nothing.
            report.isAnyPermissionPermanentlyDenied -> activity.finish()
        }
    }

    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>,
                                                    token: PermissionToken) {
    }
}
