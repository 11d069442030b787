/*
 * Base RecyclerView adapter for paged lists. It holds the item list and adds a load-more footer
 * row after the last item until the list is marked as ended. Items that implement IBanner get a
 * shared banner row, and subclasses build every other row through findItemViewType and
 * forgeViewHolder. Binding is handed to each item's own display method. Clicks reach the
 * registered listeners with the adapter position. Page, limit and start give the offset for the
 * next page request, and list changes never notify the RecyclerView, so callers must do that
 * themselves.
 */
package jp.co.bravoro.alligatorxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.interfaces.IBase;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IBanner;

public abstract class BaseAdapter<I> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> implements View.OnClickListener, View.OnLongClickListener {
	private Context context;
	private LayoutInflater layoutInflater;
	private RecyclerView recyclerView;
	/**
	 * The page number starts at 1, and getStart turns it into a row offset.
	 */
	private int page = 1;

	/**
	 * setItems replaces this list with the caller's own list rather than a copy, and getItems
	 * returns it directly, so outside changes show up here.
	 */
	private ArrayList<I> data = new ArrayList<>();

	public int getLimit() {
		return 20;
	}

	public int getStart() {
		// This is the offset of the current page's first row: with the limit of 20, page 1 gives 0
		// and page 3 gives 40.
		return (page - 1) * getLimit();
	}

	public int getBannerChance() {
		// This is the number of banners per page, for example 20 / 10 = 2; a limit below 10 makes
		// it 0.
		return getLimit() / 10;
	}

	public int getBannerInterval() {
		// This is the number of rows per banner, for example 20 / 2 = 10; it divides by
		// getBannerChance, which therefore must not be 0.
		return getLimit() / getBannerChance();
	}

	/**
	 * These view types are reserved, so findItemViewType must return other values, or
	 * onCreateViewHolder would build a banner or load-more holder for those rows.
	 */
	public static final int BANNER = 10001;
	public static final int LOAD_MORE = 10002;

