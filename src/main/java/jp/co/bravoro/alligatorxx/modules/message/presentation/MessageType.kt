/*
 * Kinds of message content: three image sources, a location, or text.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

enum class MessageType {
    CAMERA_IMAGE,
    GALLERY_IMAGE,
    HISTORY_IMAGE,
    LOCATION,
    TEXT
}
