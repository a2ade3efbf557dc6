/*
 * A composite login input field that inflates a layout holding a TextInputLayout, an EditText, a
 * password-visibility CheckBox and an error TextView, and configures them from styled XML
 * attributes. Callers attach validation with setRules (a list of rule codes with messages) or
 * setValidation (a single code). Focus changes and text edits then run checkRule, and
 * updateHintState sets the layout's activated and selected flags, the hint font and hint
 * visibility. An optional pre-filled prefix is held in place while the user types, and listeners
 * are told about clicks, state changes and password edits.
 */
package com.bribemex.ui.common

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.feo.bribemex.prd.R
import com.google.android.material.textfield.TextInputLayout
import com.bribemex.utils.isNullOrEmptyText
import com.bribemex.utils.isValidEmail
import spans.TypefaceHintText as CustomTypefaceSpan
import java.util.regex.Pattern

/**
 * Validation needs setRules or setValidation to be called after construction; until then no focus
 * or text listener is attached.
 */
class CustomLoginPasswordEditTextNew : FrameLayout, View.OnClickListener {
    private lateinit var context: Context
    private var hint: String? = null
    private var inputType: Int = 0
    private var maxLength: Int = 0
    private var height: Float = 0f
    private var gravity: Int = Gravity.CENTER_VERTICAL

