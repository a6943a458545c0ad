/*
 * Wraps a shelf data response with a sequence number, name and alias so that such responses can be
 * sorted by sequence. newInstance builds the wrapper and copies the data, error message and return
 * code from an existing response into it.
 */
package com.fenrelia.evvorix.bean

import swl.com.requestframe.entity.ShelveDataBean

data class ShelveDataBySequenceBean(
    var sequence: Int,
    var name: String,
    var alias: String) : ShelveDataBean(), Comparable<ShelveDataBySequenceBean> {
    companion object {
        fun newInstance(shelveDataBean: ShelveDataBean, sequence: Int,name:String,alias:String): ShelveDataBySequenceBean {
            val shelveDataBySequenceBean = ShelveDataBySequenceBean(sequence,name,alias)
            shelveDataBySequenceBean.data = shelveDataBean.getData()
            shelveDataBySequenceBean.errorMessage = shelveDataBean.getErrorMessage()
            shelveDataBySequenceBean.returnCode = shelveDataBean.getReturnCode()
            return shelveDataBySequenceBean
        }
    }

    /**
     * Orders ascending by sequence, and two beans with equal sequences compare as 0.
     */
    override fun compareTo(other: ShelveDataBySequenceBean): Int {
        return this.sequence.compareTo(other.sequence)
    }
}
