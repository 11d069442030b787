/*
 * Sorts camera capture formats by pixel area, largest first.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import org.webrtc.CameraEnumerationAndroid

/**
 * キャプチャフォーマットを解像度(幅×高さ)の降順に並べる
 */
internal class CaptureFormatAreaDescendingComparator : Comparator<CameraEnumerationAndroid.CaptureFormat> {
    /**
     * Arguments are swapped for descending order: with obj1 1280x720 (921600) and obj2 1920x1080
     * (2073600) the result is positive, so the smaller format sorts after.
     */
    override fun compare(obj1: CameraEnumerationAndroid.CaptureFormat, obj2: CameraEnumerationAndroid.CaptureFormat) =
        (obj2.width * obj2.height) compareTo (obj1.width * obj1.height)
}
