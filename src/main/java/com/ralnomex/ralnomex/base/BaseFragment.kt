/*
 * Provides an abstract base for fragments that creates a view binding, sets up navigation, and
 * shares dialog, toast, keyboard and clipboard helpers. During onCreateView a subclass builds its
 * binding in initBindingRef and returns the root view from initRoot. Once the view exists,
 * onViewCreated sets navController and calls init and then initListener. The binding is held only
 * from onCreateView to onDestroyView. showProgress, simpleAlertDialog and hideProgress share the
 * mDialog slot, so only one progress dialog is tracked at a time. copyToClipboard also sends a
 * "Copied" analytics event built from the WriteViewModel state of the selected tab.
 */
package com.ralnomex.ralnomex.base

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.ralnomex.ralnomex.MainApplication
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.ui.main.write.WriteViewModel
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * VB is whatever type initBindingRef returns; this class only stores it and never calls methods on
 * it.
 */
abstract class BaseFragment<VB> : Fragment() {

    private var mBinding: VB? = null
    /**
     * Returns null before onCreateView and after onDestroyView, so subclasses must handle a null
     * binding.
     */
    protected val binding get() = mBinding
    private lateinit var auth: FirebaseAuth

    /**
     * Called on each view creation before initRoot, so initRoot can read binding to find the root
     * it returns.
     */
    protected abstract fun initBindingRef(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): VB

    lateinit var navController: NavController

    private var dialog: ProgressDialog? = null


