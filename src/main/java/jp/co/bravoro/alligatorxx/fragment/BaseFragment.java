package jp.co.bravoro.alligatorxx.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import jp.co.bravoro.alligatorxx.net.JSONLoader;

/**
 * 基本フラグメントクラス
 */
public class BaseFragment extends Fragment {

    /**
     * Http通信
     *
     * @return JSONLoaderを取得
     */
    public JSONLoader getLoader() {
        // Throws if the fragment is not attached to an activity. A new JSONLoader is created on
        // every call.
        FragmentActivity activity = requireActivity();
        return new JSONLoader(activity);
    }
}
