/*
 * Robolectric tests of AlertDialogHelper. showAndClick calls helper.a with a title, a body, a
 * cancel text, a confirm text and two actions that record their names. It checks that the dialog
 * shows all four texts, then clicks the button with the given text. Each test then expects the
 * dialog to be closed and only the matching action to have run.
 */
package com.pollfish.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogHelperTest {

    /**
     * JUnit creates a new test instance for each test method, so every test starts with an empty
     * list.
     */
    private final List<String> ran = new ArrayList<>();

    /**
     * Searches the view tree depth-first for the first TextView whose text equals the string, and
     * returns null if none matches. contentEquals also matches styled CharSequence text.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private AlertDialogHelper showAndClick(String button) {
        AlertDialogHelper helper = new AlertDialogHelper(RuntimeEnvironment.getApplication());
        helper.a("Take the survey?", "It takes two minutes", "Later", "Start",
                () -> { ran.add("cancel"); return Unit.INSTANCE; }, () -> { ran.add("confirm"); return Unit.INSTANCE; });
        assertTrue(helper.dialog.isShowing());
        View root = helper.dialog.getWindow().getDecorView();
        for (String text : new String[]{"Take the survey?", "It takes two minutes", "Later", "Start"}) {
            assertTrue(text, find(root, text).isShown());
        }
        find(root, button).performClick();
        return helper;
    }

    @Test
    public void confirmDismissesAndRunsOnlyTheConfirmAction() {
        assertFalse(showAndClick("Start").dialog.isShowing());
        assertEquals(List.of("confirm"), ran);
    }

    @Test
    public void cancelDismissesAndRunsOnlyTheCancelAction() {
        assertFalse(showAndClick("Later").dialog.isShowing());
        assertEquals(List.of("cancel"), ran);
    }
}
