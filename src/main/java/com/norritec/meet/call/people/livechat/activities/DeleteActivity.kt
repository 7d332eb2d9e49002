/*
 * Runs the account-deletion screen: a checkbox unlocks a continue area that opens a confirm
 * dialog, and confirming removes the user from ActiveUserManager, then deletes their Users/<uid>
 * node in Firebase Realtime Database. Only once that node is gone is the Firebase Auth account
 * deleted. After that succeeds, the local AppDatabase tables are cleared on a background executor,
 * a fixed set of SharedPreferences files is emptied, and the app moves to GenderScreen. The back
 * icon, the other button and system back all return to SettingScreen and finish this screen. The
 * companion functions split the dialog's steps into separately callable static pieces.
 */
package com.norritec.meet.call.people.livechat.activities

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.FirebaseDatabase
import com.norritec.meet.call.people.livechat.R
import com.norritec.meet.call.people.livechat.createaccont.GenderScreen
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase
import com.norritec.meet.call.people.livechat.messages.utils.ActiveUserManager
import java.util.concurrent.Executors

class DeleteActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete)
        val deleteText: TextView = findViewById(R.id.deleteinfo)
        deleteText.text = Html.fromHtml(getString(R.string.deleteinfoall))
        val deleteCheckBox = findViewById<CheckBox>(R.id.checkboxcui)
        val linearLayout = findViewById<LinearLayout>(R.id.continueLayout)
        val testAppCompat = findViewById<AppCompatButton>(R.id.deleteaccount)
        // The continue area's enabled state follows the checkbox. A disabled view does not fire
        // its click listener, so the confirm dialog opens only while the box is checked. The tint
        // switches between pink and textGrey to show this.
        deleteCheckBox.setOnCheckedChangeListener { _, isChecked ->
            linearLayout.isEnabled = isChecked
            linearLayout.backgroundTintList = if (isChecked)
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.pink))
            else
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.textGrey))
        }

        linearLayout.setOnClickListener { showDeleteAccountDialog() }
        // Despite its id, this button does not delete anything; it leaves for SettingScreen.
        testAppCompat.setOnClickListener { openSettingsAndFinish() }
        val backbtn = findViewById<ImageView>(R.id.backbtndela)
        backbtn.setOnClickListener { onSettingsButtonClicked() }
    }

    /**
     * Starting SettingScreen and then calling finish() takes this screen off the back stack, so
     * back from settings does not return here.
     */
    private fun onSettingsButtonClicked() {
        val intent = Intent(this@DeleteActivity, SettingScreen::class.java)
        startActivity(intent)
        finish()
    }




    private fun showDeleteAccountDialog() {
        val dialog = Dialog(this@DeleteActivity)
        dialog.setContentView(R.layout.activity_custom_delete)
        val cancelButton = dialog.findViewById<TextView>(R.id.cancelbtn)
        val deleteButton = dialog.findViewById<TextView>(R.id.deletebtn)
        // The user is read once, when the dialog is built. With no signed-in user, the !! below
        // throws inside the try and the tap does nothing.
        val firebaseAuth = FirebaseAuth.getInstance()
        val currentUser = firebaseAuth.currentUser
        cancelButton.setOnClickListener { dialog.dismiss() }
        deleteButton.setOnClickListener {
            try {
                // The user is dropped from the active list before any Firebase write, whether or
                // not the later steps succeed.
                ActiveUserManager.getInstance().removeFromActive()
                val reference =
                    FirebaseDatabase.getInstance().reference.child("Users")
                // Writing null removes the whole node. No failure listener is attached, so if the
                // write fails nothing further happens.
                reference.child(currentUser!!.uid).setValue(null)
                    .addOnSuccessListener {
                        // The Auth account is deleted only after the database node is gone. If the
                        // deletion fails, only a toast shows and the node stays removed.
                        currentUser.delete().addOnCompleteListener { task: Task<Void?> ->
                            if (task.isSuccessful) {
                                // Table clearing runs off the main thread on a new single-thread
                                // executor. It is not awaited, so navigation to GenderScreen can
                                // start while the clearing is still running.
                                val executorService = Executors.newSingleThreadExecutor()
                                executorService.execute {
                                    val db =
                                        AppDatabase.getInstance(
                                            applicationContext
                                        )
                                    db.clearAllTables()
                                }
                                clearAllSharedPreferences()
                                val intent = Intent(this@DeleteActivity, GenderScreen::class.java)
                                startActivity(intent)
                                finish()
                                dialog.dismiss()
                            } else {
                                Toast.makeText(this@DeleteActivity, "error", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
            } catch (_: Exception) {
            }
        }
        // The transparent window background lets the shape of the dialog's own layout show instead
        // of the default dialog frame.
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        try {
            dialog.show()
        } catch (_: Exception) {
        }
    }

    /**
     * Each name is opened in MODE_PRIVATE and cleared. apply() commits asynchronously, and a name
     * with no existing file simply yields an empty preferences object.
     */
    private fun clearAllSharedPreferences() {
        val sharedPrefsNames = listOf(
            "UserPrefs", "app_rating_prefs", "Meeto",
            "chat_limit_prefs", "app_prefs", "BlockedPrefs",
            "profiles_cache", "profile_cache", "girls_profiles_cache_v1",
            "click_counter", "PRIVATE", "MyPrefs",
            "user_pref", "FakeCallCache"
        )

        for (prefName in sharedPrefsNames) {
            val sp = getSharedPreferences(prefName, MODE_PRIVATE)
            sp.edit().clear().apply()
        }
    }

    private fun openSettingsAndFinish() {
        val settings = Intent(this@DeleteActivity, SettingScreen::class.java)
        startActivity(settings)
        finish()
    }

    /**
     * System back is routed to a fresh SettingScreen rather than to whatever activity is below
     * this one.
     */
    override fun onBackPressed() {
        val settings = Intent(this@DeleteActivity, SettingScreen::class.java)
        startActivity(settings)
        finish()
    }

    /**
     * Static bridges for this package's shared listeners (MultiClickListener kind 1,
     * DispatchingRunnable kind 4, DeleteClickListener, OnCompleteDialogListener,
     * ActionClickListener) and app.dispatch2.SwitchFunction: the steps of the delete flow above.
     */
    companion object {
        /** Delete button of the confirm dialog: removes Users/<uid>, then the account. */
        @JvmStatic
        fun onUserDialogClick(currentUser: FirebaseUser?, activity: DeleteActivity, dialog: Dialog, view: View?) {
            try {
                ActiveUserManager.getInstance().removeFromActive()
                FirebaseDatabase.getInstance().reference.child("Users").child(currentUser!!.uid).setValue(null)
                    .addOnSuccessListener { unused -> onUserDeleted(currentUser, activity, dialog, unused) }
            } catch (_: Exception) {
            }
        }

        /** The user's node is gone: deletes the account; returns Unit for its Function1 caller. */
        @JvmStatic
        fun onUserDeleted(currentUser: FirebaseUser, activity: DeleteActivity, dialog: Dialog, unused: Void?): Any {
            currentUser.delete().addOnCompleteListener { task -> onDialogTaskComplete(activity, dialog, task) }
            return Unit
        }

        /**
         * Follows the same branch as the inline listener: on success it clears data and moves to
         * GenderScreen; on failure it shows the error toast and leaves the dialog open.
         */
        @JvmStatic
        fun onDialogTaskComplete(activity: DeleteActivity, dialog: Dialog, task: Task<*>) {
            if (task.isSuccessful) {
                Executors.newSingleThreadExecutor().execute { clearAppDatabase(activity) }
                activity.clearAllSharedPreferences()
                activity.startActivity(Intent(activity, GenderScreen::class.java))
                activity.finish()
                dialog.dismiss()
            } else {
                Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Called on the executor thread started in onDialogTaskComplete.
         */
        @JvmStatic
        fun clearAppDatabase(activity: DeleteActivity) {
            AppDatabase.getInstance(activity.applicationContext).clearAllTables()
        }

        @JvmStatic
        fun dismissDialog(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        /**
         * These four take the clicked View only to fit a listener signature and ignore it.
         * onCancelClick goes to openSettingsAndFinish, not to dismissDialog.
         */
        @JvmStatic
        fun onBackClick(activity: DeleteActivity, view: View?) {
            activity.onSettingsButtonClicked()
        }

        @JvmStatic
        fun onDeleteClick(activity: DeleteActivity, view: View?) {
            activity.showDeleteAccountDialog()
        }

        @JvmStatic
        fun onCancelClick(activity: DeleteActivity, view: View?) {
            activity.openSettingsAndFinish()
        }
    }
}
