/*
 * Adapts a SlideToActView slide-complete event into a call on a shared Listener. It passes along
 * the integer source id fixed at construction, so one listener can tell several views apart.
 */
package jp.co.bravoro.alligatorxx.generated.callback;

import com.ncorti.slidetoact.SlideToActView;

public final class OnSlideCompleteListener implements SlideToActView.OnSlideCompleteListener {
  final Listener mListener;

  final int mSourceId;

  public OnSlideCompleteListener(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onSlideComplete(SlideToActView view) {
    this.mListener._internalCallbackOnSlideComplete(this.mSourceId, view);
  }

  public interface Listener {
    void _internalCallbackOnSlideComplete(int sourceId, SlideToActView view);
  }
}
