/*
 * Holds the initial information screen state and passes date, title and description reads through
 * to an injected InitialInformationModel. The constructor fills that field through a Dagger
 * component before any getter can run. A close request is sent by posting an event into isClose,
 * and the fragment observes that LiveData.
 */
package jp.co.bravoro.alligatorxx.modules.initial_information;

import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.initial_infomation.DaggerInitialInformationComponent;

public class InitialInformationViewModel extends ViewModel {

    @Inject
    InitialInformationModel initialInformationModel;

    /**
     * Empty until close is first called; each close posts a new event object.
     */
    private final MutableLiveData<LiveDataEvent<Boolean>> isClose = new MutableLiveData<>();

    public InitialInformationViewModel() {
        // Injecting in the constructor makes the model available before the binding calls any
        // getter.
        DaggerInitialInformationComponent.create().inject(this);
    }

    public String getDate() {
        return this.initialInformationModel.getDate();
    }

    public String getTitle() {
        return this.initialInformationModel.getTitle();
    }

    public Spanned getDescription() {
        return this.initialInformationModel.getDescription();
    }

    public LiveData<LiveDataEvent<Boolean>> getIsClose() {
        return this.isClose;
    }

    // Closes on release of the back key and consumes every key event
    public View.OnKeyListener getOnKeyListener() {
        return (v, keyCode, event) -> {
            // Checking ACTION_UP calls close once per back press instead of also on key down, and
            // a cancelled press is skipped.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && !event.isCanceled()){
                this.close();
            }
            return true;
        };
    }

    public void close() {
        // postValue hands the value to the main thread, so close can be called from any thread.
        // Several posts made before delivery collapse into the last one.
        this.isClose.postValue(new LiveDataEvent<>(true));
    }
}
