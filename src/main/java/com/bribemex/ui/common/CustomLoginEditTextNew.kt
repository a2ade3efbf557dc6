/*
 * A login form field that wraps an inflated TextInputLayout, EditText, error line and
 * password-visibility CheckBox, configured from XML attributes in the constructor. Screens then
 * call either setRules (several rule codes with messages, checked in order by validateAll) or
 * setValidation (one rule code), and each attaches a TextWatcher and a focus listener. On every
 * edit the watcher may re-insert the preFillText prefix, runs the checks, and passes the result to
 * updateFocusState. updateFocusState sets the layout's activated/selected flags, the floating hint
 * and the error line's visibility, then notifies listener.onStateChanged. errorGone, preFillText
 * and checkPassword are shared state read by these paths, so they should be set before the user
 * types.
 */
package com.bribemex.ui.common

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.feo.bribemex.prd.R
import com.google.android.material.textfield.TextInputLayout
import com.bribemex.utils.isNullOrEmptyText
import com.bribemex.utils.isValidEmail
import app.account.ViewClickListener as DispatchingClickListener
import fieldlisteners.PasswordVisibilityListener
import fieldlisteners.RulesFocusListener
import fieldlisteners.ValidationFocusListener
import spans.TypefaceHintText
import java.util.regex.Pattern

class CustomLoginEditTextNew : FrameLayout, View.OnClickListener {
    private var textInputLayout: TextInputLayout? = null
    var hint: String? = null
        // Kotlin screens set the hint as a property (cetMessage.hint = ...): once the field is
        // built, that shows it as setHint does. JVM names kept clear of getHint()/setHint().
        @JvmName("hintValue") get
        @JvmName("hintValue") set(value) {
            field = value
            if (editText != null) setHint(value)
        }
    private var inputType = 0
    private var gravity = Gravity.CENTER_VERTICAL
    private var maxLength = 0
    private var height = 0f
    var editText: EditText? = null
        private set
    var errorTextView: TextView? = null
        private set
    /**
     * Parallel arrays: ruleMessages[i] is the text shown when ruleTypes[i] fails. setRules
     * replaces both.
     */
    private var ruleTypes = IntArray(20)
    private var ruleMessages = arrayOfNulls<String>(20)
    var listener: ActionListener? = null
    private var passwordListener: PasswordUpdateListener? = null
    /**
     * Decides whether a hidden error line is GONE (its space collapses) or INVISIBLE (its space is
     * kept). Only visibility changes made after setErrorGone read it.
     */
    private var errorGone = false
    var preFillText = ""
    var checkPassword = ""
        set(checkPassword) {
            field = checkPassword
        }
    var chkVisible: CheckBox? = null

