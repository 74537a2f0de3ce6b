/*
 * Hosts MainFragment as the whole content view. It adds the fragment only on a fresh start,
 * because after recreation the fragment manager restores the existing one.
 */
package com.weldaren.gamemachine;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.weldaren.gamemachine.ui.MainFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
        }
    }
}
