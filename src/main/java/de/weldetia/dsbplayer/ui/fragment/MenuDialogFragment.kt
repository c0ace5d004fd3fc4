package de.weldetia.dsbplayer.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.customview.MenuItemView
import de.weldetia.dsbplayer.ui.fragment.base.BaseMenuContentFragment
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration

/**
 * Create instances through Builder.show or newInstance, which both fill ARG_PARAMS. The public
 * no-argument constructor lets the framework recreate the fragment.
 */
class MenuDialogFragment constructor() : BaseMenuContentFragment(),
                                                 MenuDialogInterface {

    //region Properties
    private var params: MenuDialogParams? = null //Dialogparameter
    private var mResultBuilder: MenuActivity.MenuBuilder? = null // Rückkehrfenster
    //endregion

    //region Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without params in the arguments, onViewCreated skips all configuration and the layout
        // defaults stay visible.
        arguments?.getParcelable<MenuDialogParams>(ARG_PARAMS)?.let {
            params = it
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_menu_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dialog wird durch die übergebenen Parameter konfiguriert
        params?.let { params ->
            // Titel
            baseMenuFragment?.setMenuTitle(params.titleResId)
            // Optionale Beschreibung
            setDescription(
                visibility = params.showDescription,
                resId = params.descriptionResId
            )
            // Bestätigungsbutton
            setPositiveButton(
                visibility = params.showPositiveButton,
                resId = params.positiveButtonResId
            )
            // Zurückbutton
            setNegativeButton(
                visibility = params.showNegativeButton,
                resId = params.negativeButtonResId
            )
            // Definiert ein Rückfenster
            mResultBuilder = params.resultMenuBuilder

            // OnClickListener für den Bestätigungsbutton
            requireView().findViewById<MenuItemView>(R.id.dialog_menu_btn_positive)
                .setOnClickListener {
                    // Reads the fragment's params at click time, not the shadowing lambda
                    // parameter, so a later change to params is honoured.
                    this@MenuDialogFragment.params?.positiveButtonListener?.onPositiveButtonPressed(this@MenuDialogFragment)
                }

            // OnCLickListener für den Zurückbutton
            requireView().findViewById<MenuItemView>(R.id.dialog_menu_btn_negative)
                .setOnClickListener {
                    this@MenuDialogFragment.params?.negativeButtonListener?.onNegativeButtonPressed(this@MenuDialogFragment)
                }
        }


        // Erzwingt das sich der Fokus auf dem Bestätigungsbutton befindet, sonst auf dem Zurückbutton
        if (requireView().findViewById<MenuItemView>(R.id.dialog_menu_btn_positive).visibility ==
            View.VISIBLE) {
            requireView().findViewById<MenuItemView>(R.id.dialog_menu_btn_positive).requestFocus()
        } else if (requireView().findViewById<MenuItemView>(R.id.dialog_menu_btn_positive).visibility !=
                   View.VISIBLE &&
                   requireView().findViewById<MenuItemView>(R.id.dialog_menu_btn_negative).visibility ==
                   View.VISIBLE) {
            requireView().findViewById<MenuItemView>(R.id.dialog_menu_btn_negative).requestFocus()
        }
    }
    //endregion

    //region Methods
    /**
     * Setzt die optionale Beschreibung des Dialogs oder macht diese unsichtbar
     */
    fun setDescription(
        visibility: Boolean,
        @StringRes resId: Int? = null
    ) {
        // Showing never sets the view visible; it relies on the layout default. A null resId keeps
        // the current text.
        if (visibility) {
            resId?.let {
                baseMenuFragment?.setDescription(it)
            }
        } else {
            baseMenuFragment?.setDescriptionVisibility(false)
        }
    }

    /**
     * Setzt den Bestätigungsbutton des Dialogs oder macht diesen unsichtbar
     */
    fun setPositiveButton(
            visibility: Boolean,
            @StringRes resId: Int? = null) {
        // Same rule as the description: true only sets text, false hides the button with GONE so
        // it takes no space.
        if (visibility) {
            resId?.let {
                requireView().findViewById<MenuItemView>(R.id.dialog_menu_btn_positive).setText(
                    resources.getString(it))
            }
        } else {
            requireView().findViewById<MenuItemView>(R.id.dialog_menu_btn_positive).visibility = View.GONE
        }
    }

    /**
     * Setzt den Zurückbutton des Dialogs oder macht diesen unsichtbar
     */
    fun setNegativeButton(
            visibility: Boolean,
            @StringRes resId: Int? = null) {
        if (visibility) {
            resId?.let {
                requireView().findViewById<MenuItemView>(R.id.dialog_menu_btn_negative).setText(
                    resources.getString(it))
            }
        } else {
            requireView().findViewById<MenuItemView>(R.id.dialog_menu_btn_negative).visibility = View.GONE
        }
    }

    /**
     * Listener für den Back-Button des Dialogs
     */
    override fun onBackPressed() = close()

    /**
     * Logik um den Dialog zu verlassen
     */
    override fun close() {
        // Does nothing unless a result builder was set and the target fragment is a
        // BaseMenuContentFragment. The default negative listener relies on this, so without
        // setResultMenuBuilder that button leaves the dialog open.
        mResultBuilder?.let { resultMenuBuilder ->
            getTargetMenuFragment()?.let { targetMenuFragment ->
                menuActivity?.setMenuContentFragment(
                    menuBuilder = resultMenuBuilder,
                    fragment = targetMenuFragment
                )
            }
        }
    }

    /**
     * Logik um den Dialog anzuzeigen
     */
    fun show() {
        // Nothing is shown if the target fragment is not a BaseMenuContentFragment or has no
        // MenuActivity. Missing params in arguments give a builder with only the back button
        // hidden.
        getTargetMenuFragment()?.menuActivity?.setMenuContentFragment(getMenuBuilder(arguments),
                                                                           this)
    }

    /**
     * Liefert das Target Fragment
     *
     * @return Target Fragment vom Typ #BaseMenuContentFragment oder null
     */
    private fun getTargetMenuFragment(): BaseMenuContentFragment? =
            targetFragment as? BaseMenuContentFragment
    //endregion

    data class Builder(
            private val titleResId: Int,
            private var descriptionResId: Int? = null,
            private var positiveButtonResId: Int? = null,
            var negativeButtonResId: Int? = null,
            private var showDescription: Boolean = false,
            private var showPositiveButton: Boolean = true,
            private var showNegativeButton: Boolean = true,
            private var positiveButtonListener: MenuDialogInterface.PositiveButtonListener? = null,
            private var negativeButtonListener: MenuDialogInterface.NegativeButtonListener? = null
    ) {

        /**
         * Only titleResId is taken from the constructor. The dialog reads every other setting from
         * params, and only the setter methods below change params.
         */
        private val params = MenuDialogParams(titleResId = this.titleResId)

        // Fügt dem Dialogparameter Objekt den Titelresourcen-Identifikationswert hinzu.
        fun setTitle(@StringRes resId: Int): Builder {
            params.titleResId = resId
            return this
        }

        /**
         * Fügt dem Builder ein Beschreibungstext hinzu
         *
         * @param visibility Legt fest, ob der Beschreibungstext angezeigt werden soll
         * @param resId Resourcen-Identifikationswert des Beschreibungstextes
         * @return Builder
         */
        fun setDescription(
                visibility: Boolean,
                @StringRes resId: Int? = null
        ): Builder {
            params.showDescription = visibility
            // A null resId keeps any previously set description id.
            resId?.let {
                params.descriptionResId = it
            }
            return this
        }

        /**
         * Setzt einen Bestätigungsbutton
         *
         * @param visibility Legt fest, ob der Bestätigungsbutton angezeigt werden soll
         * @param resId Resourcen-Identifikationswert des Bestätigungsbuttons
         *
         * @return Builder
         */
        fun setPositiveButton(
            visibility: Boolean,
            @StringRes resId: Int? = null,
            listener: MenuDialogInterface.PositiveButtonListener
        ): Builder {
            params.showPositiveButton = visibility
            // Unlike the description setter, a null resId here overwrites an earlier text id, so
            // the layout's default label is shown.
            params.positiveButtonResId = resId
            params.positiveButtonListener = listener
            return this
        }

        /**
         * Setzt einen Bestätigungsbutton
         *
         * @param visibility Legt fest, ob der Bestätigungsbutton angezeigt werden soll
         * @param resId Resourcen-Identifikationswert des Bestätigungsbuttons
         *
         * @return Builder
         */
        fun setPositiveButton(
            visibility: Boolean,
            @StringRes resId: Int? = null,
            onPressed: (MenuDialogInterface) -> Unit
        ): Builder {
            setPositiveButton(visibility, resId, object : MenuDialogInterface.PositiveButtonListener {
                override fun onPositiveButtonPressed(dialogInterface: MenuDialogInterface) {
                    onPressed(dialogInterface)
                }
            })

            return this
        }

        /**
         * Setzt einen Zurückbutton
         *
         * @param visibility Legt fest, ob der Zurückbutton angezeigt werden soll
         * @param resId Resourcen-Identifikationswert des Zurückbuttons
         *
         * @return Builder
         */
        fun setNegativeButton(
            visibility: Boolean,
            @StringRes resId: Int? = null,
            listener: MenuDialogInterface.NegativeButtonListener
        ): Builder {
            params.showNegativeButton = visibility
            params.negativeButtonResId = resId
            params.negativeButtonListener = listener
            return this
        }

        /**
         * Setzt einen Zurückbutton
         *
         * @param visibility Legt fest, ob der Zurückbutton angezeigt werden soll
         * @param resId Resourcen-Identifikationswert des Zurückbuttons
         *
         * @return Builder
         */
        fun setNegativeButton(
            visibility: Boolean,
            @StringRes resId: Int? = null,
            onPressed: (MenuDialogInterface) -> Unit = { it.close() }
        ): Builder {
            setNegativeButton(visibility, resId, object : MenuDialogInterface.NegativeButtonListener {
                override fun onNegativeButtonPressed(dialogInterface: MenuDialogInterface) {
                    onPressed(dialogInterface)
                }
            })

            return this
        }

        /**
         * Definiert ein Rückfenster für den Dialog
         *
         * @param menuBuilder Rückfenster
         */
        fun setResultMenuBuilder(menuBuilder: MenuActivity.MenuBuilder): Builder {
            params.resultMenuBuilder = menuBuilder

            return this
        }

        /**
         * Initiiert den Dialog.
         */
        fun show(fragment: BaseMenuContentFragment): MenuDialogFragment =
                MenuDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                                ARG_PARAMS,
                                this@Builder.params
                        )
                    }
                    // Request code 0 is not read in this class; the target is used only to reach
                    // the MenuActivity and reopen a menu on close.
                    setTargetFragment(fragment, 0)
                    // Must run after arguments and the target fragment are set, because show()
                    // reads both. Called earlier, it would find no target and display nothing.
                    show()
                }
    }

    companion object : MenuConfiguration {
        /**
         * Erstellt ein neues MenuDialogFragment
         *
         * @param bundle (optional) Bundle mit den Parametern des MenuDialogFragments
         *
         * @return MenuDialogFragment
         */
        override fun newInstance(bundle: Bundle?): MenuDialogFragment = MenuDialogFragment().apply {
            // Only the ARG_PARAMS entry is copied; other keys in the bundle are dropped. A null
            // bundle stores a null entry.
            arguments = Bundle().apply {
                putParcelable(
                        ARG_PARAMS,
                        bundle?.getParcelable<Parcelable>(ARG_PARAMS)
                )
            }
        }

        /**
         * The back button is always hidden, so leaving the dialog goes through onBackPressed and
         * close(). A description is added only when showDescription is true and an id exists.
         */
        override fun getMenuBuilder(bundle: Bundle?): MenuActivity.MenuBuilder =
                bundle?.getParcelable<MenuDialogParams>(ARG_PARAMS)
                        ?.let { dialogParams ->
                            MenuActivity.MenuBuilder()
                                    .menuTitle(dialogParams.titleResId)
                                    .showBackButton(false)
                                    .apply {
                                        if (dialogParams.showDescription) {
                                            dialogParams.descriptionResId?.let { resId -> description(resId) }
                                        }
                                    }
                        } ?: MenuActivity.MenuBuilder()
                        .showBackButton(false)

        /**
         * Shared key for writing and reading the parcelled MenuDialogParams in every bundle here.
         */
        const val ARG_PARAMS = "params"
    }
}