    /**
     * Holds the current progress dialog. showProgress replaces it, and simpleAlertDialog and
     * hideProgress dismiss it and clear it.
     */
    private var mDialog: Dialog? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be stored first because initRoot returns a view taken from it.
        mBinding = initBindingRef(inflater, container)
        return initRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav controller is set before init and initListener, so both may use
        // navController. Reading it before onViewCreated throws
        // UninitializedPropertyAccessException.
        navController = findNavController()
        auth = Firebase.auth
        init()
        initListener()
    }

    /**
     * A null return leaves the fragment without a view, and the framework then does not call
     * onViewCreated, so init and initListener never run.
     */
    protected abstract fun initRoot(): View?


    protected abstract fun init()

    protected abstract fun initListener()

    fun showProgress() {
        // A dialog still on screen is closed before a new one is built, so repeated calls do not
        // stack progress dialogs.
        if (mDialog?.isShowing == true) {
            mDialog?.dismiss()
            mDialog = null
        }
        mDialog = Dialog(requireContext())
        mDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog?.setContentView(R.layout.progress_bar_dialog)
        mDialog?.window!!.setBackgroundDrawable(
            android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT)
        )
        val progressBar: ProgressBar = mDialog!!.findViewById(R.id.progress_bar)
        progressBar.visibility = View.VISIBLE
        progressBar.isIndeterminate = true
        // Back presses and outside touches are both blocked, so the dialog stays until
        // hideProgress, simpleAlertDialog or another showProgress call.
        mDialog?.setCancelable(false)
        mDialog?.setCanceledOnTouchOutside(false)
        mDialog?.show()
    }


    fun showToastShort(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showToastLong(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }


    fun hideIosProgressBar() {
        dialog?.dismiss()
    }

    /**
     * With noText true, the alert shows OK, which runs yesCallback, and Cancel, which runs
     * noCallback. With the default false, it shows a single OK that does nothing, and neither
     * callback ever runs.
     */
    fun simpleAlertDialog (message: String, yesCallback : () -> Unit, noText : Boolean = false, noCallback : () -> Unit) {
        // A showing progress dialog is closed first so it does not sit over the alert.
        if (mDialog?.isShowing == true) {
            mDialog?.dismiss()
            mDialog = null
        }
        // The alert is never stored, so hideProgress does not close it.
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message)
        if(noText) {
            Log.d("custom_dialog_tag", "Building Alert Dialog")
            builder.setPositiveButton(
                android.R.string.ok
            ) { _, _ ->
                yesCallback()
            }
            builder.setNegativeButton(
                android.R.string.cancel
            ) { _, _ ->
                noCallback()
            }
        }
        if (!noText){
            builder.setNegativeButton(
                android.R.string.ok
            ) { _, _ ->

            }
        }
        // Because the alert cannot be cancelled, pressing a button is the only way to close it.
        builder.setCancelable(false)

        builder.show()
    }

    /**
     * Does nothing when no dialog is held. Clearing the field lets the next showProgress start
     * fresh.
     */
    open fun hideProgress() {
        mDialog?.dismiss()
        mDialog = null
    }

    open fun hideSoftKeyboard(view : View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the focused view's window token, so nothing happens when
        // no view in the activity has focus. The passed view is unfocused separately below.
        if (imm.isAcceptingText && requireActivity().currentFocus != null) {
            imm.hideSoftInputFromWindow(
                requireActivity().currentFocus!!.windowToken, 0
            )
        }
        if (view.hasFocus())
            view.clearFocus()
    }

    open fun toast(message: String) {
        // When the activity contains toast_layout_root, inflate attaches the layout to it and
        // returns that root view; otherwise it returns the new layout. toastTextView is then
        // looked up inside whichever view came back.
        val layout = layoutInflater.inflate(R.layout.custom_toast, requireActivity().findViewById(R.id.toast_layout_root))

        val text = layout.findViewById<TextView>(R.id.toastTextView)
        text.text = message

        Toast(requireActivity()).apply {
            duration = Toast.LENGTH_LONG
            this.view = layout
            show()
        }
    }


    open fun copyToClipboard(text: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // MY_TEXT is only the clip's label; the copied content is the text argument.
        val clip = ClipData.newPlainText("MY_TEXT", text)
        clipboard.setPrimaryClip(clip)

        // Koin resolves this delegate on its first access in the when below.
        val writeViewModel: WriteViewModel by viewModel()


        // The selected tab chooses which input, response and slider values are reported: 0 is
        // Write, 1 is Reply and 2 is Improve. Any other value, including null, copies the text
        // without tracking.
        when (writeViewModel.selectedtabIndex.value) {
            0 -> {
                MainApplication.analytics.track("Copied", buildJsonObject {
                    // toString on a null value gives the string "null", so the key is still sent.
                    put("textInput", writeViewModel.writeText.value.toString())
                    put(
                        "textOutput",
                        writeViewModel.writeResponse.value?.data.toString()
                    )
                    put("informal", writeViewModel.formalWriteToneSlider.value)
                    put("friendly", writeViewModel.friendlyWriteToneSlider.value)
                    put("pessimistic", writeViewModel.pessimisticWriteToneSlider.value)
                    put(
                        "page",
                        writeViewModel.checkAndGetFormat(writeViewModel.selectedtabWriteIndex.value!!)
                    )
                    put("section", "Write")
                    put("language", writeViewModel.language.value.toString())
                })
            }

            1 -> {
                MainApplication.analytics.track("Copied", buildJsonObject {
                    put("textInput", writeViewModel.replyText.value.toString())
                    put(
                        "textOutput",
                        writeViewModel.replyResponse.value?.data.toString()
                    )
                    put("informal", writeViewModel.formalReplyToneSlider.value)
                    put("friendly", writeViewModel.friendlyReplyToneSlider.value)
                    put("pessimistic", writeViewModel.pessimisticReplyToneSlider.value)
                    put("section", "Reply")
                    put("language", writeViewModel.language.value.toString())
                })
            }

            2 -> {
                MainApplication.analytics.track("Copied", buildJsonObject {
                    put("textInput", writeViewModel.improveText.value.toString())
                    put(
                        "textOutput",
                        writeViewModel.improveResponse.value?.data.toString()
                    )
                    put("informal", writeViewModel.formalImproveToneSlider.value)
                    put("friendly", writeViewModel.friendlyImproveToneSlider.value)
                    // Improve sends the pessimistic slider under the key "shorten" and sends no
                    // language key.
                    put("shorten", writeViewModel.pessimisticImproveToneSlider.value)
                    put("page",
                        if (writeViewModel.selectedtabImproveIndex.value == 0) "rewrite" else "interpret"
                    )
                    put("section", "Improve")
                })
            }
        }
    }

    open fun pasteFromClipboard(): String {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        // An empty clipboard, or a first item with no text, pastes nothing.
        return clip?.getItemAt(0)?.text?.toString() ?: ""
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Setting the binding to null releases its views along with the fragment's view, while the
        // fragment itself can stay alive.
        mBinding = null
    }
}
