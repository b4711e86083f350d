/*
 * Shows a dialog with a text field and turns what the user types into TextInputListener calls. A
 * TextWatcher compares each new text length with the last one seen in textCount: a longer text
 * sends text, a shorter one sends a backspace, and an equal length sends nothing. The hardware
 * delete key and the delete button both trim the field through clickXButton, so they reach the
 * listener through that same watcher. The keyboard's Done action calls enter and closes the
 * dialog. onDismiss removes the watcher before clearing the field, so clearing it does not send a
 * backspace.
 */
package co.solvaza.miracastandroid.customViews

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import co.solvaza.library.extension.showLog
import co.solvaza.miracastandroid.base.BaseDialogFragment
import co.solvaza.miracastandroid.databinding.KeyboardInputViewBinding
import co.solvaza.miracastandroid.utils.applyKeyInputWidthHeight

class KeyboardInputView(
    private val listener: TextInputListener,
    private val isAppendMode: Boolean = true,
) :
    BaseDialogFragment<KeyboardInputViewBinding>(
        cancelOnTouchOutside = false,
        clazz = KeyboardInputViewBinding::class.java
    ) {

    var textWatcher: TextWatcher? = null
    /**
     * Text length seen at the previous onTextChanged call; only the sign of the difference
     * matters.
     */
    var textCount = 0
    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let { binding ->

            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val newTextCount = s?.length ?: 0
                    // For example, typing "c" after "ab" gives start=2 and count=1, so index 2
                    // ("c") is sent in append mode. A replacement that keeps the length the same
                    // sends nothing.
                    if (newTextCount > textCount) {
                        showLog("sendText")
                        s?.let {
                            // In append mode only the newly typed character is sent, otherwise the whole text
                            sendTextChar(if (isAppendMode) s[start + count - 1].toString() else s.toString())
                        }
                    } else if (newTextCount < textCount) {
                        showLog("backSpace")
                        removeTextChar()
                    }
                    textCount = newTextCount
                }

                override fun afterTextChanged(s: Editable?) {

                }
            }
            binding.inputEditText.addTextChangedListener(textWatcher)
            // Returning true for every KEYCODE_DEL event, down and up, stops the EditText's own
            // deletion, so the only deletion is the single clickXButton call on key down.
            binding.inputEditText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    clickXButton(binding.inputEditText)
                }
                keyCode == KeyEvent.KEYCODE_DEL
            }
            binding.inputEditText.setOnEditorActionListener(object :
                TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Returning true consumes Done; other actions fall through to the default
                    // handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        listener.enter()
                        dismiss()
                        return true
                    }
                    return false
                }
            })
            binding.deleteButton.setOnClickListener {
                clickXButton(binding.inputEditText)
            }
        }
    }

    /**
     * If the field has text, dropping the last character makes the watcher see a shorter length,
     * and it calls backSpace. For example, "abc" becomes "ab" with the cursor at the end. If the
     * field is empty, no text change happens, so backSpace is called directly.
     */
    private fun clickXButton(inputEditText: EditText) {
        val oldText = inputEditText.text?.toString().orEmpty()
        if (oldText.isEmpty()) {
            removeTextChar()
        } else {
            val newText = oldText.substring(0, oldText.length - 1)
            inputEditText.setText(newText)
            inputEditText.setSelection(newText.length)
        }
    }

    private fun sendTextChar(text: String) {
        listener.sendText(text)
    }

    private fun removeTextChar() {
        listener.backSpace()
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewbinding?.inputEditText?.removeTextChangedListener(textWatcher)
        textWatcher = null
        viewbinding?.inputEditText?.setText("")
        textCount = 0
        super.onDismiss(dialog)
    }

    /**
     * Size is applied on every resume, after the dialog window exists.
     */
    override fun onResume() {
        super.onResume()
        context?.let { ctx ->
            dialog?.let { dlg ->
                dlg.applyKeyInputWidthHeight(ctx)
            }
        }
    }
}
