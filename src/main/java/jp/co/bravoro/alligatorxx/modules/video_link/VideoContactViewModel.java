/*
 * Turns UI input into one-shot LiveData events for the contact web view: a released, uncancelled
 * back key becomes a go-back event, and reload() becomes a reload event.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;

public class VideoContactViewModel extends ViewModel {

    private MutableLiveData<LiveDataEvent<Boolean>> isReload = new MutableLiveData<>();
    private MutableLiveData<LiveDataEvent<Boolean>> isGoBack = new MutableLiveData<>();

    /**
     * Acts only on key release. A back press cancelled before release is not consumed, and any
     * other key is passed on by returning false.
     */
    public View.OnKeyListener getOnKeyListener () {
        return (view, page, keyEvent) -> {
            if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    if (keyEvent.isCanceled()) {
                        return false;
                    }
                    isGoBack.setValue(new LiveDataEvent<>(true));
                    // Returning true consumes the back key, so the fragment decides whether the
                    // web view goes back.
                    return true;
                default:
                    return false;
            }
        };
    }

    public MutableLiveData<LiveDataEvent<Boolean>> IsGoBack () {
        return isGoBack;
    }

    public void reload () {
        isReload.setValue(new LiveDataEvent<>(true));
    }

    public LiveData<LiveDataEvent<Boolean>> IsReload () {
        return isReload;
    }
}
