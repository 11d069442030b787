/*
 * Shows the terms_of_purchase layout as a static screen; it overrides only view creation, reads no
 * arguments and attaches no listeners.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;

public class TermsOfPurchaseFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.terms_of_purchase, container, false);
    }
}
