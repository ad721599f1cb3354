/*
 * Builds a vertical keyboard from three stacked parts: the top bar, a frame showing at most one
 * panel, and a frame holding the current key page. At construction every page in PAGES is parsed,
 * turned into key views through InputMethodKeyboard and kept as a ready view, so changing pages
 * only swaps views. Key taps, held repeatable keys and swipes become calls on
 * keyboardActionListener. A panel's write button sends its prompt, tone settings and output format
 * through ApiCalls. The top bar then shows progress, a timed status line, or undo, retry and keep
 * buttons.
 */
package com.ralnomex.ralnomex.keyboard.view.inputmethodview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseArray
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.databinding.FragmentImproveLayoutKeyboardBinding
import com.ralnomex.ralnomex.databinding.FragmentReplayLayoutKeyboardBinding
import com.ralnomex.ralnomex.databinding.FragmentWriteLayoutKeyboardBinding
import com.ralnomex.ralnomex.databinding.SettingsLayoutKeyboardBinding
import com.ralnomex.ralnomex.databinding.TopLayoutKeyboardBinding
import com.ralnomex.ralnomex.keyboard.ApiCalls
import com.ralnomex.ralnomex.keyboard.keyboardinflater.KeyboardInflater
import com.ralnomex.ralnomex.keyboard.view.keyview.CustomKeyView
import java.util.Locale
import kotlin.math.abs

/**
 * The keyboard: the AI top bar, a panel (write, reply, improve or tone settings) and the key
 * pages built from res/xml. Key presses and swipes go to the KeyboardActionListener.
 */
class CustomInputMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives key codes, swipes and written text. While it is null, presses and swipes are
     * dropped and fling detection declines.
     */
    var keyboardActionListener: KeyboardActionListener? = null

    /** The panel field the keys type into, or null while they type into the app's field. */
    var writeField: EditText? = null

    var currentPage = R.xml.qwerty
        private set

    private val inflater = LayoutInflater.from(context)
    /**
     * This is inflated and attached during construction, before init adds the two frames, so the
     * bar stays first in the column.
     */
    val top = TopLayoutKeyboardBinding.inflate(inflater, this, true)
    private val panelFrame = FrameLayout(context)
    private val keysFrame = FrameLayout(context)
    /**
     * Panels are inflated unattached, and showPanel puts one at a time into panelFrame.
     */
    val writePanel = FragmentWriteLayoutKeyboardBinding.inflate(inflater, panelFrame, false)
    val replyPanel = FragmentReplayLayoutKeyboardBinding.inflate(inflater, panelFrame, false)
    val improvePanel = FragmentImproveLayoutKeyboardBinding.inflate(inflater, panelFrame, false)
    val settings = SettingsLayoutKeyboardBinding.inflate(inflater, panelFrame, false)

    private val keyboard = InputMethodKeyboard()
    private val pageViews = SparseArray<View>()
    /**
     * Listed in the same order as WRITE_FORMATS, which selectedFormat indexes.
     */
    private val formats = listOf(writePanel.pragraph, writePanel.list, writePanel.message, writePanel.email, writePanel.artical)
    private val improveModes = listOf(improvePanel.spellCheck, improvePanel.analyzeTone)
    private var selectedFormat = 0
    private var selectedImproveMode = 0
    /**
     * Holds the last send, which retry replays. It reads the field text and the format when run,
     * so a retry sends whatever the field and selection hold at that moment.
     */
    private var lastSend: (() -> Unit)? = null
    // Timers run on the main thread whether or not the keyboard is on screen.
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Ends a wait or a hint by hiding every panel's progress bar and bringing the tabs back. It is
     * posted as a timeout and is also run directly when an answer comes.
     */
    private val stopWaiting = Runnable {
        listOf(writePanel.progressBar, replyPanel.progressBar, improvePanel.progressBar).forEach { it.visibility = GONE }
        showStatus(null)
    }

    private val swipes = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val listener = keyboardActionListener ?: return false
            val dx = e2.x - (e1 ?: return false).x
            val dy = e2.y - e1.y
            // A swipe must cross a quarter of the keyboard; shorter moves stay key taps.
            when {
                // Mostly sideways moves are checked first. On a 1080 px wide keyboard, dx must
                // pass 270 px; a negative dx is a left swipe and a positive one a right swipe.
                abs(dx) > abs(dy) && abs(dx) > width / 4 -> if (dx < 0) listener.onSwipeLeft() else listener.onSwipeRight()
                // Screen y grows downward, so a positive dy is a swipe down; with an 800 px key
                // frame, dy must pass 200 px.
                abs(dy) > keysFrame.height / 4 && dy > 0 -> listener.onSwipeDown()
                abs(dy) > keysFrame.height / 4 -> listener.onSwipeUp()
                else -> return false
            }
            // This makes onInterceptTouchEvent take the rest of the gesture away from the key
            // under the finger.
            swiped = true
            return true
        }
    })
    private var swiped = false

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomInputMethodView, defStyleAttr, 0)
        a.getDrawable(R.styleable.CustomInputMethodView_keyboardBackground)?.let { background = it }
        a.recycle()
        panelFrame.visibility = GONE
        addView(panelFrame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(keysFrame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val language = Locale.getDefault().language.uppercase(Locale.ROOT)
        for (page in PAGES) {
            // Each page is parsed and its key views are generated before its rows are read from
            // keyboard.pages.
            keyboard.generateKeyViews(context, page, KeyboardInflater.inflate(context, page), language, isLandscape)
            val pageView = LinearLayout(context).apply { orientation = VERTICAL }
            for (row in keyboard.pages[page]) {
                // A LinearLayout's default orientation is horizontal, so the keys line up across
                // the row.
                val rowView = LinearLayout(context)
                row.forEach { key -> listenTo(key); rowView.addView(key) }
                pageView.addView(rowView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            pageViews.put(page, pageView)
        }
        showPage(R.xml.qwerty)
        setUpTopBar()
        setUpPanels()
    }

    /**
     * Only ids listed in PAGES have a built view in pageViews.
     */
    fun showPage(page: Int) {
        currentPage = page
        keysFrame.removeAllViews()
        keysFrame.addView(pageViews[page])
    }

    /** Letters and symbols side by side; the shifted letters count as the letters page. */
    fun turnPage(direction: Int) {
        // On qwerty or qwerty_shift the index is 0, so direction 1 gives symbols. On symbols, 1 +
        // 1 = 2 and 2.mod(2) is 0, which goes back to qwerty. From qwerty, -1 gives (-1).mod(2) =
        // 1, which is symbols, where % would have given -1.
        val index = if (currentPage == R.xml.qwerty_symbol) 1 else 0
        showPage(SWIPE_PAGES[(index + direction).mod(SWIPE_PAGES.size)])
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) swiped = false
        // Only touches on the keys can be swipes; a swipe cancels the key it started on.
        if (keysFrame.visibility == VISIBLE && ev.y >= keysFrame.top) swipes.onTouchEvent(ev)
        // This is true only after a fling was recognised, in which case the keys get ACTION_CANCEL
        // and no click.
        return swiped
    }

    private fun listenTo(key: CustomKeyView) {
        // A normal tap presses once through the click listener, and the touch listener below
        // returns false so that still happens.
        key.setOnClickListener { press(key) }
        if (key.repeatable != true) return
        // A held repeatable key presses again and again until it is let go.
        var repeated = false
        // The first repeat comes after 400 ms and then every 60 ms, so a one-second hold presses
        // at 400, 460 and so on up to 1000 ms, eleven times.
        val repeat = object : Runnable {
            override fun run() {
                repeated = true
                press(key)
                handler.postDelayed(this, REPEAT_INTERVAL_MS)
            }
        }
        key.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> { repeated = false; handler.postDelayed(repeat, REPEAT_DELAY_MS) }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handler.removeCallbacks(repeat)
                    // The presses were sent while held, so letting go is no extra click.
                    if (repeated) { v.isPressed = false; return@setOnTouchListener true }
                }
            }
            false
        }
    }

    private fun press(key: CustomKeyView) {
        // A key without codes sends nothing; otherwise the first code goes as the primary one,
        // along with the full array.
        val codes = key.codes ?: return
        keyboardActionListener?.onKey(codes[0], codes)
    }

    private fun setUpTopBar() {
        val tabs = listOf(top.writeTv, top.replyTv, top.improveTv)
        val cards = listOf(writePanel.editTextInKeyBoadCard, replyPanel.editTextInKeyBoadCard, improvePanel.editTextInKeyBoadCard)
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener(
                CustomInputMethodViewClickListener(this, top.settingIcon, top.writeTv, top.replyTv, top.improveTv, index, cards[index])
            )
        }
        // Settings deselect every tab and replace the keys with the settings panel.
        top.settingIcon.setOnClickListener {
            tabs.forEach { it.isSelected = false }
            top.settingIcon.isSelected = true
            showPanel(settings.root, keys = false)
        }
        // Closes any panel and sends typing back to the app's field, with the keys shown.
        top.sideIcon.setOnClickListener {
            tabs.forEach { it.isSelected = false }
            top.settingIcon.isSelected = false
            panelFrame.visibility = GONE
            writeField = null
            keysFrame.visibility = VISIBLE
        }
        // Takes back the last committed result and returns the bar to its tabs.
        top.cvUndo.setOnClickListener {
            keyboardActionListener?.undoLastResultCommitted()
            showActions(false)
        }
        top.cvRetry.setOnClickListener {
            // The new answer takes the place of the one being retried.
            keyboardActionListener?.undoLastResultCommitted()
            showActions(false)
            lastSend?.invoke()
        }
        // Keeps the result and only returns the bar to its tabs.
        top.cvKeep.setOnClickListener { showActions(false) }
        top.cvPaste.setOnClickListener {
            // Takes the first clip item as text; an empty or missing clip does nothing.
            clipboard().primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.let {
                keyboardActionListener?.onWriteResult(it.toString())
            }
        }
    }

    private fun setUpPanels() {
        formats.forEachIndexed { index, option -> option.setOnClickListener { selectedFormat = index; mark(formats, index) } }
        improveModes.forEachIndexed { index, option -> option.setOnClickListener { selectedImproveMode = index; mark(improveModes, index) } }
        mark(formats, 0)
        mark(improveModes, 0)
        // Same output_format values as the app's own tabs (WriteViewModel): the write tab's
        // format, paragraph for a reply, rewrite / interpret for correct / analyse.
        setUpPanel(writePanel.editTextInKeyBoad, writePanel.clearTextTv, writePanel.copyTv, writePanel.writeTv, writePanel.progressBar) {
            WRITE_FORMATS[selectedFormat]
        }
        setUpPanel(replyPanel.editTextInKeyBoad, replyPanel.clearTextTv, replyPanel.copyTv, replyPanel.writeTv, replyPanel.progressBar) {
            "paragraph"
        }
        setUpPanel(improvePanel.editTextInKeyBoad, improvePanel.clearTextTv, improvePanel.copyTv, improvePanel.writeTv, improvePanel.progressBar) {
            if (selectedImproveMode == 0) "rewrite" else "interpret"
        }
    }

    /**
     * Wires one panel's field, clear, copy and write controls. format is a function, so the option
     * chosen at send time is the one used.
     */
    private fun setUpPanel(
        field: EditText,
        clear: AppCompatTextView,
        copy: MaterialButton,
        write: MaterialButton,
        progress: ProgressBar,
        format: () -> String,
    ) {
        // The field cannot take focus inside the keyboard's window; a tap sends the keys to it.
        field.setOnClickListener {
            keyboardActionListener?.enableWriteMode(field)
            // The keys come back under the panel so the field can be typed into.
            keysFrame.visibility = VISIBLE
        }
        clear.setOnClickListener { field.text.clear() }
        copy.setOnClickListener {
            clipboard().setPrimaryClip(ClipData.newPlainText("prompt", field.text.toString()))
        }
        write.setOnClickListener {
            // Stored before it runs, so the top bar's retry can repeat this panel's send.
            lastSend = { send(field.text.toString(), format(), progress) }
            lastSend?.invoke()
        }
    }

    /**
     * Marks only the tab at index as selected, clears the settings mark and shows the panel
     * holding promptCard in place of the keys.
     */
    fun handleClick(
        inputMethodView: CustomInputMethodView,
        settingIcon: AppCompatImageView,
        writeTab: AppCompatTextView,
        replyTab: AppCompatTextView,
        improveTab: AppCompatTextView,
        index: Int,
        promptCard: CardView,
        view: View
    ) {
        listOf(writeTab, replyTab, improveTab).forEachIndexed { i, tab -> tab.isSelected = i == index }
        settingIcon.isSelected = false
        // The card holds the tab's prompt field; its panel shows in place of the keys.
        var panel: View = promptCard
        // Climbs from the card to its panel's root. The climb stops at a view with no View parent
        // when the panel is not yet shown, or at panelFrame's child when it is.
        while (panel.parent is View && panel.parent !== panelFrame) panel = panel.parent as View
        inputMethodView.showPanel(panel, keys = false)
    }

    /**
     * panelFrame holds one panel at a time, and showing one also sends typing back to the app's
     * field.
     */
    private fun showPanel(panel: View, keys: Boolean) {
        panelFrame.removeAllViews()
        panelFrame.addView(panel)
        panelFrame.visibility = VISIBLE
        writeField = null
        keysFrame.visibility = if (keys) VISIBLE else GONE
    }

    private fun send(prompt: String, format: String, progress: ProgressBar) {
        val user = FirebaseAuth.getInstance().currentUser
        // A blank prompt is checked first, so a blank prompt with no signed-in user shows the
        // prompt hint.
        val problem = if (prompt.isBlank()) "Type your prompt first" else if (user == null) "Log in to the app to write" else null
        // Cancels any earlier timer, so an older timeout or hint cannot cut the new status short.
        handler.removeCallbacks(stopWaiting)
        if (user == null || problem != null) {
            showStatus(problem)
            handler.postDelayed(stopWaiting, HINT_MS)
            return
        }
        progress.visibility = VISIBLE
        showStatus("Writing…")
        // A request that never answers ends its wait after this long.
        handler.postDelayed(stopWaiting, WAIT_MS)
        // The three tone seek bars are read on the main thread before the token is fetched, and
        // are passed on as strings.
        val informal = settings.formalinformalSeekBar.progress.toString()
        val friendly = settings.frindlyAssertiveSeekBar.progress.toString()
        val pessimistic = settings.passemisticOptimisticSeekBar.progress.toString()
        // A fresh token each time, sent as the write screen sends it.
        user.getIdToken(true).addOnCompleteListener { task ->
            val token = if (task.isSuccessful) "Bearer ${task.result?.token}" else ""
            // A failed token fetch still sends the request, with an empty token.
            ApiCalls.writeAction(context, prompt, token, informal, friendly, pessimistic, format,
                object : OnDataAquiredFromAPI {
                    override fun onDataSuccess(text: String) {
                        handler.removeCallbacks(stopWaiting)
                        // Running the timeout's work at once also hides the action buttons, so
                        // showActions must come after it.
                        stopWaiting.run()
                        keyboardActionListener?.onWriteResult(text)
                        showActions(true)
                    }

                    override fun onDataError(message: String) {
                        // The wait ends, and a failure hint shows for three seconds.
                        handler.removeCallbacks(stopWaiting)
                        stopWaiting.run()
                        showStatus("Could not write, try again")
                        handler.postDelayed(stopWaiting, HINT_MS)
                    }
                })
        }
    }

    /** Shows a status line in place of the tabs, or the tabs again for null. */
    private fun showStatus(text: String?) {
        // This always hides the action buttons, so a new status replaces undo, retry and keep.
        top.tvWaiting.text = text
        top.tvWaiting.visibility = if (text == null) GONE else VISIBLE
        top.llButtons.visibility = if (text == null) VISIBLE else GONE
        top.llActionButtons.visibility = GONE
    }

    private fun showActions(show: Boolean) {
        top.llActionButtons.visibility = if (show) VISIBLE else GONE
        top.llButtons.visibility = if (show) GONE else VISIBLE
        top.tvWaiting.visibility = GONE
    }

    private fun mark(options: List<View>, selected: Int) =
        options.forEachIndexed { i, option -> option.isSelected = i == selected }

    private fun clipboard() = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    companion object {
        /**
         * Every page here is built at construction, but only letters and symbols take part in
         * swipe page turns.
         */
        val PAGES = listOf(R.xml.qwerty, R.xml.qwerty_shift, R.xml.qwerty_symbol)
        private val SWIPE_PAGES = listOf(R.xml.qwerty, R.xml.qwerty_symbol)
        // In the write panel's order: paragraph, list, message, email, article.
        private val WRITE_FORMATS = listOf("paragraph", "bullet_points", "text_message", "email", "article")
        private const val REPEAT_DELAY_MS = 400L
        private const val REPEAT_INTERVAL_MS = 60L
        /**
         * The longest wait for an answer before progress and status are cleared, and then how long
         * a hint stays.
         */
        private const val WAIT_MS = 30_000L
        private const val HINT_MS = 3_000L
    }
}
