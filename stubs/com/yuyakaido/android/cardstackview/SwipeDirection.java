// Stand-in for com.yuyakaido.android:card-stack-view 1.x (JitPack/JCenter only, not served here): the
// directions a card leaves the stack in.
package com.yuyakaido.android.cardstackview;

public enum SwipeDirection {
    Left, Right, Top, Bottom
}
