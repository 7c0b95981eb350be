/*
 * A six-digit one-time-code input view: one hidden numeric EditText takes all typing, and its
 * TextWatcher copies one digit into each of six visible boxes. The visible boxes cannot take
 * focus, so any tap on them or on their layouts sends focus back to the hidden field. A blinking
 * caret drawable sits on the overlay of the box at the next empty position and moves as the length
 * changes; it is removed once all six digits are filled or the view is detached. When the code
 * reaches six digits, the completion listener runs in a posted runnable. setOtp and clear raise
 * ignoreChanges around their own edits so that the watcher stays idle while they update the boxes
 * themselves.
 */
package com.elnera.ui.component.otp

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import com.elnera.ui.databinding.FundsOtpBinding
import com.google.android.material.textfield.TextInputEditText
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented

class FunDSOtp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: FundsOtpBinding

    private val codeLength = 6
    private var caretAnimator: ValueAnimator? = null

    private lateinit var boxes: List<TextInputEditText>
    private lateinit var etHidden: EditText

    /**
     * The value -1 matches no box, so the first moveCaret call always attaches the caret.
     */
    private var currentIndex = -1
    private var currentBox: TextInputEditText? = null
    private var caret: CaretDrawable? = null
    /**
     * While true, onTextChanged returns at once, so programmatic setText calls skip the box
     * refill, the caret move and the completion callback that the watcher would otherwise run.
     */
    private var ignoreChanges = false
    private var onCompleteListener: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        binding = FundsOtpBinding.inflate(LayoutInflater.from(context), this)
        initViews()
        setupHiddenInput()
    }

    /**
     * The boxes lose focus, cursor, selection and autofill so they cannot hold text of their own,
     * and clicks on either layer are routed to requestOtpFocus.
     */
    private fun initViews() {
        boxes = listOf(
            binding.codeInput1,
            binding.codeInput2,
            binding.codeInput3,
            binding.codeInput4,
            binding.codeInput5,
            binding.codeInput6
        ).onEach { box ->
            box.isFocusable = false
            box.isFocusableInTouchMode = false
            box.isCursorVisible = false
            box.isLongClickable = false
            box.setTextIsSelectable(false)
            box.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }

        etHidden = binding.hiddenInput

        (listOf(
            binding.layout1,
            binding.layout2,
            binding.layout3,
            binding.layout4,
            binding.layout5,
            binding.layout6
        ) + boxes)
            .forEach { v ->
                v.isClickable = true
                v.setOnClickListener {
                    requestOtpFocus()
                }
            }
    }

    // A single hidden field receives all input; the visible boxes only mirror its text.
    private fun setupHiddenInput() {

        etHidden.inputType = InputType.TYPE_CLASS_NUMBER
        etHidden.filters = arrayOf(InputFilter.LengthFilter(codeLength))

        etHidden.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (ignoreChanges) return

                val digits = (s ?: "").toString().take(codeLength)

                fillBoxes(digits)
                moveCaret(digits.length)

                if (digits.length == codeLength) {
                    // When typing supplies the sixth digit, moveCaret(6) has already removed the
                    // caret; the keyboard is hidden and the listener is called only after the
                    // current text-change dispatch finishes.
                    post {
                        hideKeyboard()
                        onCompleteListener?.invoke(digits)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The listener returns false for every event, so no key is consumed and all keys reach the
        // field's default handling.
        etHidden.setOnKeyListener { _, _, event ->
            if (event.action == KeyEvent.ACTION_DOWN
            ) {
                return@setOnKeyListener false
            }
            false
        }
    }

    private fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)

        clearFocus()
    }

    private fun moveCaret(index: Int) {

        if (index >= codeLength) {
            removeCaret()
            return
        }

        val safeIndex = index.coerceIn(0, codeLength - 1)

        // Skipping a repeat index keeps the blink animation from restarting, but only while a box
        // still holds the caret, because removeCaret sets currentBox to null.
        if (safeIndex == currentIndex && currentBox != null) return

        currentIndex = safeIndex

        createCaret()

        val old = currentBox
        // One drawable is shared, so it must leave the old box's overlay before it joins the new
        // one.
        caret?.let { old?.overlay?.remove(it) }

        val box = boxes[safeIndex]
        currentBox = box

        // The box is sized only after layout, so bounds are set in a posted runnable. If
        // moveCaret(2) is followed by moveCaret(3) before that runnable runs, the first runnable
        // sees currentBox equal to box 3 and does nothing.
        box.post {

            val c = caret ?: return@post
            if (currentBox !== box) return@post

            val top = box.paddingTop
            val bottom = box.height - box.paddingBottom

            c.setBounds(0, top, box.width, bottom)

            box.overlay.add(c)

            startCaretBlink()
        }
    }

    private fun createCaret() {
        if (caret != null) return

        // The caret takes the first box's text color, or black if the list is empty.
        val textColor = boxes.firstOrNull()?.currentTextColor ?: Color.BLACK

        caret = CaretDrawable(
            color = textColor,
            caretWidth = dpToPx(2)
        )
    }

    /**
     * The drawable is kept for reuse, and only its attachment and animation are dropped.
     */
    private fun removeCaret() {
        caretAnimator?.cancel()
        caretAnimator = null

        caret?.let { currentBox?.overlay?.remove(it) }
        currentBox = null
    }

    /**
     * The value is rounded to the nearest pixel; for example, 2 dp at density 2.625 gives 5.25 +
     * 0.5 = 5.75, which becomes 5.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density + 0.5f).toInt()

    private fun fillBoxes(code: String) {

        boxes.forEachIndexed { index, box ->
            val ch = code.getOrNull(index)
            box.setText(ch?.toString() ?: "")
        }
    }

    /**
     * Draws a solid vertical bar caretWidth pixels wide, centered across the bounds and as tall as
     * they are; alpha is held by the paint, and color filters are ignored.
     */
    private class CaretDrawable(
        color: Int,
        private val caretWidth: Int
    ) : Drawable() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            this.color = color
        }

        override fun draw(canvas: Canvas) {
            val centerX = bounds.centerX().toFloat()
            val top = bounds.top.toFloat()
            val bottom = bounds.bottom.toFloat()

            // Using a float half keeps odd widths centered, so 5 px spans 2.5 px on each side of
            // centerX.
            val half = caretWidth / 2f

            canvas.drawRect(
                centerX - half,
                top,
                centerX + half,
                bottom,
                paint
            )
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT

        override fun getAlpha() = paint.alpha
    }

    /**
     * Alpha swings between 60 and 255 every 600 ms and back, forever; any earlier animator is
     * cancelled so only one drives the caret.
     */
    private fun startCaretBlink() {
        val caretDrawable = caret ?: return

        caretAnimator?.cancel()

        caretAnimator = ValueAnimator.ofInt(60, 255).apply {
            duration = 600
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation ->
                caretDrawable.alpha = animation.animatedValue as Int
            }
            start()
        }
    }

    /**
     * Both the hidden text and the boxes are emptied, and the caret goes to the first box before
     * focus and the keyboard are requested again.
     */
    fun clear() {
        ignoreChanges = true

        etHidden.setText("")

        fillBoxes("")
        moveCaret(0)

        ignoreChanges = false

        requestOtpFocus()
    }

    /**
     * The caret is restored from the hidden text length, because detaching removed it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val length = etHidden.text?.length ?: 0

        if (length >= codeLength) {
            removeCaret()
        } else {
            moveCaret(length)
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCaret()
    }

    /**
     * showSoftInput is posted so it runs after the focus request has been applied.
     */
    fun requestOtpFocus() {
        etHidden.requestFocus()

        post {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            imm.showSoftInput(etHidden, InputMethodManager.SHOW_IMPLICIT)
        }

        // restore caret
        val length = etHidden.text?.length ?: 0

        if (length >= codeLength) {
            removeCaret()
        } else {
            moveCaret(length)
        }
    }

    fun setOnOtpCompleteListener(l: (String) -> Unit) {
        onCompleteListener = l
    }

    /**
     * Non-digits are dropped and the result is cut to six, so "12-34 56 7" becomes "123456" and
     * completes.
     */
    fun setOtp(code: String) {

        val filtered = code
            .filter { it.isDigit() }
            .take(codeLength)

        ignoreChanges = true

        etHidden.setText(filtered)
        // Placing the selection at the end makes later typing append after the set digits.
        etHidden.setSelection(etHidden.text?.length ?: 0)

        fillBoxes(filtered)

        if (filtered.length == codeLength) {
            removeCaret()
        } else {
            moveCaret(filtered.length)
        }

        ignoreChanges = false

        // Unlike typed completion, this path posts only the listener call and leaves the keyboard
        // as it is.
        if (filtered.length == codeLength) {
            post {
                onCompleteListener?.invoke(filtered)
            }
        }
    }
}
