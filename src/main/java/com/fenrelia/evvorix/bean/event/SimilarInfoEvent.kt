/*
 * Event pairing a program type with its list of shelf assets.
 */
package com.fenrelia.evvorix.bean.event

import swl.com.requestframe.entity.ShelveAsset

data class SimilarInfoEvent(val programType: String, val data: List<ShelveAsset>)
