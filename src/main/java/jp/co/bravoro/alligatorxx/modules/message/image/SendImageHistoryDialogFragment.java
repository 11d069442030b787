/*
 * Shows a bottom sheet grid of previously sent images and reports the user's choice back through
 * fragment results. Data comes from SendImageHistoryRepository, and every reload wraps the fresh
 * list in a new ItemAdapter. The edit button toggles isDeleteMode. While it is on, taps add or
 * remove entries in deleteTargetList instead of returning a result, and the delete button removes
 * the selected entries through the repository and reloads the grid. Picking an image or pressing
 * the gallery button sets a result under "send_image_history" or "open_gallery" and dismisses the
 * sheet.
 */
package jp.co.bravoro.alligatorxx.modules.message.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Utils;

public class SendImageHistoryDialogFragment extends BottomSheetDialogFragment {
    /**
     * Column count for the grid, and also the divisor that makes each cell a square one third of
     * the display width.
     */
    private final int GRID_LAYOUT_SPAN_COUNT = 3;
    private View emptyMessage;
    private ItemAdapter adapter;
    /**
     * True while taps on cells select images for deletion instead of returning them.
     */
    private boolean isDeleteMode = false;

    /**
     * Current deletion selection, shared by the cell click handlers, the bind-time styling, the
     * delete button and onCancel; leaving edit mode and cancelling the sheet both clear it.
     */
    private final ArrayList<SendImageHistory> deleteTargetList = new ArrayList<>();

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.send_image_history_dialog, viewGroup, false);
        // Once the sheet has been laid out, its peek height is set to the full measured content
        // height, so the collapsed sheet shows all of it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the peek height is set only on the first layout pass
                        // and not on every later relayout.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The inflated view's parent is the bottom sheet container that the
                        // behavior is attached to.
                        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(view.getMeasuredHeight());
                    }
                });
        return view;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The application context outlives this dialog, so the repository and the display width
        // lookup do not depend on the fragment staying attached.
        Context context = App.Companion.getInstance().getApplicationContext();

        // Must be assigned before the first reload below, because the empty and non-empty styles
        // set its visibility.
        emptyMessage = view.findViewById(R.id.empty_message);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), GRID_LAYOUT_SPAN_COUNT));

        // The repository queries on the calling thread and calls back synchronously, so the grid
        // is filled before onViewCreated returns.
        SendImageHistoryRepository sendImageHistoryRepository = new SendImageHistoryRepository(context);
        // アダプタ設定
        updateSendImageHistoryAndRedraw(sendImageHistoryRepository);

        // heightをdisplayのwidthと同じにする
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // Three square cells per row make three rows exactly fill this height, so further rows
        // scroll; for example, a 1080 px wide display gives 360 px cells and a 1080 px tall grid.
        params.height = Utils.getDisplayWidth(context);

        Button openGalleryButton = view.findViewById(R.id.open_gallery);
        openGalleryButton.setOnClickListener(v -> {
            // The empty bundle carries no data; only the key tells the listener to open the
            // gallery.
            FragmentKt.setFragmentResult(this, "open_gallery", new Bundle()); //ここでsetFragmentResultで渡す
            dismiss();
        });

        Button deleteSendImageButton = view.findViewById(R.id.delete_send_image);
        deleteSendImageButton.setOnClickListener(v -> {
            // There is nothing to delete before the first load or while the selection is empty.
            if (adapter == null || getDeleteCount() == 0) {
                return;
            }
            // Deletes the selected rows and files, then rebuilds the adapter from a fresh query so
            // removed cells disappear, and leaves edit mode.
            deleteSendImageHistory(sendImageHistoryRepository);
            isDeleteMode = false;
            setImageHistorySelectionStyle();
        });

        Button editButton = view.findViewById(R.id.edit);
        editButton.setOnClickListener(v -> {
            if (!isDeleteMode) {
                FragmentActivity activity = getActivity();
                // The hint toast needs an activity; without one, edit mode is not entered at all.
                if (activity == null) {
                    return;
                }

                isDeleteMode = true;
                setEditModeStyle();
                Toast.makeText(activity, R.string.delete_send_images_hint, Toast.LENGTH_SHORT).show();
            }
            else {
                if (adapter == null) {
                    return;
                }
                isDeleteMode = false;
                setImageHistorySelectionStyle();
                excludeAllDeleteTarget(deleteTargetList);
                // A full rebind is needed because any visible cell may show selection state, and
                // binding sets it from the now empty selection.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A back press or an outside tap cancels the sheet, and the selection is cleared so it does
     * not carry over; dismiss() calls from the click handlers do not come through here.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if (adapter != null) {
            excludeAllDeleteTarget(deleteTargetList);
        }
        super.onCancel(dialog);
    }

    /**
     * Removes the selection from the database and from disk, then reloads the grid.
     */
    private void deleteSendImageHistory(SendImageHistoryRepository sendImageHistoryRepository) {
        sendImageHistoryRepository.deleteTarget(deleteTargetList);
        updateSendImageHistoryAndRedraw(sendImageHistoryRepository);
    }

    /**
     * Queries all history entries, switches between empty and non-empty styling, and installs a
     * new ItemAdapter over the result. Does nothing once the view is gone.
     */
    private void updateSendImageHistoryAndRedraw(SendImageHistoryRepository sendImageHistoryRepository) {
        final View view = getView();
        if (view == null) {
            return;
        }
        sendImageHistoryRepository.getAll(sendImageHistories -> {
            if (sendImageHistories.size() == 0) {
                setNoneHistoryStyle();
            } else {
                setHasHistoryStyle();
            }
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            adapter = new ItemAdapter(sendImageHistories);
            recyclerView.setAdapter(adapter);
        });
    }

    private boolean isDeleteTarget(SendImageHistory sendImageHistory) {
        // ArrayList.contains matches by equals.
        return deleteTargetList.contains(sendImageHistory);
    }

    private void addDeleteTarget(SendImageHistory sendImageHistory) {
        deleteTargetList.add(sendImageHistory);
    }

    private void excludeFromDeleteTarget(SendImageHistory sendImageHistory) {
        // remove(Object) drops only the first equal entry.
        deleteTargetList.remove(sendImageHistory);
    }

    private void excludeAllDeleteTarget(List<SendImageHistory> sendImageHistories) {
        // Empties the given list in place; callers pass deleteTargetList, the list the adapter's
        // bind logic reads.
        sendImageHistories.clear();
    }

    private int getDeleteCount() {
        return deleteTargetList.size();
    }

    /**
     * One grid cell: the thumbnail, and the overlay mark shown when the image is selected for
     * deletion.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final ImageView deleteTargetMark;
        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.send_image_history_dialog_item, parent, false));
            this.img = itemView.findViewById(R.id.image_view);
            this.deleteTargetMark = itemView.findViewById(R.id.delete_target_mark);
        }
    }

    /**
     * Binds the list it was given without copying it; a reload replaces the whole adapter rather
     * than changing this list.
     */
    private class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final List<SendImageHistory> sendImageHistories;
        ItemAdapter(List<SendImageHistory> sendImageHistories) {
            this.sendImageHistories = sendImageHistories;
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            return new ViewHolder(layoutInflater, viewGroup);
        }
        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            SendImageHistory sendImageHistory = sendImageHistories.get(i);
            // 画像の表示
            ViewGroup.LayoutParams params = viewHolder.img.getLayoutParams();
            int displayWidth = Utils.getDisplayWidth(App.Companion.getInstance().getApplicationContext());
            // Integer division gives square cells one third of the display width; for example,
            // 1080 / 3 = 360 px, and a 1081 px display also gives 360 px.
            params.width = displayWidth / GRID_LAYOUT_SPAN_COUNT;
            params.height = displayWidth / GRID_LAYOUT_SPAN_COUNT;
            // Picasso loads the stored content uri into the recycled view.
            Picasso.get().load(sendImageHistory.uri).into(viewHolder.img);
            // Holders are recycled, so dimming and the delete mark below are set from the selection on every bind.
            viewHolder.img.setAlpha(isDeleteTarget(sendImageHistory) ? 0.75f : 1.0f);
            // The listener captures this bind's entry, so it is replaced on every bind along with
            // the holder's visuals.
            viewHolder.img.setOnClickListener(view -> {
                if (isDeleteMode) {
                    // Toggles the selection and updates this cell's visuals directly, without
                    // notifying the adapter.
                    if (!isDeleteTarget(sendImageHistory)) {
                        viewHolder.img.setAlpha(0.75f);
                        viewHolder.deleteTargetMark.setVisibility(View.VISIBLE);
                        addDeleteTarget(sendImageHistory);
                    }
                    else {
                        viewHolder.img.setAlpha(1.0f);
                        viewHolder.deleteTargetMark.setVisibility(View.GONE);
                        excludeFromDeleteTarget(sendImageHistory);
                    }
                } else {
                    Bundle data = new Bundle();
                    // The listener reads the entry under this key, which is the same as the result
                    // key.
                    data.putSerializable("send_image_history", sendImageHistory);
                    // export to listener
                    FragmentKt.setFragmentResult(SendImageHistoryDialogFragment.this, "send_image_history", data);
                    dismiss();
                }
            });
            viewHolder.deleteTargetMark.setVisibility(isDeleteTarget(sendImageHistory) ? View.VISIBLE : View.GONE);
        }
        @Override
        public int getItemCount() {
            return sendImageHistories.size();
        }
    }

    /**
     * Edit mode header: the edit button becomes cancel, and the delete button replaces the gallery
     * button.
     */
    private void setEditModeStyle() {
        View view = getView();
        if (view == null) {
            return;
        }

        TextView title = view.findViewById(R.id.title);
        Button edit = view.findViewById(R.id.edit);
        Button openGallery = view.findViewById(R.id.open_gallery);
        Button deleteSendImage = view.findViewById(R.id.delete_send_image);
        edit.setText(R.string.cancel);
        title.setText(R.string.delete_send_images);
        openGallery.setVisibility(View.GONE);
        deleteSendImage.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the normal header and buttons, undoing setEditModeStyle.
     */
    private void setImageHistorySelectionStyle() {
        View view = getView();
        if (view == null) {
            return;
        }

        TextView title = view.findViewById(R.id.title);
        Button edit = view.findViewById(R.id.edit);
        Button openGallery = view.findViewById(R.id.open_gallery);
        Button deleteSendImage = view.findViewById(R.id.delete_send_image);
        edit.setText(R.string.edit);
        title.setText(R.string.recent_send_images);
        openGallery.setVisibility(View.VISIBLE);
        deleteSendImage.setVisibility(View.GONE);
    }

    /**
     * Shows the empty message and hides the grid and the edit button, so edit mode cannot be
     * entered with nothing to select.
     */
    private void setNoneHistoryStyle() {
        View view = getView();
        if (view == null) {
            return;
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        Button edit = view.findViewById(R.id.edit);
        emptyMessage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
    }

    /**
     * Undoes setNoneHistoryStyle once entries exist.
     */
    private void setHasHistoryStyle() {
        View view = getView();
        if (view == null) {
            return;
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        Button edit = view.findViewById(R.id.edit);
        emptyMessage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        edit.setVisibility(View.VISIBLE);
    }

}
