/*
 * Builds and shows a two-button confirmation dialog entirely in code: a white vertical card with a
 * bold title, a thin divider, a centred body text and a row of two equal-width rounded buttons.
 * The context is held only weakly, so a() first checks that it still exists and does nothing if it
 * has been collected. The created dialog is kept in a field so that either button's click handler
 * can dismiss it before running the caller's optional action. The confirm button is added to the
 * row before the cancel button, so confirm sits on the left.
 */
package com.pollfish.internal;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlertDialogHelper implements k1 {
    /**
     * Held weakly, so the helper does not keep the context reachable; get() can return null, which
     * a() must check.
     */
    public final WeakReference<Context> contextReference;
    /**
     * Assigned only by a(); the click handlers call dismiss() on it, so they depend on a() having
     * created it first.
     */
    public AlertDialog dialog;

    public AlertDialogHelper(Context context) {
        this.contextReference = new WeakReference<>(context);
    }

    @Override
    public void a(String title, String body, String cancelText, String confirmText, Function0<Unit> cancelAction, Function0<Unit> confirmAction) {
        Context context2 = this.contextReference.get();
        // A collected context means no dialog is built or shown, and the dialog field keeps its
        // previous value.
        if (context2 != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context2, android.R.style.Theme_Material_Dialog);
            LinearLayout linearLayout = new LinearLayout(context2);
            linearLayout.setBackgroundColor(Color.WHITE);
            // -1 is MATCH_PARENT for width and height, and gravity 17 is CENTER (CENTER_HORIZONTAL
            // 1 plus CENTER_VERTICAL 16).
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(17);
            int padding = k4.a(linearLayout, 8);
            linearLayout.setPadding(padding, padding, padding, padding);
            TextView textView = new TextView(context2);
            // Unit 1 is COMPLEX_UNIT_DIP, so the text is 15dp; style 1 on the next line is BOLD.
            textView.setTextSize(1, 15.0f);
            textView.setTextColor(Color.BLACK);
            textView.setTypeface(textView.getTypeface(), 1);
            int paddingLeft = k4.a(textView, 14);
            int paddingTop = k4.a(textView, 14);
            int paddingRight = k4.a(textView, 14);
            textView.setPadding(paddingLeft, paddingTop, paddingRight, k4.a(textView, 4));
            textView.setText(title);
            linearLayout.addView(textView);
            View view = new View(context2);
            view.setBackgroundColor(Color.parseColor("#ffe6e9ee"));
            // The divider is a full-width View whose height is k4.a(view, 1), with side margins
            // matching the title's 14 padding.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, k4.a(view, 1));
            layoutParams.setMargins(k4.a(view, 14), k4.a(view, 4), k4.a(view, 14), k4.a(view, 4));
            view.setLayoutParams(layoutParams);
            linearLayout.addView(view);
            TextView textView2 = new TextView(context2);
            // -2 is WRAP_CONTENT; gravity 1 on the body text is CENTER_HORIZONTAL.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams2.setMargins(k4.a(textView2, 8), k4.a(textView2, 14), k4.a(textView2, 8), k4.a(textView2, 14));
            textView2.setLayoutParams(layoutParams2);
            textView2.setText(body);
            textView2.setTextSize(1, 15.0f);
            paddingLeft = k4.a(textView2, 14);
            paddingTop = k4.a(textView2, 8);
            paddingRight = k4.a(textView2, 14);
            textView2.setPadding(paddingLeft, paddingTop, paddingRight, k4.a(textView2, 4));
            textView2.setTextColor(Color.BLACK);
            textView2.setGravity(1);
            linearLayout.addView(textView2);
            LinearLayout linearLayout2 = new LinearLayout(context2);
            // With weightSum 2, each button having width 0 and weight 1 receives half of the row's
            // width after margins.
            linearLayout2.setWeightSum(2.0f);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams3.setMargins(k4.a(linearLayout2, 8), k4.a(linearLayout2, 16), k4.a(linearLayout2, 8), k4.a(linearLayout2, 16));
            linearLayout2.setLayoutParams(layoutParams3);
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout2.setBackgroundColor(Color.WHITE);
            TextView textView3 = new TextView(context2);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, -2);
            layoutParams4.weight = 1.0f;
            layoutParams4.setMargins(k4.a(textView3, 8), k4.a(textView3, 0), k4.a(textView3, 0), k4.a(textView3, 16));
            textView3.setLayoutParams(layoutParams4);
            textView3.setPadding(k4.a(textView3, 0), k4.a(textView3, 8), k4.a(textView3, 0), k4.a(textView3, 8));
            textView3.setText(confirmText);
            textView3.setBackgroundColor(Color.parseColor("#ff246df0"));
            textView3.setTextColor(Color.WHITE);
            // Text alignment 4 is TEXT_ALIGNMENT_CENTER.
            textView3.setTextAlignment(4);
            textView3.setGravity(17);
            textView3.setOnClickListener(clicked -> onConfirmClick(this, confirmAction, clicked));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#ff246df0"));
            gradientDrawable.setCornerRadius(80.0f);
            gradientDrawable.setStroke(2, Color.WHITE);
            // setBackground replaces the plain colour set above, so the rounded blue drawable with
            // a white stroke is what appears.
            textView3.setBackground(gradientDrawable);
            linearLayout2.addView(textView3);
            TextView textView4 = new TextView(context2);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(0, -2);
            layoutParams5.weight = 1.0f;
            layoutParams5.setMargins(k4.a(textView4, 8), k4.a(textView4, 0), k4.a(textView4, 8), k4.a(textView4, 0));
            textView4.setLayoutParams(layoutParams5);
            textView4.setPadding(k4.a(textView4, 0), k4.a(textView4, 8), k4.a(textView4, 0), k4.a(textView4, 8));
            textView4.setText(cancelText);
            textView4.setBackgroundColor(Color.parseColor("#ff246df0"));
            textView4.setTextColor(Color.BLACK);
            textView4.setTextAlignment(4);
            textView4.setGravity(17);
            // The cancel button is built like the confirm button, but with black text and a white
            // fill.
            textView4.setOnClickListener(clicked -> onCancelClick(this, cancelAction, clicked));
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setColor(Color.WHITE);
            gradientDrawable2.setStroke(2, Color.parseColor("#ffe6e9ee"));
            gradientDrawable2.setCornerRadius(80.0f);
            // This again replaces the earlier blue background colour, so cancel shows white with a
            // light grey outline.
            textView4.setBackground(gradientDrawable2);
            linearLayout2.addView(textView4);
            linearLayout.addView(linearLayout2);
            builder.setView(linearLayout);
            // Stored before show() so the click handlers can reach the same instance and dismiss
            // it.
            this.dialog = builder.create();
            this.dialog.show();
        }
    }

    /**
     * Dismisses first and then runs the action; a null action just closes the dialog.
     */
    public static final void onCancelClick(AlertDialogHelper alertDialogHelper, Function0 action, View view) {
        alertDialogHelper.dialog.dismiss();
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Same steps as onCancelClick, but with the confirm action that a() passes in.
     */
    public static final void onConfirmClick(AlertDialogHelper alertDialogHelper, Function0 action, View view) {
        alertDialogHelper.dialog.dismiss();
        if (action != null) {
            action.invoke();
        }
    }
}
