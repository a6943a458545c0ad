/*
 * Holds one source address with its index and a playing flag.
 */
package com.fenrelia.evvorix.bean

data class SourceBean(var index:Int,var address:String,var isPlaying:Boolean)
