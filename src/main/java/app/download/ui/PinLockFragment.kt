/*
 * Runs the locked private-videos screen as one fragment: a keypad gate, a PIN setup followed by
 * recovery data, a recovery check for a forgotten PIN, and a selectable list of locked videos.
 * PinLockView reports keypad input through onPinChange, onEmpty and onComplete. onPinComplete
 * either stores a PIN or unlocks, and unlocking leads to loadLockedVideos, which reads the table
 * on IO and hands the rows to FragmentCallbackHandler kind 0. The stored PIN and recovery data are
 * re-read from PreferenceHelper on each check rather than cached. The package's listeners share
 * the public fields as screen state, and the view-changing methods here read binding first and
 * stop when it is null.
 */
package app.download.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.InvalidationTracker
import app.download.tasks.DownloadViewModel
import app.tasks.UiActionRunnable
import app.download2.DownloadDao
import app.layout.PinLockScreenBinding
import app.ui.PreferenceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket
import renrano.allvideodownloader.hdvideodownloaderapp.pinlockview.PinLockView
import java.io.File

/**
 * The private-videos screen, shown under the tag "loadPrivate" (layout fragment_pin_lock through
 * [binding]). Without a stored PIN ("dbPin") the keypad asks for a new PIN twice and then for a
 * recovery question and answer or an e-mail ("forgetQuestion", "forgetAnswer", "forgetEmail",
 * "passwordRetrieveType" = "QuestionAnswer" or "Email"); with one it asks for the PIN and, once
 * it is right, lists the videos stored with isLocked = 1. The listeners of this package do the
 * screen's actions: DialogClickListener (forgot PIN, new PIN, recovery submit, add videos, select
 * all, unhide the selection), FragmentTask (unlocked views, back, close), LabelUpdater (second PIN
 * entry), FragmentCallbackHandler (list, back), UiActionRunnable kind 5 (lock views again).
 */
class PinLockFragment : Fragment(), PinLockView.VideoActionListener, PrivateVideoAdapter.Listener {
    /**
     * The inflated layout, set in onCreateView and cleared in onDestroyView. The coroutine and
     * posted steps here stop when it is null.
     */
    @JvmField var binding: PinLockScreenBinding? = null
    /**
     * The number of digits entered so far. onPinChange keeps it, and onEmpty, showLockScreen and
     * unlock set it back to 0.
     */
    @JvmField var pinStep = 0
    /**
     * Counts wrong PIN entries since the last showPinSetup. The third one (MAX_ATTEMPTS) brings up
     * the forgot-PIN caption.
     */
    @JvmField var pinAttempts = 0
    /**
     * Set once the wrong-PIN limit is reached.
     */
    @JvmField var pinLocked = false
    /** Whether one of the recovery inputs has the focus (FocusChangeListener). */
    @JvmField var pinVerified = false
    /**
     * The first entry of a PIN being set, or null while the keypad waits for that first entry;
     * resetPinView also uses it to pick the title. It is cleared on a mismatch, by showLockScreen
     * and by showPinSetup, and saveRecovery stores it as the PIN.
     */
    @JvmField var newPin: String? = null
    /**
     * True while a stored PIN is being replaced, so onPinComplete and resetPinView take the setup
     * path even though isPinSet is true. Cleared once the new PIN is saved.
     */
    @JvmField var settingNewPin = false
    /** The select-all state, flipped by DialogClickListener kind 4. */
    @JvmField var pendingPinReset = false
    /**
     * Set by showSelectionActions and cleared after each list load.
     */
    @JvmField var hasSelection = false
    /**
     * Whether taps toggle rows in selectedItems instead of opening them. A long press enters this
     * mode, and each list load leaves it.
     */
    @JvmField var isSelectionMode = false
    @JvmField var isDetailOpen = false
    @JvmField var detailPosition = 0
    @JvmField var skipResume = false
    @JvmField var lastActionTime = 0L
    @JvmField var retryDelayMs = 1000L
    @JvmField var items: ArrayList<VideoDetailsBucket>? = ArrayList()
    /**
     * The checked rows. The adapter holds this same list (videoAdapter.selected), and
     * remove/contains compare rows by VideoDetailsBucket equality.
     */
    @JvmField val selectedItems = ArrayList<VideoDetailsBucket>()
    @JvmField var popupWindow: PopupWindow? = null
    @JvmField var pinDialog: AppCompatDialog? = null
    @JvmField var confirmDialog: AlertDialog? = null
    @JvmField var alertDialog: AlertDialog? = null
    @JvmField var messageDialog: AppCompatDialog? = null
    @JvmField var focusedView: View? = null