    private var errorTextView: TextView? = null
    private var textInputLayout: TextInputLayout? = null
    private var editText: EditText? = null
    private var chkVisible: CheckBox? = null
    private var listener: OnEditTextActionListener? = null
    private var updatePasswordListener: OnPasswordChangeListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        this.context = context
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomSignupEditText, DEFAULT_FLAGS, DEFAULT_FLAGS
        )

        try {
            // Attributes are read by index from the CustomSignupEditText styleable; maxLength
            // defaults to 10, and a height of -1 means setHeight leaves the layout height as it
            // is.
            hint = a.getString(1)
            inputType = a.getInt(4, DEFAULT_FLAGS)
            maxLength = a.getInt(3, 10)
            height = a.getDimension(2, -1f)
            gravity = a.getInt(0, Gravity.CENTER_VERTICAL)
        } finally {
            a.recycle()
        }

        val inflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams") val view =
            inflater.inflate(R.layout.layout_custom_edittext_login, null, false)
        errorTextView = view.findViewById(R.id.txtError) as TextView
        textInputLayout = view.findViewById(R.id.tly) as TextInputLayout
        editText = view.findViewById(R.id.tEdt) as EditText
        chkVisible = view.findViewById(R.id.chkVisible) as CheckBox
        textInputLayout?.isActivated = false
        textInputLayout?.isSelected = false
        // The length filter is set once here, so a later change to maxLength has no effect on
        // input.
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        errorTextView?.visibility = View.INVISIBLE
        // setHint runs before any text is entered, so it takes the bold-font path; hint must be
        // non-null here or hint!! throws.
        setHint(hint)
        setInputType(inputType)
        setGravity(gravity)
        setHeight(height)

        // Only the exact value TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD shows the toggle;
        // other password variations, such as a numeric password, keep it hidden.
        val isPassword = (editText != null && editText!!.inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT))

        if (isPassword) {
            chkVisible?.visibility = View.VISIBLE
        } else {
            chkVisible?.visibility = View.GONE
        }
        chkVisible?.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                editText!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
            else
                editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
        })

        // Clicks are taken only on the TextInputLayout, and onClick reports this view's own id.
        textInputLayout?.setOnClickListener(this)
        addView(view)
    }

    /**
     * Until setRules replaces it, this array holds 20 zeros; code 0 matches no branch of
     * checkRule, so any non-empty text fails it.
     */
    private var rules = IntArray(20)
    private var messages = arrayOfNulls<String?>(20)

    private var preFillText: String = ""
    private var checkPassword: String = ""

    /**
     * On a size mismatch the arrays are still stored, but only a dialog is shown and no listeners
     * are attached.
     */
    fun setRules(rules: IntArray, messages: Array<String?>) {
        this.rules = rules
        this.messages = messages
        if (rules.size != messages.size) {
            val ok = context.getString(R.string.ok)
            try {
                val builder = AlertDialog.Builder(context, R.style.LightDialogTheme)
                if (!TextUtils.isEmpty("")) {
                    builder.setTitle("")
                }
                builder.setMessage("Error rule set and message size are not equal")
                builder.setCancelable(true)
                builder.setPositiveButton(
                    ok,
                    null
                )

                builder.show()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            // The focus listener replaces any earlier one, but each call adds another TextWatcher,
            // so calling setRules twice runs validation twice per edit.
            editText!!.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                updateHintState(validateAll())
            }

            editText!!.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    // This keeps the prefix in place. If the prefix is "AB" and the user deletes
                    // down to "A", the text is shorter than 4 and differs from "AB", so it is
                    // reset to "AB". The setText call re-enters this watcher, and the second pass
                    // finds the prefix intact.
                    if (!isNullOrEmptyText(preFillText) && charSequence.length < 4 && charSequence.toString() != preFillText) {
                        editText!!.setText(preFillText)
                    }

                    if (!isNullOrEmptyText(preFillText)) {
                        if (!charSequence.toString().startsWith(preFillText)) {
                            editText!!.setText(preFillText)
                        }
                        if (!TextUtils.isEmpty(editText!!.text.toString())) {
                            // Moves the cursor to the end so that typing continues after the
                            // prefix.
                            editText!!.setSelection(editText!!.text.toString().length)
                        }
                    }
                    // The listener gets the text after any prefix reset.
                    updatePasswordListener?.onPasswordChanged(editText!!.text.toString())
                    updateHintState(validateAll())
                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(editable: Editable) {}
            })
        }
    }

    fun hasActivatedText(): Boolean {
        return !TextUtils.isEmpty(editText!!.text.trim { it <= ' ' })
                && !editText!!.isActivated
    }

    /**
     * Rules run in array order and stop at the first failure, whose message goes into
     * errorTextView. An empty message hides the view instead, and true means every rule passed.
     */
    fun validateAll(): Boolean {
        for (i in rules.indices) {
            if (!checkRule(rules[i])) {
                if (messages[i]== "") {
                    errorTextView!!.visibility = View.GONE
                } else {
                    errorTextView!!.text = messages[i]
                }
                return false
            }
        }
        return true
    }

    // Rule codes 1..10 as passed to setRules / setValidation; the pre-filled prefix is ignored.
    fun checkRule(rule: Int): Boolean {
        // This removes every occurrence of the prefix, not only a leading one. With the prefix
        // "AB", "AB123" is checked as "123".
        val text = if (editText!!.text.toString().contains(preFillText)) editText!!.text.toString().replace(preFillText, "") else editText!!.text.toString()
        // Empty text fails rule 1 (not empty) and passes every other rule.
        if (text.isEmpty() && rule == 1) return false
        if (text.isEmpty()) {
            return true
        }
        when (rule) {
            1 -> return !isNullOrEmptyText(text.trim { it <= ' ' })
            2 -> return isValidEmail(text.trim { it <= ' ' })
            // Eight characters starting with 7, 8 or 9
            3 -> return text.trim { it <= ' ' }.length == 8 && text.trim { it <= ' ' }.all { it in '0'..'9' } && (text.trim { it <= ' ' }.startsWith("7") || text.trim { it <= ' ' }.startsWith("8") || text.trim { it <= ' ' }.startsWith("9"))
            // Three digits followed by one uppercase letter, such as "123A"; the text is not
            // trimmed.
            4 -> return Pattern.compile("^\\d\\d\\d[A-Z]$").matcher(text).matches()
            // 8 to 16 characters, with at least one lowercase letter, one uppercase letter and one
            // character from the punctuation or whitespace set. Every character must come from
            // digits, letters or that set.
            5 -> return Pattern.compile("(?=^.{8,16}$)(?=.*[.*\\s\\!\\\"\\#\\$\\%\\&\\'\\(\\)\\*\\+\\,\\-\\.\\/\\:\\;\\<\\>\\=\\?\\@\\[\\]\\{\\}\\\\\\\\\\^\\_\\`\\~\\|])(?=.*[a-z])(?=.*[A-Z])[.*\\s0-9a-zA-Z\\!\\\"\\#\\$\\%\\&\\'\\(\\)\\*\\+\\,\\-\\.\\/\\:\\;\\<\\>\\=\\?\\@\\[\\]\\{\\}\\\\\\\\\\^\\_\\`\\~\\|]*$").matcher(text).matches()
            // This is an exact comparison with checkPassword, without trimming, for matching a
            // confirmation field.
            6 -> return text == checkPassword
            7 -> return text.trim { it <= ' ' }.length == 6
            8 -> return text.trim { it <= ' ' }.length == 10
            // The trimmed text needs at least 3 characters and no inner space.
            9 -> return text.trim { it <= ' ' }.length > 2 && !text.trim { it <= ' ' }.contains(" ")
            // This accepts the single literal value or any valid email.
            10 -> return text == "@company.example" || isValidEmail(text.trim { it <= ' ' })
        }
        // Any code outside 1 to 10 fails for non-empty text.
        return false
    }

    /**
     * activated records a failed check and selected records focus. When the field is unfocused and
     * empty, the hint goes back into the EditText through setHint, and the floating hint is turned
     * off.
     */
    fun updateHintState(status: Boolean) {
        if (status == true) {
            errorTextView!!.visibility = View.INVISIBLE
            if (editText!!.isFocused) {
                applyHintTypeface(hint, context.getString(R.string.notosans_medium));
                textInputLayout!!.isActivated = false
                textInputLayout!!.isSelected = true
                textInputLayout!!.isHintEnabled = true
            } else {
                textInputLayout!!.isActivated = false
                textInputLayout!!.isSelected = false
                if (editText!!.text.toString().isEmpty()) {
                    setHint(hint)
                    textInputLayout!!.isHintEnabled = false
                } else {
                    applyHintTypeface(hint, context.getString(R.string.notosans_medium));
                    textInputLayout!!.isHintEnabled = true
                }
            }

        } else {
            if (editText!!.isFocused) {
                applyHintTypeface(hint, context.getString(R.string.notosans_medium));
                textInputLayout!!.isActivated = true
                textInputLayout!!.isHintEnabled = true
                textInputLayout!!.isSelected = true
            } else {
                textInputLayout!!.isActivated = true
                textInputLayout!!.isSelected = false
                if (!editText!!.text.toString().isEmpty()) {
                    applyHintTypeface(hint, context.getString(R.string.notosans_medium));
                    textInputLayout!!.isHintEnabled = true
                } else {
                    setHint(hint)
                    textInputLayout!!.isHintEnabled = false
                }
            }
            // Both branches end with errorTextView invisible, so a message set by validateAll
            // stays readable through error but is not shown.
            errorTextView!!.visibility = View.INVISIBLE
        }
        // The listener is called after every state update, whether the check passed or failed.
        if (listener != null) {
            listener!!.onStateChanged()
        }
    }

    /**
     * The font is an asset path taken from a string resource, and only the TextInputLayout
     * typeface changes; hint must be non-null.
     */
    fun applyHintTypeface(hint: String?, font: String?) {
        val typeface = Typeface.createFromAsset(context.assets, font)
        context.resources.getDimension(R.dimen.font_11)
        val typefaceSpan = CustomTypefaceSpan(typeface, hint!!, 0)
        textInputLayout!!.typeface = typeface
    }

    override fun onClick(v: View) {
        if (listener != null) {
            // This passes the composite view's id, not the id of the child that was clicked.
            listener!!.onViewClicked(id)
        }
    }

    interface OnEditTextActionListener {
        fun onViewClicked(id: Int)
        fun onStateChanged()
    }

    interface OnPasswordChangeListener {
        fun onPasswordChanged(password: String)
    }

    /**
     * This is the trimmed text of errorTextView, which can hold a stale message while the view is
     * hidden.
     */
    val error: String
        get() = errorTextView!!.text.toString().trim { it <= ' ' }

    fun getHint(): String {
        return editText!!.hint.toString().trim { it <= ' ' }
    }

    fun setError(id: Int) {
        errorTextView!!.setText(id)
    }

    /**
     * An empty string hides the view, while other text is set without changing its visibility.
     */
    fun setError(txt: String) {
        if (txt == "") {
            errorTextView!!.visibility = View.INVISIBLE
        } else {
            errorTextView!!.text = txt
        }
    }

    /**
     * The path depends on the current text. With text present, the floating hint is enabled in the
     * medium font. When empty, a bold-font span becomes the EditText's own hint and the floating
     * hint is disabled.
     */
    fun setHint(hint: String?) {
        if (editText!!.text.toString().length > 0) {
            val font = Typeface.createFromAsset(context.assets, context.getString(R.string.notosans_medium))
            context.resources.getDimension(R.dimen.font_11)
            val typefaceSpan = CustomTypefaceSpan(font, hint!!, 0)
            textInputLayout!!.typeface = font
            textInputLayout!!.isHintEnabled = true
        } else {
            val font = Typeface.createFromAsset(context.assets, context.getString(R.string.notosans_bold))
            context.resources.getDimension(R.dimen.font_11)
            val span = CustomTypefaceSpan(font, hint!!, 0)
            editText!!.hint = span
            textInputLayout!!.isHintEnabled = false
        }
    }

    fun setText(res: Int) {
        editText!!.setText(res)
    }

    fun setText(text: String?) {
        editText!!.setText(text)
    }

    fun setTransformationMethod(transFormationMethod: TransformationMethod?) {
        editText!!.transformationMethod = transFormationMethod
    }

    fun setInputType(type: Int) {
        editText!!.inputType = type
    }

    fun setGravity(gravity: Int) {
        // The cast requires the TextInputLayout's parent in the inflated layout to be a
        // FrameLayout.
        val frmLayoutParams = textInputLayout!!.layoutParams as FrameLayout.LayoutParams
        frmLayoutParams.gravity = gravity
        textInputLayout!!.layoutParams = frmLayoutParams
        editText!!.gravity = gravity
    }

    fun setHeight(height: Float) {
        // Values of 1 or less, including the -1 default, leave the layout height unchanged.
        if (height > 1) {
            val params = editText!!.layoutParams
            params.height = height.toInt()
            editText!!.layoutParams = params
        }
    }

    /**
     * This is the single-rule version of setRules, with the same prefix handling. It does not
     * notify the password-change listener, and each call adds another TextWatcher.
     */
    fun setValidation(rule: Int) {
        editText!!.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            updateHintState(checkRule(rule))
        }

        editText!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (!isNullOrEmptyText(preFillText) && charSequence.length < 4 && charSequence.toString() != preFillText) {
                    editText!!.setText(preFillText)
                }

                if (!isNullOrEmptyText(preFillText)) {
                    if (!charSequence.toString().startsWith(preFillText)) {
                        editText!!.setText(preFillText)
                    }
                    if (!TextUtils.isEmpty(editText!!.text.toString())) {
                        editText!!.setSelection(editText!!.text.toString().length)
                    }
                }
                updateHintState(checkRule(rule))
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {}
        })
    }


    fun getChkVisible(): CheckBox? {
        return chkVisible
    }

    /**
     * Only the stored reference changes; the CheckBox in the layout keeps its listener and
     * visibility.
     */
    fun setChkVisible(chkVisible: CheckBox?) {
        this.chkVisible = chkVisible
    }

    fun getPreFillText(): String {
        return preFillText
    }

    fun setPreFillText(preFillText: String) {
        this.preFillText = preFillText
    }

    fun getPreFillTextLocal(): String {
        return preFillText
    }

    /**
     * This shares the field with setPreFillText but throws on null.
     */
    fun setPreFillTextLocal(preFillText: String?) {
        this.preFillText = preFillText!!
    }

    fun getCheckPassword(): String {
        return checkPassword
    }

    fun setCheckPassword(checkPassword: String) {
        this.checkPassword = checkPassword
    }

    fun getCheckPasswordLocal(): String {
        return checkPassword
    }

    /**
     * This shares the field with setCheckPassword but throws on null.
     */
    fun setCheckPasswordLocal(checkPassword: String?) {
        this.checkPassword = checkPassword!!
    }

    fun getEditText(): EditText? {
        return editText
    }

    fun getEditTextLocal(): EditText? {
        return editText
    }

    fun getListener(): OnEditTextActionListener? {
        return listener
    }

    fun setListener(listener: OnEditTextActionListener?) {
        this.listener = listener
    }

    fun getListenerLocal(): OnEditTextActionListener? {
        return listener
    }

    fun setListenerLocal(listener: OnEditTextActionListener) {
        this.listener = listener
    }

    fun getErrorTextView(): TextView? {
        return errorTextView
    }

    fun getErrorTextViewLocal(): TextView? {
        return errorTextView
    }

    /**
     * Only the watcher added by setRules calls this listener.
     */
    fun setUpdatePasswordTextListener(updatePasswordListener : OnPasswordChangeListener?) {
        this.updatePasswordListener = updatePasswordListener
    }

    companion object {
        /**
         * This zero serves as defStyleAttr, defStyleRes and the default inputType.
         */
        private val DEFAULT_FLAGS = 0
    }
}
