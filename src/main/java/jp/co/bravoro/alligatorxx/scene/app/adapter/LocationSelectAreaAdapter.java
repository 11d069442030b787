/*
 * Lists areas for selection, one row per area, and reports a tapped row with its position and Area
 * to a single optional listener. The adapter itself is the click listener on every row and
 * resolves positions through the RecyclerView it captures when attached. Each Area binds its own
 * row through display, receiving an AreaViewHolder.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.scene.app.entity.Area;

public class LocationSelectAreaAdapter extends RecyclerView.Adapter<LocationSelectAreaAdapter.BaseViewHolder> implements View.OnClickListener {

    /**
     * The only view type: getItemViewType returns it for every position, so onCreateViewHolder
     * ignores viewType.
     */
    private static final int AREA = 1;

    private Context context;
    private RecyclerView recyclerView;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private List<Area> areas;

    public LocationSelectAreaAdapter(Context context, List<Area> areas){
        this.context = context;
        this.areas = areas;
        layoutInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getLayoutInflater(){
        return layoutInflater;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // onClick relies on this field to map a row to a position.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        // Every row root has this adapter as its click listener, so the view maps straight to an
        // adapter position. NO_POSITION, for example during removal, drops the tap, as does a
        // missing listener.
        int position = recyclerView.getChildAdapterPosition(view);
        if(onItemClickListener!=null && position!=RecyclerView.NO_POSITION){
            onItemClickListener.onItemClick(recyclerView, view, position, get(position));
        }
    }

    /**
     * itemがクリックされたときのリスナーを定義する。
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){
        View itemView = getLayoutInflater().inflate(R.layout.location_select_area_item, viewGroup, false);
        itemView.setOnClickListener(this);
        return new AreaViewHolder(itemView);
    }

    public Area get(int position){
        // Reads the caller's list directly, so changes to it must be followed by a notify call for
        // positions to match.
        return areas.get(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position){
        final Area area = get(position);
        // The holder is an AreaViewHolder, since onCreateViewHolder builds no other kind.
        area.display(context, viewHolder);
    }

    @Override
    public int getItemCount(){
        return areas.size();
    }

    @Override
    public int getItemViewType(int position){
        return AREA;
    }

    /**
     * The base type lets display accept a general holder; only AreaViewHolder is created.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder{
        public BaseViewHolder(View view){
            super(view);
        }
    }

    public static class AreaViewHolder extends BaseViewHolder {
        public TextView nameTextView;
        AreaViewHolder(View view) {
            super(view);
            nameTextView = (TextView)view.findViewById(R.id.name);
        }
    }

    public static interface OnItemClickListener{
        /**
         * Handlers receive the Area itself, already looked up from the position.
         */
        void onItemClick(RecyclerView recyclerView, View view, int position, Area area);
    }


}