    /** Back only hides the keyboard while a recovery input has the focus. */
    var isPinInputShown: Boolean
        get() = pinVerified
        set(value) {
            pinVerified = value
        }

    private val videoAdapter = PrivateVideoAdapter()
    private val downloadViewModel: DownloadViewModel by viewModel()

    /**
     * Looked up in Koin's global context on each access. Its database supplies both the table
     * observer and the raw query.
     */
    private val dao: DownloadDao
        get() = GlobalContext.get().get()

    /**
     * This getter and getAdapter return the same adapter, under the names the listeners use.
     */
    fun getVideoAdapter(): PrivateVideoAdapter = videoAdapter

    fun getAdapter(): PrivateVideoAdapter = videoAdapter

    fun getViewModel(): DownloadViewModel = downloadViewModel

    /**
     * A PreferenceHelper for the current context; requireContext throws if the fragment is not
     * attached.
     */
    fun getPreferences(): PreferenceHelper = PreferenceHelper.getInstance(requireContext())

    fun getAppPreferences(): PreferenceHelper = getPreferences()

    /**
     * The stored PIN, or an empty string when none was saved; isPinSet treats empty as no PIN.
     */
    private fun storedPin(): String = getPreferences().preferences.getString("dbPin", "") ?: ""

    private fun isPinSet() = storedPin().isNotEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = PinLockScreenBinding.inflate(inflater, container, false)
        binding = screen
        return screen.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = binding ?: return
        // The dots follow the keypad's digits, and this fragment receives the keypad's change,
        // empty and complete callbacks.
        screen.pinLockView.attachIndicatorDots(screen.indicatorDots)
        screen.pinLockView.setPinLockListener(this)
        screen.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter shares this list rather than a copy, so selection changes made here appear
        // in its rows after a notify.
        videoAdapter.selected = selectedItems
        videoAdapter.listener = this
        screen.recyclerView.adapter = videoAdapter

        val forgot = DialogClickListener(this, screen, 0)
        // The forgot-PIN button and the caption both narrow the form to the answer input first,
        // then let DialogClickListener kind 0 show the rest.
        screen.button.setOnClickListener { showRecoveryCheck(); forgot.onClick(it) }
        screen.captionText.setOnClickListener { showRecoveryCheck(); forgot.onClick(it) }
        screen.labelFive.text = getString(R.string.private_folder_empty)
        screen.iconA.setOnClickListener(DialogClickListener(this, screen, 1))
        // One button serves two forms. With a stored PIN and no reset under way, it checks the
        // recovery answer; during first setup or a reset, it submits the recovery setup through
        // DialogClickListener.
        screen.buttonSecond.setOnClickListener { if (isPinSet() && !settingNewPin) verifyRecoveryAnswer() else DialogClickListener(screen, this).onClick(it) }
        screen.cardView.setOnClickListener(DialogClickListener(this, screen, 3))
        screen.iconB.setOnClickListener(DialogClickListener(this, screen, 4))
        screen.iconC.setOnClickListener(DialogClickListener(this, screen, 5))

        screen.inputFirst.addTextChangedListener(ErrorClearingTextWatcher(screen, 3))
        screen.inputSecond.addTextChangedListener(ErrorClearingTextWatcher(screen, 1))
        screen.inputThird.addTextChangedListener(ErrorClearingTextWatcher(screen, 4))
        screen.inputFourth.addTextChangedListener(ErrorClearingTextWatcher(screen, 2))
        screen.inputFifth.addTextChangedListener(ErrorClearingTextWatcher(screen, 0))
        // Each recovery input gets a FocusChangeListener with its place in this order, from 0 for
        // inputFirst up to 4 for inputFifth.
        listOf(screen.inputFirst, screen.inputSecond, screen.inputThird, screen.inputFourth, screen.inputFifth).forEachIndexed { index, input ->
            input.onFocusChangeListener = FocusChangeListener(this, index)
        }
        screen.inputThird.setOnEditorActionListener(EditorActionHandler(0, this))
        screen.inputFirst.setOnEditorActionListener(EditorActionHandler(1, this))
        screen.inputFourth.setOnEditorActionListener(EditorActionHandler(2, this))
        screen.inputFifth.setOnEditorActionListener(EditorActionListener(this, 0))

        val questions = resources.getStringArray(R.array.security_questions)
        screen.spinner.adapter = QuestionSpinnerAdapter(requireActivity() as AppCompatActivity, questions, this)
        screen.spinner.onItemSelectedListener = SpinnerItemSelectedListener(this, questions)