    /**
     * The styleable is read by index: 0 gravity, 1 hint, 2 height, 3 maxLength, 4 inputType.
     * Missing attributes fall back to CENTER_VERTICAL, null, -1, 10 and NONE.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CustomSignupEditText, 0, 0
        )
        try {
            // This goes through the hint setter while editText is still null, so only the field is
            // stored. setHint below applies it once the views exist.
            hint = typedArray.getString(1)
            inputType =
                typedArray.getInt(4, NONE)
            maxLength = typedArray.getInt(3, 10)
            height = typedArray.getDimension(2, -1f)
            gravity = typedArray.getInt(0, Gravity.CENTER_VERTICAL)
        } finally {
            typedArray.recycle()
        }
        val linearLayout = LayoutInflater.from(context).inflate(R.layout.layout_custom_edittext_login, null, false)

        errorTextView = linearLayout.findViewById<View>(R.id.txtError) as TextView?
        textInputLayout = linearLayout.findViewById<View>(R.id.tly) as TextInputLayout?
        editText = (linearLayout.findViewById<View>(R.id.tEdt) as EditText?)
        chkVisible = linearLayout.findViewById<View>(R.id.chkVisible) as CheckBox?


        if (textInputLayout != null) {
            textInputLayout!!.setActivated(false)
            textInputLayout!!.setSelected(false)
        }

        // maxLength defaults to 10, so without the attribute the field accepts at most ten
        // characters, prefix included.
        editText?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))

        // errorGone still holds its initial false here, so the error line starts INVISIBLE.
        if (errorGone) errorTextView!!.visibility = GONE else errorTextView!!.visibility = INVISIBLE
        setHint(hint)
        setInputType(inputType)
        setGravity(gravity)
        setHeight(height)
        // The test passes only when the input type is exactly TYPE_CLASS_TEXT |
        // TYPE_TEXT_VARIATION_PASSWORD (0x81). Other password variants leave the visibility
        // CheckBox hidden.
        val isPassword = (editText?.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        if (isPassword) {
            if (chkVisible != null) {
                chkVisible!!.visibility = VISIBLE
            }
        } else {
            if (chkVisible != null) {
                chkVisible!!.visibility = GONE
            }
        }

        if (chkVisible != null) {
            chkVisible!!.setOnCheckedChangeListener(PasswordVisibilityListener(this, context))
        }
        textInputLayout?.setOnClickListener(DispatchingClickListener(3, this))
        addView(linearLayout)
    }

    /**
     * The styled hint goes to the floating label. The EditText gets its own plain hint only while
     * the field is unfocused and empty, and the floating label is turned off then.
     */
    fun applyHintFont(hint: String?) {
        // Use this font for the hint
        val font: Typeface = Typeface.createFromAsset(context.assets, context.getString(R.string.notosans_medium) )
        val hintColor: Int = 0
        val hintSize: Float = context.resources.getDimension(R.dimen.font_11)
        val sb: CharSequence = TypefaceHintText(font, hint!!, hintColor)
        textInputLayout!!.setTypeface(font)
        textInputLayout!!.setHint(sb)
        if (editText!!.isFocused || editText!!.text.toString().length > 0) {
            textInputLayout!!.setHintEnabled(true)
        } else {
            editText!!.hint = hint
            textInputLayout!!.setHintEnabled(false)
        }
    }

    /**
     * True when the text is not blank and the EditText's activated flag is clear.
     */
    fun hasVisibleText(): Boolean {
        val text = editText!!.text.toString()
        return text.trim { it <= ' ' }.isNotEmpty() && !editText!!.isActivated
    }

    /**
     * Rules are checked in array order and the first failure wins. Its message is written, but the
     * line is made VISIBLE only by updateFocusState(false), which the text watcher calls next.
     */
    fun validateAll(): Boolean {
        for (i in ruleTypes.indices) {
            if (!validateRule(ruleTypes[i])) {
                // An empty message clears the error line's text and hides it.
                if (ruleMessages[i] == "") {
                    errorTextView!!.text = ""
                    if (errorGone) errorTextView!!.visibility = GONE else errorTextView!!.visibility =
                        View.INVISIBLE
                } else {
                    errorTextView!!.text = ruleMessages[i]
                }
                return false
            }
        }
        return true
    }

    /**
     * The preFillText prefix is removed before checking. Example with prefix "+65 ": "+65
     * 91234567" becomes "91234567", which passes rule 3 (eight digits, starting with 9).
     */
    fun validateRule(rule: Int): Boolean {
        var text = editText!!.text.toString()
        if (text.contains(preFillText)) {
            text = editText!!.text.toString().replace(preFillText, "")
        }
        // Empty text, or text that was only the prefill, fails rule 1 (not empty) and passes
        // every other rule.
        if (text.isEmpty() && rule == 1) return false
        if (text.isEmpty()) return true
        when (rule) {
            // not empty
            1 -> return !isNullOrEmptyText(text.trim { it <= ' ' })
            // e-mail address
            2 -> return isValidEmail(text.trim { it <= ' ' })
            // 8 digits starting with 7, 8 or 9
            3 -> return text.trim { it <= ' ' }.length == 8 && text.trim { it <= ' ' }.all { it in '0'..'9' } && (text.trim { it <= ' ' }.startsWith("7") || text.trim { it <= ' ' }
                .startsWith("8") || text.trim { it <= ' ' }.startsWith("9"))
            // Exactly three digits followed by one uppercase letter, for example "123A". The text
            // is not trimmed for this rule.
            4 -> return Pattern.compile("^\\d\\d\\d[A-Z]$").matcher(text).matches()
            // password strength
            5 -> return Pattern.compile("^(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d!\"#$%&'()*+,-.:;<=>?@[\\\\]^_`{|}~]{8,16}$").matcher(text)
                .matches()
            // must match the password to check against
            6 -> return text == checkPassword
            // Rules 7 and 8 count trimmed characters only, not digits: "abc123" passes rule 7.
            7 -> return text.trim { it <= ' ' }.length == 6
            8 -> return text.trim { it <= ' ' }.length == 10
            // longer than 2 characters and without spaces
            9 -> return text.trim { it <= ' ' }.length > 2 && !text.trim { it <= ' ' }.contains(" ")
            // bare company domain or a valid e-mail address
            10 -> return text == "@retailer.example" || isValidEmail(text.trim { it <= ' ' })
            // Unknown rule codes, including the 0 that fills the default twenty-slot ruleTypes,
            // fail whenever there is text.
            11 -> return text.trim().length <= 256
            else -> return false
        }
    }

