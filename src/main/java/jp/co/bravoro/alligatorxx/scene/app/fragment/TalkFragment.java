/*
 * Shows the user's message conversations as a paged list and opens a conversation screen when one
 * is tapped. The list base class is configured through overrides: a vertical layout manager, a
 * TalkAdapter, the message/getuser endpoint, and request parameters built from the stored auth key
 * and the adapter's start and limit. Responses that are not from cache refresh the stored message
 * count and the app badge, and that same stored count feeds the tab label. Tapping a conversation
 * passes its key, name, profile images and read state to MessageFragment through VariableActivity.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageFragment;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.TalkAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;
import jp.co.bravoro.alligatorxx.scene.app.entity.Talk;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ITalk;

import org.json.JSONObject;

public class TalkFragment extends LeafListFragment<ITalk, TalkAdapter> {
    protected String getTabText() {
        // Reads the count that onLoadEnd keeps up to date. A count of 0 or a missing value gives
        // the plain label, and a count of 3 gives the label followed by " (3)".
        int messageCount = User.getInt("message_count", 0);
        if (messageCount > 0) {
            return String.format(Locale.getDefault(), "%s (%d)", getString(R.string.message), messageCount);
        }
        return getString(R.string.message);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Only the first item gets a top margin
                if (layoutParams.getViewLayoutPosition() == 0) {
                    // Offsets are in pixels, so the first row sits 16 px below the top of the
                    // list; every other row has its offset set to zero explicitly.
                    outRect.set(0, 16, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected TalkAdapter createAdapter() {
        return new TalkAdapter(getActivity(), getRecyclerView());
    }

    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "message/getuser";
    }

    @Override
    protected Parameters params(Parameters params) {
        params.add("auth_key", User.getString("auth_key"));
        params.add("start", getAdapter().getStart());
        params.add("limit", getAdapter().getLimit());
        return params;
    }

    @Override
    protected ITalk createItem(JSONObject data) {
        return new Talk();
    }

    @Override
    protected ITalk createBanner() {
        return new Talk.Banner();
    }

    @Override
    protected void onLoadEnd(ResponseData response) {
        super.onLoadEnd(response);
        JSONObject data = response.getData();
        // Only responses that are not from cache update the stored count and the badge; a cached
        // response leaves both unchanged.
        if (!response.isCache()) {
            if (data.has("message_count")) {
                User.setInt("message_count", data.optInt("message_count"));

                Context context = getContext();
                // The fragment may have detached while the request ran; the count is already
                // saved, so only the badge update is skipped.
                if (context == null) {
                    return;
                }
                Utils.updateBadge(context);
            }
        }
    }

    @Override
    public boolean onItemClick(View view, ITalk item, int position) {

        if (item instanceof Talk) {
            Talk talk = (Talk) item;
            String publicKey = talk.getPublicKey();
            String name = talk.name;
            boolean read = talk.read;
            ArrayList<ProfileImage> profileImages = talk.profileImages;
            int profileImage = talk.profileImage;

            Intent intent = new Intent(getActivity(), VariableActivity.class);
            intent.putExtra("fragment", MessageFragment.class.getName());
            intent.putExtra("public_key", publicKey);
            intent.putExtra("name", name);
            // refresh is true exactly when the conversation was unread.
            intent.putExtra("refresh", !read);
            intent.putExtra("profile_images", ProfileImage.stringify(profileImages).toString());
            intent.putExtra("thumbnail_index", profileImage);

            Activity activity = getActivity();
            // Without a host activity nothing is started, the item stays unread, and the base
            // class decides the result.
            if (activity == null) {
                return super.onItemClick(view, item, position);
            }
            activity.startActivity(intent);

            // The read flag is flipped only after the screen is launched, and the row at this
            // position is rebound so it shows the new read state without reloading the list.
            if (!read) {
                talk.read = true;
                getAdapter().notifyItemChanged(position);
            }
            return true;
        }

        // Banners and any other non-Talk items fall through to the base handling.
        return super.onItemClick(view, item, position);
    }
}
