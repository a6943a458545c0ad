/*
 * textChanges wraps a field's TextWatcher in an Observable that emits the current text first and
 * then each later change. Every bind overload passes its fields and button to bindAll, which
 * subscribes to each field. On any emission, bindAll recomputes the button state from all of the
 * fields. Because of the first emission, the button is already set when bind returns, before the
 * user types.
 */
package com.fenrelia.evvorix.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import rx.Observable

/**
 * Ties a button to its input fields: it is enabled (full opacity) only while every field holds
 * text, and dimmed to 0.6 and disabled otherwise.
 */
object ButtonStateBinder {

    /**
     * Lets Java code reach the object as ButtonStateBinder.instance.
     */
    @JvmField
    val instance: ButtonStateBinder = this

    /** The field's text now and after every change. */
    @JvmStatic
    fun textChanges(view: TextView): Observable<Editable> {
        // The watcher is attached before the current text is emitted, so an edit made right after
        // subscribing still arrives; edits after unsubscription are dropped by the isUnsubscribed
        // check.
        return Observable.create(Observable.OnSubscribe<Editable> { subscriber ->
            view.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    if (!subscriber.isUnsubscribed) {
                        subscriber.onNext(s)
                    }
                }
            })
            // editableText is null for a TextView that is not editable, so a new Editable copy of
            // its text is emitted instead.
            subscriber.onNext(view.editableText ?: Editable.Factory.getInstance().newEditable(view.text))
        })
    }

    @JvmStatic
    fun observeText(view: TextView): Observable<Editable> = textChanges(view)

    @JvmStatic
    fun bind(input: TextView, button: Button) = bindAll(button, input)

    @JvmStatic
    fun bind(input1: TextView, input2: TextView, button: Button) = bindAll(button, input1, input2)

    @JvmStatic
    fun bind(input1: TextView, input2: TextView, input3: TextView, button: Button) = bindAll(button, input1, input2, input3)

    @JvmStatic
    fun bindEnabledState(input: TextView, button: Button) = bindAll(button, input)

    @JvmStatic
    fun bindEnabledState(input1: TextView, input2: TextView, button: Button) = bindAll(button, input1, input2)

    @JvmStatic
    fun bindPasswordButton(input: TextView, button: Button) = bindAll(button, input)

    @JvmStatic
    fun bindInputs(input1: TextView, input2: TextView, button: Button) = bindAll(button, input1, input2)

    @JvmStatic
    fun bindButtonState(input1: TextView, input2: TextView, button: Button) = bindAll(button, input1, input2)

    private fun bindAll(button: Button, vararg inputs: TextView) {
        // Checks every field, not just the one that changed: with two fields, typing into the
        // first while the second is empty leaves the button disabled at alpha 0.6.
        val update = {
            val filled = inputs.all { it.text.isNotEmpty() }
            button.isEnabled = filled
            button.alpha = if (filled) 1.0f else 0.6f
        }
        for (input in inputs) {
            textChanges(input).subscribe { update() }
        }
    }
}
