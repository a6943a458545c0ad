/*
 * Carries one video upload's path, title, tags, description, type and age scope as read-only
 * strings.
 */
package com.fenrelia.evvorix.bean

data class UploadUGCBean(val videoPath: String,
                         val videoTitle:String,
                         val videoTagsUp:String,
                         val description:String,
                         val videoType:String,
                         val ageScope:String)
