package de.weldetia.dsbplayer.util

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.ui.activity.MenuActivity

/**
 * Replaces the fragment container with a given fragment
 * @param resId resource ID of the Container in which the fragment will be replaced
 * @param fragment fragment which should be used as replacement
 * @param setTransition if set to true, an open transition will be used for switching between fragments.
 */
fun Fragment.replaceFragment(
    resId: Int,
    fragment: Fragment,
    setTransition: Boolean = false,
) {
    // Does nothing while no fragment manager is available.
    fragmentManager?.replaceFragment(
        resId,
        fragment,
        setTransition,
    )
}

fun FragmentManager.replaceFragment(
    resId: Int,
    fragment: Fragment,
    setTransition: Boolean = false,
) {
    val fragmentTransaction = if (setTransition) {

        beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
    } else {
        beginTransaction()
    }
    // commitNow applies the replace synchronously, so the new fragment is in the container when
    // this returns.
    fragmentTransaction
        .replace(
            resId,
            fragment,
        ).commitNow()
    // Also runs transactions committed earlier with commit() that are still pending.
    executePendingTransactions()
}

/**
 * Adds fragment to the given fragment container
 *
 * @param resId resource ID of the Container in which the fragment will be added
 * @param fragment fragment which should be added
 */
fun Fragment.addFragment(
    resId: Int,
    fragment: Fragment,
) {
    val fragmentManager = fragmentManager

    // Adds on top of what the container already holds; nothing is removed.
    fragmentManager?.beginTransaction()
        ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        ?.add(resId, fragment)
        ?.addToBackStack(null)
        ?.commit()
    fragmentManager?.executePendingTransactions()
}

fun Fragment.startMenu() {
    activity?.let {
        ActivityOptionsCompat.makeCustomAnimation(it, R.anim.fadein, R.anim.fadeout).toBundle()
            .also { bundle ->
                val intent = Intent(it, MenuActivity::class.java)
                // finish only schedules closing; startActivity still runs from this activity with
                // the fade bundle.
                it.finish()
                it.startActivity(intent, bundle)
            }
    }
}
