package jp.co.bravoro.alligatorxx.modules.call.webrtc.audio

/**
 * AudioHandler
 * Simple audio handler interface
 */
interface AudioHandler {
    /**
     * The interface sets no rule for call order or repeated calls.
     */
    fun start()
    fun stop()
}
