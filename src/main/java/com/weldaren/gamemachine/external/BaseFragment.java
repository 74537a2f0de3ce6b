/*
 * Base for screens that inflate a layout chosen by the subclass, store its root in parentView,
 * apply the app's background image and only then hand the view to initUI. A static helper,
 * checkPopup, does nothing unless gems are enabled. When they are, it requests popup data with the
 * stored token and the device id, and for each nonzero entry it shows a GemsPopupDialog over the
 * given fragment.
 */
package com.weldaren.gamemachine.external;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.weldaren.gamemachine.R;
import com.weldaren.gamemachine.rest.GemsRestClient;
import com.weldaren.gamemachine.rest.api.ApiCallback;
import com.weldaren.gamemachine.rest.api.ApiError;
import com.weldaren.gamemachine.rest.request.GemsTokenRequest;
import com.weldaren.gamemachine.rest.response.GemsPopupsResponse;
import com.weldaren.gamemachine.service.background.CustomBackgroundDrawableGenerator;
import com.weldaren.gamemachine.ui.dialogs.GemsPopupDialog;
import com.weldaren.gamemachine.utils.BundleBuilder;
import com.weldaren.gamemachine.utils.L;
import com.weldaren.gamemachine.utils.Prefs;
import com.weldaren.gamemachine.utils.UIUtils;
import com.weldaren.gamemachine.utils.Utils;

public abstract class BaseFragment extends Fragment {

    /**
     * Root view of the inflated layout; it is null until onViewCreated runs.
     */
    protected View parentView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResourceID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before setAppBackground, which looks up the image view through
        // parentView.
        parentView = view;
        setAppBackground();
        initUI(view);
    }

    protected abstract int getLayoutResourceID();

    protected abstract void initUI(View view);


    public void setAppBackground() {
        // Set up the background image
        ImageView bgImageView = parentView.findViewById(R.id.background_image);
        // Layouts without a background_image view are left untouched.
        if (bgImageView != null) {
            bgImageView.setImageDrawable(CustomBackgroundDrawableGenerator.getInstance().getCurrentDrawableForBackground(requireContext()));
            bgImageView.setAlpha(CustomBackgroundDrawableGenerator.getInstance().getBackgroundOpacity(requireContext()));
        }
    }

    public static void checkPopup(final Fragment fragment) {
        if (!Prefs.isGemsEnabled(fragment.getContext())) {
            return;// gems not enabled
        }

        GemsRestClient.getApiService().popuGet(new GemsTokenRequest(Prefs.getToken(fragment.getContext()), Utils.getDeviceId(fragment.getContext())))
                .enqueue(new ApiCallback<GemsPopupsResponse>(fragment) {
                    @Override
                    public void onSuccess(GemsPopupsResponse data) {
                        // Each showPopup call shows its own dialog, so several popups can open
                        // from one response, in the order written here.
                        if (data != null && data.popups != null) {
                            showPopup(fragment, "leaderboard", data.popups.leaderboard, data.popups);
                            showPopup(fragment, "invite", data.popups.invite, data.popups);
                            showPopup(fragment, "offerwall", data.popups.offerwall, data.popups);
                            // contests
                            showPopup(fragment, "contest", Math.round(data.popups.levelContest * 100), data.popups);
                            if (data.popups.clanContest != null) {
                                showPopup(fragment, "clan_win_owner", Math.round(data.popups.clanContest.reward * 100), data.popups);
                            }
                            if (data.popups.paid != null) {
                                // 1 only serves as a nonzero marker so showPopup does not skip;
                                // the full Popup object travels in the bundle.
                                showPopup(fragment, "paid", 1, data.popups);
                            }
                            if (data.popups.clanContestLeaderboard != null) {
                                showPopup(fragment, "clan_win", 1, data.popups);
                            }

                            // contests v2
                            if (data.popups.contestV2 != null) {
                                if (data.popups.contestV2.winMoney != null) {
                                    showPopup(fragment, "contest_v2_win_money", 1, data.popups);
                                }
                                if (data.popups.contestV2.winCoins != null) {
                                    showPopup(fragment, "contest_v2_win_coins", 1, data.popups);
                                }
                                if (data.popups.contestV2.leaderboard != null) {
                                    showPopup(fragment, "contest_v2_leaderboard", 1, data.popups);
                                }
                            }

                            // last iteration
                            if (!Prefs.isFullyRegistered(fragment.getContext())) {
                                showPopup(fragment, "save_progress", data.popups.saveProgress, data.popups);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ApiError error) {
                        // getMessage() is passed to getString, so it is used as a string resource
                        // id.
                        L.e(fragment.getString(error.getMessage()));
                    }
                });
    }

    private static void showPopup(final Fragment fragment, String key, Integer value, GemsPopupsResponse.Popup params) {
        // The null test must come first, because value != 0 unboxes the Integer and would throw on
        // null.
        if (value != null && value != 0) {
            GemsPopupDialog dialog = new GemsPopupDialog();

            Bundle bundle = BundleBuilder.createWithString("params_popup_type", key);
            bundle.putString("params_popup_value", String.valueOf(value));
            // Popup implements Serializable, which is what allows it to be stored with
            // putSerializable.
            bundle.putSerializable("params_popup_object", params);
            dialog.setArguments(bundle);

            try {
                // An IllegalStateException from show() is swallowed, so that popup is simply lost.
                dialog.show(fragment.getFragmentManager(), null);
            } catch (IllegalStateException e) {
                // the dialog cannot be shown in the fragment's current state
            }
        }
    }

    protected void animateButton(final View button) {
        UIUtils.animateButton(button);
    }
}
