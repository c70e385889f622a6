package app.download.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.download2.DownloadDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket

/**
 * The private-videos screen, shown under the tag "loadPrivate". Without a stored PIN ("dbPin") it
 * asks for a new PIN twice and then for a recovery question/answer or e-mail ("forgetQuestion",
 * "forgetAnswer", "forgetEmail", "passwordRetrieveType" = "QuestionAnswer" or "Email"); with one it
 * asks for the PIN, refuses a wrong one and shows the videos stored with isLocked = 1. Recovery by
 * answer or e-mail leads to setting a new PIN. "Add videos" opens VideoSelectionFragment
 * ("loadAddPrivate"). The views are built in code.
 */
class PinLockFragment : Fragment() {
    @JvmField var pinStep = 0
    @JvmField var pinAttempts = 0
    @JvmField var pinLocked = false
    @JvmField var pinVerified = false
    @JvmField var newPin: String? = null
    @JvmField var settingNewPin = false
    @JvmField var pendingPinReset = false
    @JvmField var hasSelection = false
    @JvmField var isSelectionMode = false
    @JvmField var isDetailOpen = false
    @JvmField var detailPosition = 0
    @JvmField var isPinInputShown = false
    @JvmField var skipResume = false
    @JvmField var lastActionTime = 0L
    @JvmField var retryDelayMs = 1000L
    @JvmField var items: ArrayList<VideoDetailsBucket>? = ArrayList()
    @JvmField val selectedItems = ArrayList<VideoDetailsBucket>()
    @JvmField var popupWindow: PopupWindow? = null
    @JvmField var pinDialog: AppCompatDialog? = null
    @JvmField var confirmDialog: AlertDialog? = null
    @JvmField var alertDialog: AlertDialog? = null
    @JvmField var messageDialog: AppCompatDialog? = null
    @JvmField var focusedView: View? = null

    private lateinit var titleText: TextView
    private lateinit var pinInput: EditText
    private lateinit var pinPanel: LinearLayout
    private lateinit var recoveryPanel: LinearLayout
    private lateinit var questionInput: EditText
    private lateinit var answerInput: EditText
    private lateinit var emailInput: EditText
    private lateinit var listPanel: LinearLayout
    private lateinit var listView: ListView
    private lateinit var addContainer: FrameLayout
    private val paths = ArrayList<String>()
    private val ids = ArrayList<Int>()

    private val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(requireContext())

