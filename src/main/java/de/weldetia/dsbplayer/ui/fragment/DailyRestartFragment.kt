/*
 * Lets the user pick a daily restart time, saves it in shared preferences as "hour:minute" and
 * schedules an alarm that fires the restart intent action. When the view is created, a stored
 * value fills the time picker in advance. Pressing save opens a confirmation dialog. Only on "yes"
 * does save() write the preference, set the alarm and show a success notification, after which
 * goBack() returns to the settings list. Dependency injection in onAttach must finish before any
 * view callback reads sharedPrefs.
 */
package de.weldetia.dsbplayer.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.edit

import dagger.android.support.AndroidSupportInjection

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.global.Config
import de.weldetia.dsbplayer.global.DSBNotification
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.customview.DSBTimePicker
import de.weldetia.dsbplayer.ui.customview.MenuItemView
import de.weldetia.dsbplayer.ui.fragment.base.BaseMenuContentFragment
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.util.setAlarm

import javax.inject.Inject

import org.slf4j.LoggerFactory

class DailyRestartFragment : BaseMenuContentFragment() {

  @Inject
  lateinit var sharedPrefs: SharedPreferences

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so sharedPrefs is set before any later lifecycle
    // callback uses it.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  companion object : MenuConfiguration {

    private val LOG = LoggerFactory.getLogger(DailyRestartFragment::class.java)

    override fun newInstance(bundle: Bundle?) = DailyRestartFragment()

    /**
     * No back button is shown. A keyboard is allowed unless Config blacklists the device model,
     * and the save and cancel items are hidden while a keyboard is shown.
     */
    override fun getMenuBuilder(bundle: Bundle?): MenuActivity.MenuBuilder {
      return MenuActivity.MenuBuilder()
        .menuTitle(R.string.daily_restart)
        .showBackButton(false)
        .remoteControlRight(R.drawable.ic_remote_control_numbers)
        .canHaveKeyboard(!Config.isModelInKeyboardMagicBlacklist())
        .hideOnKeyboardShown(
          setOf(
            de.weldetia.dscplayer.R.id.layout_daily_restart_btn_save,
            de.weldetia.dscplayer.R.id.layout_daily_restart_btn_cancel))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_daily_restart, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Stored as "hour:minute"
    sharedPrefs.getString("daily_restart", null)?.let {
      // The stored string must have the form save() writes. For example, "7:5" gives time[0] = 7
      // and time[1] = 5.
      val time = it.split(":")
      view.findViewById<DSBTimePicker>(R.id.layout_time_picker).setHour(time[0].toInt())
      view.findViewById<DSBTimePicker>(R.id.layout_time_picker).setMinute(time[1].toInt())
    }
    view.findViewById<MenuItemView>(R.id.layout_daily_restart_btn_save)
      .setOnClickListener {
        // Nothing is saved until the user confirms. The positive handler closes the dialog, saves
        // and then navigates back, in that order.
        MenuDialogFragment.Builder(titleResId = R.string.daily_restart)
          .setDescription(visibility = true, resId = R.string.daily_restart_confirm)
          .setPositiveButton(visibility = true, resId = R.string.yes) {
            it.close()
            save()
            goBack()
          }
          .setNegativeButton(visibility = true, resId = R.string.no)
          .setResultMenuBuilder(getMenuBuilder())
          .show(this)
      }
    view.findViewById<MenuItemView>(R.id.layout_daily_restart_btn_cancel)
      .setOnClickListener { goBack() }
    // Focus starts on the picker, so key input goes there first.
    view.findViewById<DSBTimePicker>(R.id.layout_time_picker).requestFocus()
  }

  override fun onBackPressed() {
    // The content is swapped to the settings list before the base class handles back.
    goBack()
    super.onBackPressed()
  }

  fun goBack() {
    menuActivity?.setMenuContentFragment(SettingsListFragment)
  }

  fun save() {
    // If the view is gone, either read yields null and the whole save is skipped, so no preference
    // or alarm is written.
    val hour = view?.findViewById<DSBTimePicker>(R.id.layout_time_picker)?.getHour() ?: return
    val minute = view?.findViewById<DSBTimePicker>(R.id.layout_time_picker)?.getMinute() ?: return
    sharedPrefs.edit {
      // Values are not zero padded, so 9:05 is stored as "9:5".
      putString("daily_restart", "$hour:$minute")
    }
    // The alarm and the notification need an attached context. The preference above is already
    // written either way.
    context?.let {
      it.setAlarm(
        hour = hour,
        minutes = minute,
        nextDayCheck = true,
        intentAction = "de.weldetia.dscplayer.intent.action.RESTART")
      DSBNotification.showLongSuccess(it, R.string.alarm_success, hour, minute)
    }
  }
}
