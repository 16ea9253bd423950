/*
 * Shows an update prompt when the installed build is older than the latest published version, for
 * subclasses that opt in. onCreate observes the view model's latest version, and onResume asks it
 * to check again. Each result replaces any earlier prompt.
 */
package com.zalnelia.ui.base

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.zalnelia.BuildConfig
import com.zalnelia.R
import com.zalnelia.data.models.LatestVersion
import com.zalnelia.utils.isCurrentVersionOutdated

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Subclasses override this to true to turn on both the observer and the check on each resume.
     */
    open val shouldCheckLatestVersion : Boolean = false
    open val shouldShowAd: Boolean = false
    abstract val viewModel: VM

    /**
     * Kept so that a new result replaces the old dialog instead of stacking a second one.
     */
    private var updateDialog : AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(shouldCheckLatestVersion){
            viewModel.latestVersion.observe(this, Observer {
                checkIfShowUpdate(it)
            })
        }

    }

    private fun checkIfShowUpdate(latestVersion: LatestVersion){
        // Dismissed first, so at most one prompt is ever showing.
        updateDialog?.dismiss()

        // Compare the installed version against the latest published one
        if(isCurrentVersionOutdated(BuildConfig.VERSION_NAME, latestVersion.latestVersion ?: "")){
            // A null flag counts as an optional update.
            val forcedUpdate = latestVersion.forceUpdate ?: false
            val dialogBuilder = AlertDialog.Builder(this)
                .setMessage(getString(R.string.new_version_alert, getString(R.string.APPLICATION_NAME), latestVersion.latestVersion ?: ""))
                .setPositiveButton(
                    R.string.update
                ) { _, _ ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://downloads.example/app/")
                    startActivity(intent)
                }
                .setCancelable(false)


            // Optional updates get a cancel button that does nothing and become dismissable.
            // Forced ones stay blocking.
            if(!forcedUpdate){
                dialogBuilder.setNegativeButton(
                    R.string.cancel
                ) { _, _ -> }
                    .setCancelable(true)

            }

            updateDialog = dialogBuilder.show()
        }
    }
    override fun onResume() {
        super.onResume()

        if(shouldCheckLatestVersion){
            // Runs on every resume, so coming back to the app checks again.
            viewModel.checkLatestVersion()
        }
    }


}
