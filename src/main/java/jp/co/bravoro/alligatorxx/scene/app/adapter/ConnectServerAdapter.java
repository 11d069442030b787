/*
 * Shows a list of servers as rows that each display a server name, and reports row taps to one
 * optional listener. The RecyclerView is passed in at construction rather than captured on
 * attachment, and each tapped row is mapped back to a list index through that view.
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
import jp.co.bravoro.alligatorxx.scene.app.entity.Server;

public class ConnectServerAdapter extends RecyclerView.Adapter<ConnectServerAdapter.ViewHolder> {

    private Context context;
    private RecyclerView recyclerView;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private List<Server> servers;

    public ConnectServerAdapter(Context context, RecyclerView recyclerView, List<Server> servers){
        this.context = context;
        this.recyclerView = recyclerView;
        this.servers = servers;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.connect_server_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row root carries the click, so its adapter position is looked up.
                // NO_POSITION comes back while the row has no current position, for example during
                // removal, and such taps are dropped. Taps made before a listener is set are
                // dropped too.
                int position = recyclerView.getChildAdapterPosition(view);
                if(onItemClickListener!=null && position!=RecyclerView.NO_POSITION){
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Only the server's name is shown. The index comes straight from RecyclerView, so the list
        // held here must not change without notifying the adapter.
        viewHolder.serverNameTextView.setText(servers.get(position).name);
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView serverNameTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            // The layout must contain a TextView with id name, or binding fails on a null field.
            serverNameTextView = (TextView)itemView.findViewById(R.id.name);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }


}
