package jp.co.bravoro.alligatorxx.modules.call.outgoing

import androidx.appcompat.widget.AppCompatImageButton

/**
 * The older screen sets the mic button's check, but the binding's mic button is an image button,
 * whose on state is its selected state (BindingAdapters.bindMic sets it from the same flag).
 */
internal var AppCompatImageButton.isChecked: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }
