package jp.co.bravoro.alligatorxx.generated.callback;

/**
 * Forwards a View click to a shared Listener, tagged with mSourceId so one listener can tell which
 * source fired.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
  final Listener mListener;

  final int mSourceId;

  public OnClickListener(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onClick(android.view.View callbackArg_0) {
    this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
  }
}
