/*
 * Data class bundling an AssetData with a VodDao; equals also compares the dao, and only enterType
 * and topicName are nullable.
 */
package com.fenrelia.evvorix.bean.event

import com.fenrelia.evvorix.bean.EnterType
import com.fenrelia.evvorix.db.VodDao
import swl.com.requestframe.cyhd.response.AssetData

data class ProgramInfoEvent(
    var data: AssetData,
    var dao: VodDao,
    val type: String,
    val enterType: EnterType?,
    var topicName: String?)
