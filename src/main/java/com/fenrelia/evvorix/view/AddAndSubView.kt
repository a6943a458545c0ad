/*
 * Shows a count that starts at 1 and is changed by plus and minus buttons, with the minus button's
 * selected state serving as the flag that a decrement is allowed. Clicks call add or sub, which
 * read the count back from the text through curNum, write the new value, then report it to the
 * optional listener.
 */
package com.fenrelia.evvorix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrelia.evvorix.R
import kotlinx.android.synthetic.main.view_add_and_sub.view.*
import swl.com.requestframe.memberSystem.response.PackagePriceData

class AddAndSubView : LinearLayout {

    var addAndSubListener: AddAndSubListener? = null
    var info : PackagePriceData.PackagePrice? = null

    constructor(context: Context) : super(context){
        orientation = HORIZONTAL

        LayoutInflater.from(getContext()).inflate(R.layout.view_add_and_sub,this)
        // The listener gets the count after every click, even when sub refuses to go below 1 and
        // nothing changed.
        subBtn.setOnClickListener {
            sub()
            addAndSubListener?.num(curNum)
        }
        addBtn.setOnClickListener {
            add()
            addAndSubListener?.num(curNum)
        }
        // Start state is count 1 with minus unselected, so the count never drops below 1.
        subBtn.isSelected = false
        addBtn.isSelected = true
        resultTv.text = "1"
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context,attributeSet){
        orientation = HORIZONTAL

        LayoutInflater.from(getContext()).inflate(R.layout.view_add_and_sub,this)
        subBtn.setOnClickListener {
            sub()
            addAndSubListener?.num(curNum)
        }
        addBtn.setOnClickListener {
            add()
            addAndSubListener?.num(curNum)
        }
        subBtn.isSelected = false
        addBtn.isSelected = true
        resultTv.text = "1"
    }

    constructor(context: Context, attributeSet: AttributeSet?, int: Int) : super(context,attributeSet,int){
        orientation = HORIZONTAL

        LayoutInflater.from(getContext()).inflate(R.layout.view_add_and_sub,this)
        subBtn.setOnClickListener {
            sub()
            addAndSubListener?.num(curNum)
        }
        addBtn.setOnClickListener {
            add()
            addAndSubListener?.num(curNum)
        }
        subBtn.isSelected = false
        addBtn.isSelected = true
        resultTv.text = "1"
    }


    private fun setCurNum(num: Int) {
        resultTv.text = num.toString()
    }

    fun add() {
        val newNum = curNum + 1
        // Only the step from 1 to 2 turns minus back on; there is no upper limit.
        if (newNum == 2){
            subBtn.isSelected = true
        }
        setCurNum(newNum)
    }
    /**
     * The text field is the only store of the count; non-numeric text makes Integer.parseInt throw
     * NumberFormatException.
     */
    val curNum: Int
        get() {
            val str = resultTv.text.toString()
            return Integer.parseInt(str.trim())
        }

    fun setListener(listener: AddAndSubListener){
        addAndSubListener = listener
    }

    fun sub() {
        // At 1 this returns at once; stepping from 2 to 1 unselects minus again.
        if (!subBtn.isSelected) return
        val newNum = curNum - 1
        if (newNum == 1){
            subBtn.isSelected = false
        }
        setCurNum(newNum)
    }

    interface AddAndSubListener{
        fun num(count: Int)
    }
}
