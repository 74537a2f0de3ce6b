/*
 * Gives fragment_main as its layout, and in initUI hands itself to checkPopup.
 */
package com.weldaren.gamemachine.ui;

import android.view.View;

import com.weldaren.gamemachine.R;
import com.weldaren.gamemachine.external.BaseFragment;

public class MainFragment extends BaseFragment {

    @Override
    protected int getLayoutResourceID() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initUI(View view) {
        checkPopup(this);
    }
}
