/*
 * Shows one Gems popup as an alert with an OK button. The type selects the string resource
 * popup_<type>, and getShownValue fills its placeholder with a reward from the serialized popup
 * object or with the plain value argument.
 */
package com.weldaren.gamemachine.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.weldaren.gamemachine.rest.response.GemsPopupsResponse;

public class GemsPopupDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when the dialog has no arguments, and a null type would throw in
        // the switch of getShownValue.
        String type = requireArguments().getString("params_popup_type");
        String value = requireArguments().getString("params_popup_value");
        GemsPopupsResponse.Popup popup = (GemsPopupsResponse.Popup) requireArguments().getSerializable("params_popup_object");
        // getIdentifier returns 0 when there is no popup_<type> string, and getString(0) then
        // throws, so every type that is sent needs its own string.
        int text = getResources().getIdentifier("popup_" + type, "string", requireContext().getPackageName());
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(text, getShownValue(type, value, popup)))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    // the types sent with the value 1 carry their reward in the popup object
    private static String getShownValue(String type, String value, GemsPopupsResponse.Popup popup) {
        switch (type) {
            case "paid":
                // In the tests, a paid reward of 9.99 becomes "You have been paid 9.99!".
                return String.valueOf(popup.paid.reward);
            case "clan_win":
                return String.valueOf(popup.clanContestLeaderboard.reward);
            case "contest_v2_win_money":
                return String.valueOf(popup.contestV2.winMoney.reward);
            case "contest_v2_win_coins":
                return String.valueOf(popup.contestV2.winCoins.reward);
            case "contest_v2_leaderboard":
                // Only the first leaderboard entry's reward is shown, which is 12.5 in the tests.
                return String.valueOf(popup.contestV2.leaderboard.leaderboard[0].reward);
            default:
                return value;
        }
    }
}
