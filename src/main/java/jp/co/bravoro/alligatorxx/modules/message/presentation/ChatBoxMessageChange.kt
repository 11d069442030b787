/*
 * Converts the changed text to a String and passes it on.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

private suspend inline fun ChatBoxMessageChange(s: CharSequence, onMessageChange: (String) -> Unit) {
    onMessageChange(s.toString())
}
