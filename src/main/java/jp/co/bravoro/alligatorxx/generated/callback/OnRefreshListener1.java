/*
 * Adapts a SwipyRefreshLayout refresh callback into a call on a shared Listener. The call is
 * tagged with the sourceId fixed at construction, so one Listener can tell apart which
 * registration fired.
 */
package jp.co.bravoro.alligatorxx.generated.callback;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public final class OnRefreshListener1 implements SwipyRefreshLayout.OnRefreshListener {
  final Listener mListener;

  final int mSourceId;

  public OnRefreshListener1(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onRefresh(SwipyRefreshLayoutDirection arg0) {
    // Forwards the direction unchanged.
    this.mListener._internalCallbackOnRefresh1(this.mSourceId, arg0);
  }

  public interface Listener {
    void _internalCallbackOnRefresh1(int sourceId, SwipyRefreshLayoutDirection arg0);
  }
}
