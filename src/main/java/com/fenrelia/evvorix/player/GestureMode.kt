package com.fenrelia.evvorix.player

/**
 * What a swipe on the player controls: nothing yet, the volume, the brightness or the play position.
 */
enum class GestureMode {
    NONE, VOLUME, BRIGHTNESS, FF_REW
}
