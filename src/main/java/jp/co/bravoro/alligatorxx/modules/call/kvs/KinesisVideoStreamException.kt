/*
 * Exception carrying a message for Kinesis Video Stream setup failures.
 */
package jp.co.bravoro.alligatorxx.modules.call.kvs

class KinesisVideoStreamException(message: String) : Exception(message) {
    companion object {
        private const val serialVersionUID = 1L
    }
}
