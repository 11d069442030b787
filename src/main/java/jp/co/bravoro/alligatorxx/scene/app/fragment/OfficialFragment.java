package jp.co.bravoro.alligatorxx.scene.app.fragment;

import androidx.fragment.app.Fragment;

/**
 * The official page that the drawer's official item opens in VariableActivity (ContentsFragment names it by class);
 * the tree held no class of this name, and the caller needs nothing of it beyond the class.
 */
public class OfficialFragment extends Fragment {
}
