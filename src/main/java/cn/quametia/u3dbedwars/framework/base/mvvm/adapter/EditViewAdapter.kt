package cn.quametia.u3dbedwars.framework.base.mvvm.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.widget.EditText
import java.util.WeakHashMap

/**
 * Binding adapters of edit fields: key, focus and text-changed callbacks, password visibility and
 * input filters.
 */
object EditViewAdapter {
    private val watchers = WeakHashMap<EditText, TextWatcher>()

    /**
     * Sets the callbacks of [editText]; a null one is left out. The text watcher is replaced on
     * each rebind, not added again.
     */
    @JvmStatic
    fun editTextCommand(
        editText: EditText,
        onKey: ((KeyEvent) -> Boolean)?,
        onFocusChange: ((Boolean) -> Unit)?,
        afterTextChanged: ((String) -> Unit)?
    ) {
        onKey?.let { cb -> editText.setOnKeyListener { _, _, event -> cb(event) } }
        onFocusChange?.let { cb -> editText.setOnFocusChangeListener { _, hasFocus -> cb(hasFocus) } }
        watchers.remove(editText)?.let { editText.removeTextChangedListener(it) }
        if (afterTextChanged != null) {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    afterTextChanged(s?.toString() ?: "")
                }
            }
            editText.addTextChangedListener(watcher)
            watchers[editText] = watcher
        }
    }

    /**
     * Shows the text when [show] is true, else masks it; the cursor stays at the end.
     */
    @JvmStatic
    fun editTextShowPassword(editText: EditText, show: Boolean) {
        editText.transformationMethod = if (show) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        editText.setSelection(editText.text?.length ?: 0)
    }

    /**
     * Replaces the input filters of [editText] by [filter]; null clears them.
     */
    @JvmStatic
    fun addFilter(editText: EditText, filter: InputFilter?) {
        editText.filters = if (filter == null) arrayOf() else arrayOf(filter)
    }
}