    /**
     * Both arrays are stored before the size check. On a mismatch a dialog is shown and no
     * listeners are attached. Each successful call adds another TextWatcher, and earlier ones stay
     * attached.
     */
    fun setRules(ruleTypes: IntArray, ruleMessages: Array<String?>) {
        this.ruleTypes = ruleTypes
        this.ruleMessages = ruleMessages
        if (ruleTypes.size != ruleMessages.size) {
            val okText = context!!.getString(R.string.ok)
            try {
                val builder = AlertDialog.Builder(context, R.style.LightDialogTheme)
                val title = ""
                if (!TextUtils.isEmpty(title)) {
                    builder.setTitle(title)
                }
                builder.setMessage("Error rule set and message size are not equal")
                builder.setCancelable(true)
                builder.setPositiveButton(okText, null)
                builder.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        editText!!.onFocusChangeListener = RulesFocusListener(this)
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // When a prefix is set and the text has fallen under four characters, the whole
                // text is reset to the prefix. The setText re-enters this watcher with the prefix
                // in place.
                if (!isNullOrEmptyText(preFillText) && charSequence.length < 4 && charSequence.toString() != preFillText) {
                    editText!!.setText(preFillText)
                }
                if (!isNullOrEmptyText(preFillText)) {
                    // An edit inside the first characters rebuilds the prefix from the literal
                    // "+65 ". Example: deleting the 5 from "+65 9123" leaves "+6 9123" with the
                    // cursor at 2, and "+65 " + substring(3) gives "+65 9123".
                    if (!charSequence.toString().startsWith(preFillText) && editText!!.selectionStart<=3) {
                        editText!!.setText("+65 " + editText!!.text.toString().substring(3))
                        editText!!.setSelection(editText!!.text.toString().length)
                    }
                    if (!TextUtils.isEmpty(editText!!.text.toString())) {
                        // The cursor is moved to the end after each edit while a prefix is set, so
                        // typing always appends.
                        editText!!.setSelection(editText!!.text.toString().length)
                    }
                }
                // Only the setRules path reports the current text to the password listener, on
                // every change.
                if (passwordListener != null) {
                    passwordListener!!.onPasswordChanged(editText!!.text.toString())
                }
                updateFocusState(validateAll())
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Single-rule variant. Here any text not starting with the prefix is replaced by the bare
     * prefix, dropping what was typed. Like setRules, each call stacks another watcher.
     */
    fun setValidation(rule: Int) {
        editText!!.onFocusChangeListener = ValidationFocusListener(this, rule, 0)
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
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
                updateFocusState(validateRule(rule))
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * doneError is the check result: true means the rules passed. activated is set only on failure
     * and selected follows focus. The floating hint is on while the field is focused or has text,
     * and otherwise setHint moves the hint into the EditText.
     */
    fun updateFocusState(doneError: Boolean) {
        if (doneError) {
            if (errorGone) errorTextView!!.visibility = GONE else errorTextView!!.visibility =
                INVISIBLE
            if (editText!!.isFocused) {
                setTypefaceFromAsset(context.getString(R.string.notosans_medium))
                textInputLayout!!.setActivated(false)
                textInputLayout!!.setSelected(true)
                textInputLayout!!.setHintEnabled(true)
            } else {
                textInputLayout!!.setActivated(false)
                textInputLayout!!.setSelected(false)
                if (editText!!.text.toString().length > 0) {
                    setTypefaceFromAsset(context.getString(R.string.notosans_medium))
                    textInputLayout!!.setHintEnabled(true)
                } else {
                    setHint(hint)
                    textInputLayout!!.setHintEnabled(false)
                }
            }
        } else {
            if (editText!!.isFocused) {
                setTypefaceFromAsset(context.getString(R.string.notosans_medium))
                textInputLayout!!.setActivated(true)
                textInputLayout!!.setHintEnabled(true)
                textInputLayout!!.setSelected(true)
            } else {
                textInputLayout!!.setActivated(true)
                textInputLayout!!.setSelected(false)
                if (editText!!.text.toString().length > 0) {
                    setTypefaceFromAsset(context.getString(R.string.notosans_medium))
                    textInputLayout!!.setHintEnabled(true)
                } else {
                    setHint(hint)
                    textInputLayout!!.setHintEnabled(false)
                }
            }
            // Failure always shows the error line, whatever errorGone says.
            errorTextView!!.visibility = VISIBLE
        }
        // Runs after every state update, so listeners see each keystroke's result.
        if (listener != null) listener!!.onStateChanged()
    }

    /**
     * Clears the error look and floating hint without running any rule or notifying listener.
     */
    fun resetState() {
        if (errorGone) errorTextView!!.visibility = GONE else errorTextView!!.visibility = INVISIBLE
        textInputLayout!!.setActivated(false)
        textInputLayout!!.setHintEnabled(false)
        textInputLayout!!.setSelected(false)
    }

    /**
     * A new Typeface is loaded from assets on every call, and updateFocusState calls this on most
     * keystrokes.
     */
    fun setTypefaceFromAsset(path: String?) {
        val typeface = Typeface.createFromAsset(context!!.assets, path)
        textInputLayout!!.setTypeface(typeface)
    }

    fun getError(): String {
        return errorTextView!!.text.toString().trim { it <= ' ' }
    }

    /**
     * Takes a string resource id and changes only the text, not visibility.
     */
    fun setError(error: Int) {
        errorTextView!!.setText(error)
    }

    /**
     * An empty string only hides the line and keeps the old text, which getError still returns.
     */
    fun setError(error: String) {
        if (error == "") {
            if (errorGone) errorTextView!!.visibility = GONE else errorTextView!!.visibility =
                View.INVISIBLE
        } else {
            errorTextView!!.text = error
        }
    }

    /**
     * Affects only later visibility changes. The constructor has already run with false.
     */
    fun setErrorGone(errorGone: Boolean) {
        this.errorGone = errorGone
    }

    /**
     * Reads the EditText's own hint, which setHint fills only while the field is empty.
     */
    fun getHint(): String {
        return editText!!.hint.toString().trim { it <= ' ' }
    }

    /**
     * With text present, the floating label is enabled in the medium font. With empty text and a
     * non-empty hint, a bold styled hint is placed inside the EditText and the floating label is
     * turned off. Empty text with an empty hint changes nothing.
     */
    fun setHint(hint: String?) {
        if (editText!!.text.toString().length > 0) {
            val font: Typeface = Typeface.createFromAsset(context.assets, context.getString(R.string.notosans_medium))
            textInputLayout!!.setTypeface(font)
            textInputLayout!!.isHintEnabled = true
        } else {
            if (!hint.isNullOrEmpty()) {
                val font: Typeface = Typeface.createFromAsset(context.assets, context.getString(R.string.notosans_bold))
                val hintColor: Int = 0
                val hintSize: Float = context.resources.getDimension(R.dimen.font_11)
                val sb: CharSequence = TypefaceHintText(font, hint, hintColor)
                editText!!.hint = sb
                textInputLayout!!.isHintEnabled = false
            }
        }
    }

    /**
     * The cast requires the TextInputLayout's layout params to be FrameLayout.LayoutParams,
     * otherwise it throws ClassCastException. The same gravity also aligns the typed text.
     */
    fun setGravity(gravity: Int) {
        val params = textInputLayout!!.layoutParams as LayoutParams
        params.gravity = gravity
        textInputLayout!!.layoutParams = params
        editText!!.gravity = gravity
    }

    /**
     * Values of 1 or less, including the -1 attribute default, keep the inflated height. A
     * positive dimension is truncated to whole pixels.
     */
    fun setHeight(height: Float) {
        if (height > 1.0f) {
            val params = editText!!.layoutParams
            params.height = height.toInt()
            editText!!.layoutParams = params
        }
    }

    fun setInputType(inputType: Int) {
        editText!!.setInputType(inputType)
    }

    fun setTransformationMethod(transformationMethod: TransformationMethod?) {
        editText!!.transformationMethod = transformationMethod
    }

    fun showError(title: SpannableString) {
        errorTextView!!.text = title
        errorTextView!!.visibility = VISIBLE
        setTypefaceFromAsset(context.getString(R.string.notosans_medium))
        textInputLayout!!.setActivated(true)
        textInputLayout!!.setHintEnabled(true)
        textInputLayout!!.setSelected(true)
    }

    fun setText(text: String?) {
        editText!!.setText(text)
    }

    fun setText(text: Int) {
        editText!!.setText(text)
    }

    fun getListenerLocal(): ActionListener? {
        return listener
    }

    fun setListenerLocal(listener: ActionListener) {
        this.listener = listener
    }

    fun setUpdatePasswordTextListener(passwordListener: PasswordUpdateListener?) {
        this.passwordListener = passwordListener
    }

    /**
     * Reports this compound view's id, not the id of the clicked view v.
     */
    override fun onClick(v: View) {
        if (listener != null) listener!!.onViewClicked(id)
    }

    /**
     * The EditText stops taking focus, so it cannot be typed into, and taps on it reach
     * listener.onViewClicked through onClick.
     */
    fun setReadOnlyMode() {
        editText!!.isFocusable = false
        editText!!.setOnClickListener(this)
    }

    /**
     * 0 selects the default login drawable, and any other value is used as a drawable resource id.
     */
    fun setDisableBackground(resId: Int) {
        if (resId == 0) {
            textInputLayout?.setBackgroundResource(R.drawable.theme_layout_login_edittext)
        } else {
            textInputLayout?.setBackgroundResource(resId)
        }
    }

    fun getCheckPasswordLocal(): String {
        return checkPassword
    }

    fun setCheckPasswordLocal(checkPassword: String?) {
        // A null argument throws here, because checkPassword is non-null.
        this.checkPassword = checkPassword!!
    }

    fun getPreFillTextLocal(): String {
        return preFillText
    }

    fun setPreFillTextLocal(preFillText: String?) {
        // A null argument throws here. The value becomes the prefix that both text watchers
        // enforce and that validateRule strips.
        this.preFillText = preFillText!!
    }

    val editTextLocal: EditText?
        get() = editText
    val errorTextViewLocal: TextView?
        get() = errorTextView

    /**
     * onViewClicked comes from read-only taps. onStateChanged comes after each updateFocusState.
     */
    interface ActionListener {
        fun onViewClicked(id: Int)
        fun onStateChanged()
    }

    /** The name the form screens implement their field callbacks under; it is an ActionListener. */
    interface InputListener : ActionListener

    /**
     * Receives the full current text after each change, but only from the setRules watcher.
     */
    interface PasswordUpdateListener {
        fun onPasswordChanged(input: String?)
    }

    companion object {
        /**
         * The inputType default. Android treats input type 0 as TYPE_NULL.
         */
        const val NONE = 0
    }

    /** ImageViewActivity (the receipt amount field): the rules under the name [setRules] has. */
    fun setValidationRules(ruleTypes: IntArray, ruleMessages: Array<String?>) = setRules(ruleTypes, ruleMessages)
}