        // Registered here and removed in onDestroyView, so the list reloads only while this view
        // exists.
        dao.database.invalidationTracker.addObserver(tableObserver)
        showLockScreen()
    }

    /** The keypad, asking for the PIN, or for a new one when none is stored. */
    private fun showLockScreen() {
        val screen = binding ?: return
        screen.layoutA.visibility = View.GONE
        screen.layoutD.visibility = View.GONE
        screen.recyclerView.visibility = View.GONE
        screen.cardView.visibility = View.GONE
        screen.iconA.visibility = View.GONE
        screen.iconB.visibility = View.GONE
        screen.iconC.visibility = View.GONE
        screen.captionText.visibility = View.GONE
        // The forgot-PIN button is shown only when a PIN is stored.
        screen.button.visibility = if (isPinSet()) View.VISIBLE else View.GONE
        screen.layoutB.visibility = View.VISIBLE
        screen.toolbar.title = getString(R.string.private_folder)
        // Each return to the lock screen starts the entry over and forgets a half-entered new PIN.
        pinStep = 0
        newPin = null
        resetPinView()
    }

    /** Starts over on the keypad: empty PIN, title for the current step. */
    fun resetPinView() {
        val screen = binding ?: return
        screen.pinLockView.resetDisplay()
        // Title examples: no stored PIN and newPin null gives set_new_pin; after the first entry,
        // with newPin set, it gives confirm_pin; with a stored PIN and no reset, it gives
        // enter_pin.
        screen.labelOne.text = getString(
            when {
                (!isPinSet() || settingNewPin) && newPin == null -> R.string.set_new_pin
                !isPinSet() || settingNewPin -> R.string.confirm_pin
                else -> R.string.enter_pin
            },
        )
    }

    /** Lets the user set a new PIN (after a verified recovery answer, or the pinDialog's OK). */
    fun showPinSetup() {
        settingNewPin = true
        pinAttempts = 0
        newPin = null
        // Both tasks wait 300 ms on the main looper and are queued in this order. The views are
        // switched back to the keypad before its title is reset.
        Handler(Looper.getMainLooper()).postDelayed(UiActionRunnable(5, this, true), 300L)
        Handler(Looper.getMainLooper()).postDelayed({ resetPinView() }, 300L)
    }

    /** A full PIN from the keypad: setup (twice, then recovery) or unlock. */
    fun onPinComplete(pin: String) {
        val screen = binding ?: return
        // Setup path: no stored PIN yet, or a reset in progress. On a matching second entry, a
        // first setup goes on to the recovery form before anything is saved.
        if (!isPinSet() || settingNewPin) {
            val first = newPin
            when {
                // The first entry is handed to LabelUpdater after 200 ms.
                first == null -> view?.postDelayed(LabelUpdater(this, pin, 0), 200L)
                pin != first -> {
                    Toast.makeText(requireContext(), getString(R.string.pins_do_not_match), Toast.LENGTH_SHORT).show()
                    newPin = null
                    resetPinView()
                }
                // A reset of an existing PIN is saved at once, and the recovery data from the
                // first setup stay as they were.
                isPinSet() -> {
                    getPreferences().putString("dbPin", pin)
                    settingNewPin = false
                    unlock()
                }
                else -> showRecoverySetup()
            }
        } else if (pin == storedPin()) {
            // Unlock path: the entry must equal the stored PIN exactly.
            unlock()
        } else {
            // Example: the first and second wrong entries only show the toast, and the third
            // reaches MAX_ATTEMPTS and shows the forgot-PIN caption. The count keeps growing past
            // 3.
            pinAttempts++
            screen.pinLockView.resetDisplay()
            Toast.makeText(requireContext(), getString(R.string.wrong_pin), Toast.LENGTH_SHORT).show()
            if (pinAttempts >= MAX_ATTEMPTS) {
                // The caption offers the recovery (DialogClickListener kind 0).
                pinLocked = true
                screen.captionText.text = getString(R.string.title_forgot_pin)
                screen.captionText.visibility = View.VISIBLE
            }
        }
    }

    private fun unlock() {
        pinStep = 0
        // Posting FragmentTask kind 1 sets the unlocked views after the current keypad callback
        // returns.
        view?.post(FragmentTask(this, 1))
        binding?.layoutD?.visibility = View.VISIBLE
        loadLockedVideos()
    }

    /** After the second PIN of the first setup: a question and answer, or an e-mail. */
    private fun showRecoverySetup() {
        val screen = binding ?: return
        screen.layoutB.visibility = View.GONE
        screen.layoutA.visibility = View.VISIBLE
        screen.spinner.visibility = View.VISIBLE
        screen.inputLayoutThird.visibility = View.VISIBLE
        screen.labelFour.visibility = View.GONE
        screen.oldPinLay.visibility = View.GONE
        screen.imageRotate.visibility = View.GONE
        screen.lay.visibility = View.GONE
        screen.labelSix.visibility = View.GONE
        screen.inputLayoutFifth.visibility = View.GONE
        screen.inputLayoutSecond.visibility = View.GONE
        screen.buttonSecond.visibility = View.VISIBLE
        // The question spinner opens on index 1.
        screen.spinner.setSelection(1)
    }

    /** Forgotten PIN: only the answer input (DialogClickListener kind 0 shows the rest). */
    private fun showRecoveryCheck() {
        val screen = binding ?: return
        screen.layoutB.visibility = View.GONE
        screen.spinner.visibility = View.GONE
        screen.inputLayoutFirst.visibility = View.GONE
        screen.inputLayoutSecond.visibility = View.GONE
        screen.inputLayoutThird.visibility = View.GONE
        screen.inputLayoutFourth.visibility = View.GONE
        screen.labelSix.visibility = View.VISIBLE
        screen.inputLayoutFifth.visibility = View.VISIBLE
        screen.buttonSecond.visibility = View.VISIBLE
    }

    /** Recovery by e-mail, set up: the address in the third input. */
    fun submitEmailRecovery() {
        val screen = binding ?: return
        val email = screen.inputThird.text?.toString()?.trim().orEmpty()
        // The address must match Android's Patterns.EMAIL_ADDRESS; otherwise the error is shown
        // and nothing is saved.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            screen.inputLayoutThird.error = getString(R.string.invalid_email)
            return
        }
        saveRecovery("Email", "", "", email)
    }

    /** Recovery by question, set up: the spinner's question, the answer in the first input. */
    fun submitQuestionRecovery() {
        val screen = binding ?: return
        val answer = screen.inputFirst.text?.toString()?.trim().orEmpty()
        if (answer.isEmpty()) {
            screen.inputLayoutFirst.error = getString(R.string.label_security_answer)
            return
        }
        // The repeated answer is checked only when something was typed in it, so an empty repeat
        // passes.
        val repeated = screen.inputFourth.text?.toString()?.trim().orEmpty()
        if (repeated.isNotEmpty() && repeated != answer) {
            screen.inputLayoutFourth.error = getString(R.string.answers_do_not_match)
            return
        }
        saveRecovery("QuestionAnswer", screen.spinner.selectedItem?.toString().orEmpty(), answer, "")
    }

    private fun saveRecovery(type: String, question: String, answer: String, email: String) {
        val prefs = getPreferences()
        // Without a first PIN entry, nothing is saved and the form stays. Otherwise the PIN goes
        // in first, then the recovery type and its data, with the unused fields written as empty
        // strings.
        prefs.putString("dbPin", newPin ?: return)
        prefs.putString("passwordRetrieveType", type)
        prefs.putString("forgetQuestion", question)
        prefs.putString("forgetAnswer", answer)
        prefs.putString("forgetEmail", email)
        getViewModel().isPinSet.postValue(true)
        settingNewPin = false
        binding?.layoutA?.visibility = View.GONE
        unlock()
    }

    /** Forgotten PIN: the answer (or e-mail) in answerInput against the stored one. */
    fun verifyRecoveryAnswer() {
        val screen = binding ?: return
        val prefs = getPreferences().preferences
        // Any type other than QuestionAnswer, including a missing one, is checked against the
        // stored e-mail.
        val key = if (prefs.getString("passwordRetrieveType", "") == "QuestionAnswer") "forgetAnswer" else "forgetEmail"
        val stored = prefs.getString(key, "").orEmpty()
        val given = screen.answerInput.text?.toString()?.trim().orEmpty()
        // The answer is trimmed and compared ignoring case. An empty stored value never matches,
        // so recovery fails when nothing was set up.
        if (stored.isNotEmpty() && given.equals(stored, ignoreCase = true)) {
            screen.answerInput.setText("")
            showPinSetup()
        } else {
            screen.inputLayoutFifth.error = getString(R.string.wrong_answer)
        }
    }

    /** Reads the rows stored with isLocked = 1, newest first, into the list. */
    fun loadLockedVideos() {
        // Bound to the view's lifecycle, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val rows = withContext(Dispatchers.IO) {
                val found = ArrayList<VideoDetailsBucket>()
                // A raw query on the DAO's database, returning the locked rows newest first by id.
                dao.database.openHelper.readableDatabase.query("SELECT * FROM VideoDetailsBucket WHERE isLocked = 1 ORDER BY id DESC").use { c ->
                    fun str(name: String) = c.getColumnIndex(name).let { if (it < 0 || c.isNull(it)) null else c.getString(it) }
                    fun int(name: String) = c.getColumnIndex(name).let { if (it < 0 || c.isNull(it)) null else c.getInt(it) }
                    fun long(name: String) = c.getColumnIndex(name).let { if (it < 0 || c.isNull(it)) 0L else c.getLong(it) }
                    while (c.moveToNext()) {
                        found.add(
                            VideoDetailsBucket(
                                int("id") ?: 0, str("videoUrl").orEmpty(), str("videoPath").orEmpty(), str("videoName").orEmpty(),
                                str("videoType"), long("videoSize"), int("bandwidth"), str("browserUrl"), int("isChecked")?.let { it != 0 },
                                str("hostName"), str("downloadTime"), int("isLocked")?.let { it != 0 }, int("isNewVideo")?.let { it != 0 },
                                int("batch")?.let { it != 0 }, int("batchId"), int("batchCount"),
                            ),
                        )
                    }
                }
                found
            }
            // The view may have gone while the query ran.
            val screen = binding ?: return@launch
            FragmentCallbackHandler(this@PinLockFragment, 0).invoke(rows)
            // The handler has emptied the selection; the screen leaves selection mode with it.
            isSelectionMode = false
            hasSelection = false
            pendingPinReset = false
            // The add card and the plain title come back only when the list is on screen.
            if (screen.recyclerView.visibility == View.VISIBLE) {
                screen.cardView.visibility = View.VISIBLE
                screen.toolbar.title = getString(R.string.private_folder)
            }
        }
    }

    /** The list follows the table while it is shown (unhidden or added videos). */
    private val tableObserver = object : InvalidationTracker.Observer("VideoDetailsBucket") {
        // Room may call this off the main thread, so posting to the view moves the reload there.
        // The reload is skipped while the list is hidden or the view is gone.
        override fun onInvalidated(tables: Set<String>) {
            view?.post {
                if (binding?.recyclerView?.visibility == View.VISIBLE) loadLockedVideos()
            }
        }
    }

    override fun onPrivateItemClick(item: VideoDetailsBucket, position: Int, view: View) {
        if (isSelectionMode) {
            // Toggle: remove returns false when the row was not selected, and then it is added.
            // Example: with rows A and B selected, tapping A leaves only B and the title reads 1.
            if (!selectedItems.remove(item)) selectedItems.add(item)
            showSelectionActions()
            videoAdapter.notifyItemChanged(position)
        } else {
            VideoItemClickListener(this, item, File(item.videoPath), position).onClick(view)
        }
    }

    override fun onPrivateItemLongClick(item: VideoDetailsBucket, position: Int) {
        // The first long press starts selection mode with an empty set; later long presses only
        // add rows.
        if (!isSelectionMode) {
            isSelectionMode = true
            videoAdapter.isSelectionMode = true
            selectedItems.clear()
        }
        // contains keeps a row from being listed twice.
        if (!selectedItems.contains(item)) selectedItems.add(item)
        showSelectionActions()
        // The whole list is redrawn so every row picks up the adapter's selection mode.
        videoAdapter.notifyDataSetChanged()
    }

    /** The select-all and unhide icons in place of the add card. */
    fun showResetButtons() {
        binding?.apply {
            iconB.visibility = View.VISIBLE
            iconC.visibility = View.VISIBLE
            cardView.visibility = View.GONE
        }
    }

    /** Selection mode: the count in the title and the selection's icons. */
    fun showSelectionActions() {
        isSelectionMode = true
        hasSelection = true
        showResetButtons()
        // Title example: with 3 rows chosen, it reads 3 followed by the selected string.
        binding?.toolbar?.title = selectedItems.size.toString() + " " + getString(R.string.selected)
    }

    override fun onComplete(pin: String) = onPinComplete(pin)

    override fun onEmpty() {
        pinStep = 0
    }

    override fun onPinChange(pinLength: Int, intermediatePin: String) {
        pinStep = pinLength
    }

    override fun onDestroyView() {
        // The observer is removed before binding is cleared, and the popup and confirm dialog are
        // dismissed so they do not outlive the view.
        dao.database.invalidationTracker.removeObserver(tableObserver)
        popupWindow?.dismiss()
        confirmDialog?.dismiss()
        binding = null
        super.onDestroyView()
    }

    private companion object {
        /**
         * Wrong entries allowed before the forgot-PIN caption appears.
         */
        const val MAX_ATTEMPTS = 3
    }
}
