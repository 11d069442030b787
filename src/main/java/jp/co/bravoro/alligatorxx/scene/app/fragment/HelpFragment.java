/*
 * Shows a paged list of help entries from help/get. The item type depends on each entry's "module"
 * field. Entries whose module marks them as withdrawal become Help.Withdrawal items. Tapping one
 * of those navigates to the withdrawal screen through a global navigation action. Every other
 * entry gets the default tap handling of the list base class.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseListFragment;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.scene.app.adapter.HelpAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Help;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IHelp;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class HelpFragment extends BaseListFragment<IHelp, HelpAdapter> {

    /**
     * 画面を作成する
     */
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.help, container, false);
    }

    /**
     * リクエストURL
     */
    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "help/get";
    }

    /**
     * リクエストパラメータ
     */
    @Override
    protected Parameters params(@NotNull Parameters parameters) {
        parameters.add("auth_key", User.getString("auth_key"));
        // The adapter's start and limit choose the page of help entries to request.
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
    protected HelpAdapter createAdapter() {
        return new HelpAdapter(getActivity(), getRecyclerView());
    }

    /**
     * アイテムを作成する
     */
    @NotNull
    @Override
    protected IHelp createItem(@NotNull JSONObject jsonObject) {

        // optString with a "" default means a missing "module" key gives a plain Help item rather
        // than an error.
        String module = jsonObject.optString("module", "");
        // Only an exact, case-sensitive match selects the withdrawal item; any other value, or
        // none, falls through to a plain Help.
        if (module.equals("ui/window/Withdrawal")) {
            return new Help.Withdrawal();
        }

        return new Help();
    }

    /**
     * ヘルプがクリックされた時の処理
     */
    @Override
    public boolean onItemClick(@NotNull View view, IHelp item, int position) {

        // The type test depends on createItem having produced Help.Withdrawal for this entry.
        if (item instanceof Help.Withdrawal) {

            // ヘルプの種類が「退会」だった場合
            NavController navController = Navigation
                    .findNavController(requireActivity(), R.id.nav_host_fragment);

            // A global action is used, so the route to the withdrawal screen does not depend on
            // where this fragment sits in the navigation graph.
            navController.navigate(R.id.action_global_withdrawalFragment);

            return true;
        }

        return super.onItemClick(view, item, position);
    }
}