	public BaseAdapter(Context context, RecyclerView recyclerView) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		this.recyclerView = recyclerView;
	}



	public static class BaseViewHolder extends RecyclerView.ViewHolder {
		public BaseViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}

	public static class BannerViewHolder extends BaseViewHolder {
		public SimpleDraweeView imageView;

		public BannerViewHolder(@NonNull View itemView) {
			super(itemView);
			imageView = itemView.findViewById(R.id.image_view);
		}
	}

	public Context getContext() {
		return context;
	}

	public LayoutInflater getLayoutInflater() {
		return layoutInflater;
	}

	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	private OnItemClickListener onItemClickListener;

	private OnItemLongClickListener onItemLongClickListener;

	public interface OnItemClickListener {
		/**
		 * Called when the view is clicked.
		 *
		 * @param v        view that is clicked
		 * @param position of the clicked item
		 */
		void onItemClick(View v, int position);
	}

	public interface OnItemLongClickListener {
		boolean onItemLongClick(View v, int position);
	}

	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		BaseViewHolder baseViewHolder;

		switch (viewType) {
			case BANNER:
				View view = getLayoutInflater().inflate(R.layout.banner_item, parent, false);
				baseViewHolder = new BannerViewHolder(view);
				// The item view's click reaches this adapter's onClick, which looks up the
				// position from that view.
				view.setOnClickListener(this);
				BannerViewHolder bannerViewHolder = (BannerViewHolder) baseViewHolder;
				// The image consumes touches, so forward its clicks to the item view
				bannerViewHolder.imageView.setTag(view);
				// The tag is read back here, so the forwarded click comes from the item view, the
				// direct RecyclerView child that getChildAdapterPosition can resolve.
				bannerViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						((View) view.getTag()).performClick();
					}
				});
				break;
			case LOAD_MORE:
				View loadMore = getLayoutInflater().inflate(R.layout.load_more, parent, false);
				baseViewHolder = new LoadMoreViewHolder(loadMore);
				break;
			default:
				// Any other type is the subclass's own row.
				baseViewHolder = forgeViewHolder(parent, viewType);
		}

		return baseViewHolder;
	}

	@Override
	public int getItemViewType(int position) {
		// The footer check comes first, because the footer's position equals data.size() and get()
		// would throw for it.
		if (isPositionLoadMore(position)) {
			return LOAD_MORE;
		}
		else if (get(position) instanceof IBanner){
			return BANNER;
		}
		else {
			return findItemViewType(position);
		}
	}

	public abstract int findItemViewType(int position);

	protected boolean isPositionLoadMore(int position) {
		// The footer row exists only while end is false, as getItemCount shows.
		return position == data.size();
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		// The footer has nothing to bind.
		if(holder instanceof LoadMoreViewHolder) {
			return;
		}

		// Every stored item must implement IBase or this cast throws; a null item leaves the
		// holder as it was.
		IBase item =  (IBase) get(position);
		if( item != null )
			item.display(context, holder);
	}

	public abstract BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType);

	public static class LoadMoreViewHolder extends BaseViewHolder {
		public LoadMoreViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}

	public void add(I item) {
		// The item is appended without notifying the RecyclerView.
		data.add(item);
	}

	public I get(int position) {
		return data.get(position);
	}

	public I getAdjusted(int position) {
		// A position past the end is clamped to the last item; for example, position 25 on 20
		// items returns index 19.
		if(data.size() - 1 < position)
			position = data.size() - 1;
		return data.get(position);
	}

	public void setItems(ArrayList<I> items) {
		if( items == null ){
			items = new ArrayList<>();
		}

		// Only an empty list sets the flag, and a non-empty list leaves empty as it was.
		if( items.size() == 0 ){
			empty = true;
		}

		data = items;
	}

	public ArrayList<I> getItems() {
		return data;
	}

	private boolean empty;
	private boolean end;

	@Override
	public int getItemCount() {
		// There is one extra row for the footer until setEnd(true): 20 items give 21 rows, then
		// 20.
		return data.size() + (!end ? 1 : 0);
	}

	public void clear() {
		// end is reset so the footer returns for a fresh load, while empty and page stay as they
		// are.
		end = false;

		if( data == null || data.size() == 0 ){
			return;
		}
		// A new list is assigned, so a list passed earlier to setItems is not emptied.
		data = new ArrayList<>();
	}

	public void addAll(ArrayList<I> items) {
		for(I i: items) {
			add(i);
		}
	}

	public void insertAt(int index, I item) {
		// Insert and remove shift the later positions, and the caller must send the matching
		// notify calls.
		data.add(index, item);
	}

	public void removeAt(int index){
		data.remove(index);
	}

	public OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	public OnItemLongClickListener getOnItemLongClickListener() {
		return onItemLongClickListener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
		this.onItemLongClickListener = onItemLongClickListener;
	}

	public boolean isEnd() {
		return end;
	}

	public void setEnd(boolean end) {
		this.end = end;
	}

	public boolean isEmpty() {
		return empty;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

	/* -----------------------
	 * OnItemClickListener
	 ------------------------ */

	@Override
	public void onClick(View view) {
		int position = getPosition(view);
		// A click listener must be set before any banner or subclass row that uses this adapter as
		// its listener is clicked.
		getOnItemClickListener().onItemClick(view, position);
	}

	protected int getPosition(View view) {
		// This returns RecyclerView.NO_POSITION when the view is not a current child or its
		// position is still pending.
		return getRecyclerView().getChildAdapterPosition(view);
	}

	/* -----------------------
	 * OnItemLongClickListener
	 ------------------------ */

	@Override
	public boolean onLongClick(View view) {
		// Subclasses must register this adapter as the long-click listener on their views, and a
		// long-click listener must be set.
		int position = getRecyclerView().getChildAdapterPosition(view);
		return getOnItemLongClickListener().onItemLongClick(view, position);
	}

	public void increasePage() {
		// Call this after a page has loaded so that getStart points at the next page.
		page++;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPage() {
		return page;
	}
}