    private val dao: DownloadDao
        get() = GlobalContext.get().get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val root = FrameLayout(ctx)
        val column = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        titleText = TextView(ctx).apply { textSize = 18f }
        pinInput = EditText(ctx).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD; hint = "PIN" }
        pinPanel = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        pinPanel.addView(pinInput)
        pinPanel.addView(Button(ctx).apply { text = "OK"; setOnClickListener { onPinComplete(pinInput.text.toString()) } })
        pinPanel.addView(Button(ctx).apply { text = "Forgot PIN"; setOnClickListener { showRecovery() } })
        questionInput = EditText(ctx).apply { hint = "Security question" }
        answerInput = EditText(ctx).apply { hint = "Answer" }
        emailInput = EditText(ctx).apply { hint = "E-mail"; inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT }
        recoveryPanel = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        recoveryPanel.addView(questionInput)
        recoveryPanel.addView(answerInput)
        recoveryPanel.addView(emailInput)
        recoveryPanel.addView(Button(ctx).apply { text = "OK"; setOnClickListener { verifyRecoveryAnswer() } })
        listView = ListView(ctx)
        listView.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(requireActivity(), PlayerActivity::class.java).putExtra("url", paths[position]).putExtra("id", ids[position].toString()).putExtra("show_share", false))
        }
        listView.setOnItemLongClickListener { _, _, position, _ -> unlockVideo(ids[position]); true }
        listPanel = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        listPanel.addView(Button(ctx).apply { text = "Add videos"; setOnClickListener { addVideos() } })
        listPanel.addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        column.addView(titleText)
        column.addView(pinPanel)
        column.addView(recoveryPanel)
        column.addView(listPanel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(column)
        addContainer = FrameLayout(ctx).apply { id = View.generateViewId(); visibility = View.GONE }
        root.addView(addContainer)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().supportFragmentManager.registerFragmentLifecycleCallbacks(pickerCallbacks, false)
        showPinSetup()
    }

    /** Asks for the PIN, or for a new one when none is stored or a reset was allowed. */
    fun showPinSetup() {
        pinStep = 0
        newPin = null
        isPinInputShown = true
        pinPanel.visibility = View.VISIBLE
        recoveryPanel.visibility = View.GONE
        listPanel.visibility = View.GONE
        resetPinView()
    }

    fun resetPinView() {
        pinInput.setText("")
        titleText.text = when {
            !isPinSet() || settingNewPin -> if (pinStep == 0) "Set a new PIN" else "Confirm the new PIN"
            else -> "Enter your PIN"
        }
    }

    private fun isPinSet() = !prefs.getString("dbPin", "").isNullOrEmpty()

    /** Handles one entered PIN: setup (twice, then recovery) or unlock. */
    fun onPinComplete(pin: String) {
        if (pin.length < 4) {
            Toast.makeText(requireContext(), "The PIN needs 4 digits", Toast.LENGTH_SHORT).show()
            return
        }
        if (!isPinSet() || settingNewPin) {
            if (pinStep == 0) {
                newPin = pin
                pinStep = 1
            } else if (pin == newPin) {
                if (settingNewPin) {
                    savePin()
                } else {
                    showRecoverySetup()
                }
                return
            } else {
                Toast.makeText(requireContext(), "The PINs do not match", Toast.LENGTH_SHORT).show()
                pinStep = 0
                newPin = null
            }
            resetPinView()
        } else if (pin == prefs.getString("dbPin", "")) {
            pinAttempts = 0
            pinVerified = true
            showPrivateList()
        } else {
            pinAttempts++
            pinInput.setText("")
            Toast.makeText(requireContext(), "Wrong PIN", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showRecoverySetup() {
        pinPanel.visibility = View.GONE
        recoveryPanel.visibility = View.VISIBLE
        questionInput.visibility = View.VISIBLE
        questionInput.isEnabled = true
        answerInput.visibility = View.VISIBLE
        emailInput.visibility = View.VISIBLE
        titleText.text = "Recovery: a question and answer, or an e-mail"
    }

    private fun savePin() {
        prefs.edit().putString("dbPin", newPin).apply()
        settingNewPin = false
        showPrivateList()
    }

    private fun showRecovery() {
        if (!isPinSet()) return
        pinPanel.visibility = View.GONE
        recoveryPanel.visibility = View.VISIBLE
        val byQuestion = prefs.getString("passwordRetrieveType", "") == "QuestionAnswer"
        questionInput.setText(prefs.getString("forgetQuestion", ""))
        questionInput.isEnabled = false
        questionInput.visibility = if (byQuestion) View.VISIBLE else View.GONE
        answerInput.visibility = if (byQuestion) View.VISIBLE else View.GONE
        emailInput.visibility = if (byQuestion) View.GONE else View.VISIBLE
        titleText.text = if (byQuestion) "Answer your security question" else "Enter your recovery e-mail"
    }

    /** Saves the recovery data during setup, or checks it when the PIN was forgotten. */
    fun verifyRecoveryAnswer() {
        if (!isPinSet()) {
            val answer = answerInput.text.toString().trim()
            val email = emailInput.text.toString().trim()
            if ((answer.isEmpty() || questionInput.text.isBlank()) && email.isEmpty()) {
                Toast.makeText(requireContext(), "Enter a question and answer, or an e-mail", Toast.LENGTH_SHORT).show()
                return
            }
            prefs.edit().putString("forgetQuestion", questionInput.text.toString().trim()).putString("forgetAnswer", answer)
                .putString("forgetEmail", email).putString("passwordRetrieveType", if (answer.isNotEmpty()) "QuestionAnswer" else "Email").apply()
            savePin()
        } else if (prefs.getString("passwordRetrieveType", "") == "QuestionAnswer") {
            submitQuestionRecovery()
        } else {
            submitEmailRecovery()
        }
    }

    fun submitQuestionRecovery() = recover(answerInput.text.toString(), "forgetAnswer")

    fun submitEmailRecovery() = recover(emailInput.text.toString(), "forgetEmail")

    private fun recover(given: String, key: String) {
        val stored = prefs.getString(key, "")
        if (!stored.isNullOrEmpty() && given.trim().equals(stored, ignoreCase = true)) {
            settingNewPin = true
            showPinSetup()
        } else {
            Toast.makeText(requireContext(), "That does not match", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showPrivateList() {
        isPinInputShown = false
        pinPanel.visibility = View.GONE
        recoveryPanel.visibility = View.GONE
        listPanel.visibility = View.VISIBLE
        titleText.text = "Private videos"
        loadLockedVideos()
    }

    /** Reads the rows stored with isLocked = 1, newest first. */
    fun loadLockedVideos() {
        viewLifecycleOwner.lifecycleScope.launch {
            val rows = withContext(Dispatchers.IO) {
                val found = ArrayList<Triple<Int, String, String>>()
                dao.database.openHelper.readableDatabase.query("SELECT id, videoName, videoPath FROM VideoDetailsBucket WHERE isLocked = 1 ORDER BY id DESC").use { c ->
                    while (c.moveToNext()) found.add(Triple(c.getInt(0), c.getString(1) ?: "", c.getString(2) ?: ""))
                }
                found
            }
            ids.clear(); ids.addAll(rows.map { it.first })
            paths.clear(); paths.addAll(rows.map { it.third })
            listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, rows.map { it.second })
        }
    }

    private fun unlockVideo(id: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                dao.database.openHelper.writableDatabase.execSQL("UPDATE VideoDetailsBucket SET isLocked = 0 WHERE id = ?", arrayOf<Any>(id))
            }
            loadLockedVideos()
        }
    }

    /** Closing the picker (it removes itself from the activity's manager) reloads the list. */
    private val pickerCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            if (f.tag == "loadAddPrivate" && view != null) {
                addContainer.visibility = View.GONE
                loadLockedVideos()
            }
        }
    }

    /** Opens the video picker over this screen, as AppUtils.showWebFragment does ("loadAddPrivate"). */
    private fun addVideos() {
        addContainer.visibility = View.VISIBLE
        // By name through the FragmentFactory, so this screen builds without the picker's own
        // dependencies.
        val fm = requireActivity().supportFragmentManager
        val picker = fm.fragmentFactory.instantiate(requireContext().classLoader, "app.download.ui.VideoSelectionFragment")
        picker.arguments = Bundle().apply { putString("url", "addprivate") }
        fm.beginTransaction()
            .add(addContainer.id, picker, "loadAddPrivate").addToBackStack(picker.toString()).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        requireActivity().supportFragmentManager.unregisterFragmentLifecycleCallbacks(pickerCallbacks)
        super.onDestroyView()
    }

    fun showResetButtons() {
        hasSelection = selectedItems.isNotEmpty()
    }

    fun showSelectionActions() {
        isSelectionMode = true
    }
}
