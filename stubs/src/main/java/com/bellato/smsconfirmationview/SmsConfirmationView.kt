// Stand-in for SmsConfirmationView: a row of code boxes that takes digits from the keyboard or the clipboard and reports the code.
package com.bellato.smsconfirmationview

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

open class SmsConfirmationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnChangeListener {
        fun onCodeChange(code: String, isComplete: Boolean)
    }

    private var onChangeListener: OnChangeListener? = null
    private val codeLength: Int
    private val pasteEnabled: Boolean
    private val showCursor: Boolean
    private val borderColor: Int
    private val borderActiveColor: Int
    private val backgroundColor: Int
    private val borderWidth: Int
    private val cornerRadius: Float
    private val symbols = mutableListOf<TextView>()

    private var enteredCode: String = ""

    init {
        val res = context.resources
        val a = context.obtainStyledAttributes(attrs, R.styleable.SmsConfirmationView, defStyleAttr, 0)
        codeLength = a.getInt(R.styleable.SmsConfirmationView_scv_codeLength, 4)
        pasteEnabled = a.getBoolean(R.styleable.SmsConfirmationView_scv_pasteEnabled, true)
        showCursor = a.getBoolean(R.styleable.SmsConfirmationView_scv_showCursor, true)
        borderColor = a.getColor(R.styleable.SmsConfirmationView_scv_symbolBorderColor, Color.GRAY)
        borderActiveColor = a.getColor(R.styleable.SmsConfirmationView_scv_symbolBorderActiveColor, Color.BLACK)
        backgroundColor = a.getColor(R.styleable.SmsConfirmationView_scv_symbolBackgroundColor, Color.WHITE)
        borderWidth = a.getDimensionPixelSize(R.styleable.SmsConfirmationView_scv_symbolBorderWidth,
            res.getDimensionPixelSize(R.dimen.symbol_view_stroke_width))
        cornerRadius = a.getDimension(R.styleable.SmsConfirmationView_scv_symbolBorderCornerRadius,
            res.getDimension(R.dimen.symbol_view_corner_radius))
        val width = a.getDimensionPixelSize(R.styleable.SmsConfirmationView_scv_symbolWidth,
            res.getDimensionPixelSize(R.dimen.symbol_view_width))
        val height = a.getDimensionPixelSize(R.styleable.SmsConfirmationView_scv_symbolHeight,
            res.getDimensionPixelSize(R.dimen.symbol_view_height))
        val spacing = a.getDimensionPixelSize(R.styleable.SmsConfirmationView_scv_symbolsSpacing,
            res.getDimensionPixelSize(R.dimen.symbols_spacing))
        val textSize = a.getDimension(R.styleable.SmsConfirmationView_scv_symbolTextSize,
            res.getDimension(R.dimen.symbol_view_text_size))
        val textColor = a.getColor(R.styleable.SmsConfirmationView_scv_symbolTextColor, Color.BLACK)
        val font = a.getResourceId(R.styleable.SmsConfirmationView_scv_symbolTextFont, 0)
            .takeIf { it != 0 }?.let { ResourcesCompat.getFont(context, it) }
        a.recycle()

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        isFocusable = true
        isFocusableInTouchMode = true
        repeat(codeLength) { index ->
            val symbol = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setTextColor(textColor)
                if (font != null) typeface = font
            }
            addView(symbol, LayoutParams(width, height).apply { if (index > 0) marginStart = spacing })
            symbols += symbol
        }
        setOnClickListener { showKeyboard() }
        setOnLongClickListener { pasteEnabled && isEnabled && showPasteMenu() }
        render()
    }

    fun setOnChangeListener(listener: OnChangeListener?) {
        onChangeListener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        render()
    }

    override fun onCheckIsTextEditor() = true

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        return object : BaseInputConnection(this, false) {
            override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
                type(text.toString())
                return true
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                if (beforeLength > 0) deleteLast()
                return true
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (!isEnabled) return super.onKeyDown(keyCode, event)
        return when {
            keyCode == KeyEvent.KEYCODE_DEL -> { deleteLast(); true }
            keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> { type((keyCode - KeyEvent.KEYCODE_0).toString()); true }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun type(text: String) {
        if (isEnabled) setCode(enteredCode + text)
    }

    private fun deleteLast() {
        if (isEnabled && enteredCode.isNotEmpty()) setCode(enteredCode.dropLast(1))
    }

    private fun setCode(code: String) {
        val digits = code.filter { it.isDigit() }.take(codeLength)
        if (digits == enteredCode) return
        enteredCode = digits
        render()
        onChangeListener?.onCodeChange(enteredCode, enteredCode.length == codeLength)
    }

    private fun render() {
        symbols.forEachIndexed { index, symbol ->
            symbol.text = enteredCode.getOrNull(index)?.toString() ?: ""
            val active = showCursor && hasFocus() && index == enteredCode.length
            symbol.background = GradientDrawable().apply {
                setColor(backgroundColor)
                cornerRadius = this@SmsConfirmationView.cornerRadius
                setStroke(borderWidth, if (active) borderActiveColor else borderColor)
            }
        }
    }

    private fun showKeyboard() {
        requestFocus()
        context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, 0)
    }

    private fun showPasteMenu(): Boolean {
        val menu = PopupMenu(context, this)
        menu.inflate(R.menu.context_menu)
        menu.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.paste) {
                val clip = context.getSystemService(ClipboardManager::class.java)?.primaryClip
                val text = clip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)
                if (text != null) setCode(text.toString())
            }
            true
        }
        menu.show()
        return true
    }
}
