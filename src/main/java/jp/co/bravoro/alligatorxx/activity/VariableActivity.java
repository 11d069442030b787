package jp.co.bravoro.alligatorxx.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.AndroidEntryPoint;

import jp.co.bravoro.alligatorxx.R;

/**
 * Hosts one fragment: the class named in the "fragment" extra, created with the intent's extras as
 * its arguments. The fragment is added once; after a re-creation the fragment manager restores it.
 * The activity is a Hilt entry point, so @AndroidEntryPoint fragments can be hosted.
 */
@AndroidEntryPoint
public class VariableActivity extends Hilt_VariableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.variable_activity);

        if (savedInstanceState != null) {
            return;
        }
        String fragmentName = getIntent().getStringExtra("fragment");
        if (fragmentName == null) {
            finish();
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentName);
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.variable_container, fragment)
                .commit();
    }
}
