/*
 * Lists blocked users from block/follow, page by page, and lets the user remove entries in an edit
 * mode. Edit and cancel items on the activity toolbar switch an editMode flag that is kept across
 * state restore under "edit" and passed to the adapter. In edit mode a tap opens a delete
 * confirmation dialog carrying the row position. The dialog answers through onClick, which removes
 * the row locally, clears the cache and posts block/delete with the entry's public key.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.dialog.DeleteConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.BaseListFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.BlockAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Block;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IBlock;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class BlockFragment extends BaseListFragment<IBlock, BlockAdapter>
        implements DeleteConfirmDialogFragment.OnDeleteConfirmDialogListener {

    /**
     * Also read by the toolbar menu provider to decide which of its two items is visible.
     */
    private boolean editMode = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null != savedInstanceState) {
            editMode = savedInstanceState.getBoolean("edit", false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("edit", editMode);
    }

    /**
     * 画面が作成された時の処理
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applied to the adapter here, after the base setup, so a restored edit mode shows at once
        // when the view is rebuilt.
        getAdapter().setEditing(this.editMode);

        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        // Added with the view lifecycle owner and the RESUMED state, so the menu items appear only
        // while this view is resumed and go away when it is not.
        toolbar.addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.edit, menu);
                // Exactly one of the edit and cancel items is visible: edit while browsing, cancel
                // while editing.
                menu.findItem(R.id.edit).setVisible(!editMode);
                menu.findItem(R.id.cancel).setVisible(editMode);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if(menuItem.getItemId() == R.id.edit) {
                    editMode = true;
                } else if(menuItem.getItemId() == R.id.cancel) {
                    editMode = false;
                }

                // Both the activity options menu and the toolbar menu are invalidated so
                // onCreateMenu runs again and the item visibility swaps; notifyDataSetChanged
                // redraws every row for the new mode.
                requireActivity().invalidateOptionsMenu();
                getAdapter().setEditing(editMode);
                getAdapter().notifyDataSetChanged();
                toolbar.invalidateMenu();
                return true;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * 画面を作成する
     */
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.block, container, false);
    }

    /**
     * リクエストURL
     */
    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "block/follow";
    }

    /**
     * リクエストパラメータ
     */
    @Override
    protected Parameters params(@NotNull Parameters parameters) {
        parameters.add("auth_key", User.getString("auth_key"));
        // The adapter's start and limit fields choose which page of blocked users is fetched.
        parameters.add("start", getAdapter().getStart());
        parameters.add("limit", getAdapter().getLimit());
        return parameters;
    }

    /**
     * レイアウトマネージャを生成する
     */
    @NotNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * アダプターを作成する
     */
    @Override
    protected BlockAdapter createAdapter() {
        return new BlockAdapter(getActivity(), getRecyclerView());
    }

    /**
     * アイテムを作成する
     */
    @NotNull
    @Override
    protected IBlock createItem(@NotNull JSONObject jsonObject) {
        return new Block();
    }

    @NotNull
    @Override
    protected IBlock createBanner() {
        return new Block.Banner();
    }

    /**
     * アイテムがタップされた時の処理
     */
    @Override
    public boolean onItemClick(@NotNull View view, IBlock item, int position) {
        if(this.editMode) {
            final String tag = DeleteConfirmDialogFragment.class.getName();
            // If a confirmation dialog is already showing under this tag, the tap falls through to
            // the default handling instead of opening a second dialog.
            if(null != getChildFragmentManager().findFragmentByTag(tag)) {
                return super.onItemClick(view, item, position);
            }
            DialogFragment dialog = new DeleteConfirmDialogFragment();
            final Bundle args = new Bundle();
            // The tapped position is passed to the dialog, and it returns in onClick so the right
            // row can be removed.
            args.putInt("position", position);
            dialog.setArguments(args);
            dialog.show(getChildFragmentManager(), tag);
            return true;
        }
        return super.onItemClick(view, item, position);
    }

    @Override
    public void onClick(int action, @IntRange(from = 0) int position) {
        if(DialogInterface.BUTTON_POSITIVE == action) {
            // The entry is read before removeAt so its public key is still available for the
            // server request.
            Block block = (Block) getAdapter().get(position);
            getAdapter().removeAt(position);
            getAdapter().notifyItemRemoved(position);
            // The cache is cleared after the local removal so a later load does not bring back the
            // removed entry.
            clearCache();
            deleteBlock(block.publicKey);
        } else {
            // On any other button the row is redrawn in place, with nothing removed.
            getAdapter().notifyItemChanged(position);
        }

    }

    private void deleteBlock(@NonNull String publicKey) {
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", publicKey);
        getLoader().load(Config.APPLICATION_URL + "block/delete", parameters, new JSONLoaderListener() {
            @Override
            public void onResponse(final ResponseData responseData) {
                View rootView = getView();
                if(null == rootView) {
                    return;
                }
                // The delete message is shown on any response, with no check of the result code.
                Bar.make(rootView, R.string.delete_message, BaseTransientBottomBar.LENGTH_SHORT).show();
            }
        });
    }
}
