/*
 * Collects a code typed across four boxes of four characters each, moving focus forward when a box
 * fills and back when it empties. Each box's text changes, observed through RxTextView, drive the
 * focus moves and then a check through num. The result of that check goes to the optional
 * enterFull listener. A plain TextWatcher on the first three boxes cuts overlong input to four
 * characters and jumps to the next box. The layout is inflated before the synthetic box references
 * are touched.
 */
package com.fenrelia.evvorix.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.utils.consume
import com.jakewharton.rxbinding.widget.RxTextView
import kotlinx.android.synthetic.main.activation_view.view.*

class ActivationView : LinearLayout {

    // Receives a report after every text change in any box, not only when the full state flips;
    // while null, nothing is reported.
    var enterFull: EnterListerer? = null

    // Joins the four boxes in order only when each holds at least four characters, so ABCD, EFGH,
    // IJKL and MNOP give ABCDEFGHIJKLMNOP; if any box is shorter the result is empty, which
    // hasEnterOk reads as not full.
    val num: String
        get() {
            val num: String
            if (activationTV1.text!!.length >= 4 && activationTV2.text!!.length >= 4 && activationTV3.text!!.length >= 4 && activationTV4.text!!.length >= 4) {
                num = activationTV1.text.toString() + activationTV2.text.toString() + activationTV3.text.toString() + activationTV4.text.toString()
            } else {
                num = ""
            }
            return num
        }

    // All three constructors repeat the same wiring, so a change to box behavior must be made in
    // each.
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.activation_view, this, true)

        // Forward moves happen at exactly four characters and backward moves at zero; the first
        // box has no box before it and the last none after it, so each handler checks only the
        // directions that exist.
        RxTextView.textChanges(activationTV1).subscribe { editable ->
            if (editable.length == 4) {
                etNameGetFocus(activationTV2)
            }
            hasEnterOk()
        }
        RxTextView.textChanges(activationTV2).subscribe { editable ->
            if (editable.length == 4) {
                etNameGetFocus(activationTV3)
            } else if (editable.length == 0) {
                etNameGetFocus(activationTV1)
            }
            hasEnterOk()
        }
        RxTextView.textChanges(activationTV3).subscribe { editable ->
            if (editable.length == 4) {
                etNameGetFocus(activationTV4)
            } else if (editable.length == 0) {
                etNameGetFocus(activationTV2)
            }
            hasEnterOk()
        }
        RxTextView.textChanges(activationTV4).subscribe { editable ->
            if (editable.length == 0) {
                etNameGetFocus(activationTV3)
            }
            hasEnterOk()
        }

        // Only the first three boxes get the truncating watcher, each paired with the box after
        // it.
        editViewListener(activationTV1, activationTV2)
        editViewListener(activationTV2, activationTV3)
        editViewListener(activationTV3, activationTV4)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(getContext()).inflate(R.layout.activation_view, this, true)

        RxTextView.textChanges(activationTV1).subscribe { editable ->
            if (editable.length == 4) {
                etNameGetFocus(activationTV2)
            }
            hasEnterOk()
        }
        RxTextView.textChanges(activationTV2).subscribe { editable ->
            if (editable.length == 4) {
                etNameGetFocus(activationTV3)
            } else if (editable.length == 0) {
                etNameGetFocus(activationTV1)
            }
            hasEnterOk()
        }
        RxTextView.textChanges(activationTV3).subscribe { editable ->
            if (editable.length == 4) {
                etNameGetFocus(activationTV4)
            } else if (editable.length == 0) {
                etNameGetFocus(activationTV2)
            }
            hasEnterOk()
        }
        RxTextView.textChanges(activationTV4).subscribe { editable ->
            if (editable.length == 0) {
                etNameGetFocus(activationTV3)
            }
            hasEnterOk()
        }

        editViewListener(activationTV1, activationTV2)
        editViewListener(activationTV2, activationTV3)
        editViewListener(activationTV3, activationTV4)
    }

    // Takes a default style attribute and otherwise repeats the same setup.
    constructor(context: Context, attributeSet: AttributeSet?, int: Int) : super(context, attributeSet, int) {
        LayoutInflater.from(getContext()).inflate(R.layout.activation_view, this, true)

        RxTextView.textChanges(activationTV1).subscribe { editable ->
            if (editable.length == 4) {
                etNameGetFocus(activationTV2)
            }
            hasEnterOk()
        }
        RxTextView.textChanges(activationTV2).subscribe { editable ->
            if (editable.length == 4) {
                etNameGetFocus(activationTV3)
            } else if (editable.length == 0) {
                etNameGetFocus(activationTV1)
            }
            hasEnterOk()
        }
        RxTextView.textChanges(activationTV3).subscribe { editable ->
            if (editable.length == 4) {
                etNameGetFocus(activationTV4)
            } else if (editable.length == 0) {
                etNameGetFocus(activationTV2)
            }
            hasEnterOk()
        }
        RxTextView.textChanges(activationTV4).subscribe { editable ->
            if (editable.length == 0) {
                etNameGetFocus(activationTV3)
            }
            hasEnterOk()
        }

        editViewListener(activationTV1, activationTV2)
        editViewListener(activationTV2, activationTV3)
        editViewListener(activationTV3, activationTV4)
    }

    //输入超过4位时截断，并把焦点移到下一个输入框
    private fun editViewListener(editView1: HWEditText, editView2: HWEditText) {
        editView1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Pasting ABCDEFG gives length 7, so the box is reset to ABCD and EFG is dropped;
                // setText fires this watcher again with length 4, which takes no branch, so it
                // does not loop.
                if (s.length > 4) {
                    editView1.setText(s.subSequence(0, 4).toString())
                    etNameGetFocus(editView2)
                    // Puts the cursor after any text already in the next box.
                    editView2.setSelection(editView2.text.toString().length)
                }
                consume("onTextChanged")
            }

        })
    }

    //EditText获取焦点并显示软件盘的方法
    internal fun etNameGetFocus(ed: EditText) {
        ed.requestFocus()
        // Showing the keyboard is posted to the view's queue so it runs after the current event
        // and focus request are handled.
        ed.post(Runnable {
            val inputManager = ed.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(ed, 0)
        })
        ed.setSelection(ed.text.length)
    }

    //四个输入框是否已全部填满的回调
    interface EnterListerer {
        fun enterFull(isOK: Boolean): Unit
    }

    // Reports false when num is empty, meaning some box has fewer than four characters, and true
    // otherwise.
    internal fun hasEnterOk(): Unit{
        if ("" == num) {
            enterFull?.enterFull(false)
            return
        }
        enterFull?.enterFull(true)
    }

}
