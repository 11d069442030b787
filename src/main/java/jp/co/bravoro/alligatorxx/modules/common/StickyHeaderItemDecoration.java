/*
 * Draws the header of the topmost visible item over a RecyclerView after the children are drawn,
 * so the header stays pinned at the top. On each draw pass it asks the IStickyHeader for the
 * header position, inflates and binds a header view, and measures it to the list width. It then
 * finds the child under the header's bottom edge. If that child is itself a header, the pinned
 * header is shifted up so the incoming header pushes it out; otherwise it is drawn at the top.
 */
package jp.co.bravoro.alligatorxx.modules.common;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final IStickyHeader stickyHeaderListener;

    public StickyHeaderItemDecoration(IStickyHeader listener) {
        stickyHeaderListener = listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // 先頭の要素を取得して描画すべきヘッダーがあるか確認
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        //画面に表示されている一番上のアイテムのview単位で見てヘッダーが存在するか。
        int headerPosition = stickyHeaderListener.getHeaderPositionForItem(topChildPosition);
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }

        //ヘッダーitemのviewの寸法、レイアウトを再計算
        View currentHeader = getHeaderViewForItem(topChildPosition, parent);
        fixLayoutSize(parent, currentHeader);

        //ヘッダーの下端とかぶっている子のviewを取得
        View childInContact = getChildInContact(parent, currentHeader.getBottom());

        // If no child covers the header's bottom edge, no header is drawn on this pass.
        if (childInContact != null) {//かぶってる子がいて

            //かぶっている子がヘッダーなら
            if (stickyHeaderListener.isHeader(parent.getChildAdapterPosition(childInContact))) {
                //さっきかぶった子のtopにヘッダーをずらして描画
                moveHeader(c, currentHeader, childInContact);
                return;
            }

            //ヘッダーではなかったら通常通りの位置に描画
            drawHeader(c, currentHeader);
        }
    }

    //ヘッダーのviewを生成してデータをバインドする
    private View getHeaderViewForItem(int itemPosition, RecyclerView parent) {
        int headerPosition = stickyHeaderListener.getHeaderPositionForItem(itemPosition);
        int layoutResId = stickyHeaderListener.getHeaderLayout(headerPosition);
        ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
        stickyHeaderListener.bindHeaderData(viewBinding, headerPosition);
        //バインドしたviewを返す
        View header;
        // This fallback runs when the inflate yields no binding; in that case bindHeaderData has
        // already been called with null.
        if (viewBinding != null) {
            viewBinding.executePendingBindings();
            header = viewBinding.getRoot();
        } else {
            header = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        return header;
    }

    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    //headerをずらして描画
    //Bottomは終点，topは始点
    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        // Example: if the next header's top is at 40 and the header is 60 tall, the offset is -20,
        // so the pinned header's bottom meets the next header's top.
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    //recyclerViewのなかの子供を次々とみていって，
    //子のtop <= contactPoint < 子のbottom となっている子が，今ちょうどかぶっている子なので，viewを返す
    private View getChildInContact(RecyclerView parent, int contactPoint) {
        View childInContact = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > contactPoint) {
                if (child.getTop() <= contactPoint) {
                    childInContact = child;
                    break;
                }
            }
        }
        return childInContact;
    }

    //ヘッダー用のviewの寸法を計算してレイアウトする
    private void fixLayoutSize(ViewGroup parent, View view) {

        // Specs for parent (RecyclerView)
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // Height is UNSPECIFIED so the header takes its natural height rather than being limited
        // by the list's height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Specs for children (headers)
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingStart() + parent.getPaddingEnd(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);

        // The header is laid out at the origin; drawHeader and moveHeader place it by translating
        // the canvas instead.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
