// Stand-in for the EasyDialog library (com.michael.easydialog.EasyDialog): a pop-up showing the given
// layout on a coloured panel, placed above (gravity 0) or below the view it is attached to, with the
// given show/dismiss animations; a touch outside the panel dismisses it if asked.
package com.michael.easydialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws no pointer triangle toward the attached view, unlike the library's dialog.
 */
public class EasyDialog {
    public static final int GRAVITY_TOP = 0;

    private final Dialog dialog;
    private final FrameLayout root, panel;
    private final List<Animator> showAnimators = new ArrayList<>(), dismissAnimators = new ArrayList<>();
    private View anchor;
    private int gravity = GRAVITY_TOP;
    private boolean touchOutsideDismiss, matchParent;
    private int marginLeft, marginRight;

    public EasyDialog(Context context) {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        root = new FrameLayout(context);
        panel = new FrameLayout(context);
        panel.setClickable(true);
        root.addView(panel);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (touchOutsideDismiss) dismiss();
            }
        });
        dialog.setContentView(root);
    }

    public EasyDialog setLayout(View layout) {
        panel.removeAllViews();
        panel.addView(layout);
        return this;
    }

    public EasyDialog setBackgroundColor(int color) {
        panel.setBackgroundColor(color);
        return this;
    }

    public EasyDialog setLocationByAttachedView(View view) {
        anchor = view;
        return this;
    }

    public EasyDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** direction 0 moves along x, otherwise along y; values are offsets in pixels. */
    public EasyDialog setAnimationTranslationShow(int direction, int duration, float... values) {
        showAnimators.add(animator(direction == 0 ? "translationX" : "translationY", duration, values));
        return this;
    }

    public EasyDialog setAnimationAlphaShow(int duration, float... values) {
        showAnimators.add(animator("alpha", duration, values));
        return this;
    }

    public EasyDialog setAnimationTranslationDismiss(int direction, int duration, float... values) {
        dismissAnimators.add(animator(direction == 0 ? "translationX" : "translationY", duration, values));
        return this;
    }

    public EasyDialog setAnimationAlphaDismiss(int duration, float... values) {
        dismissAnimators.add(animator("alpha", duration, values));
        return this;
    }

    public EasyDialog setTouchOutsideDismiss(boolean dismiss) {
        touchOutsideDismiss = dismiss;
        return this;
    }

    public EasyDialog setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        return this;
    }

    public EasyDialog setMarginLeftAndRight(int left, int right) {
        marginLeft = left;
        marginRight = right;
        return this;
    }

    public EasyDialog show() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = marginLeft;
        lp.rightMargin = marginRight;
        panel.setLayoutParams(lp);
        panel.setVisibility(View.INVISIBLE);
        dialog.show();
        panel.post(new Runnable() {
            @Override
            public void run() {
                place();
                panel.setVisibility(View.VISIBLE);
                play(showAnimators, null);
            }
        });
        return this;
    }

    /** Puts the panel above (GRAVITY_TOP) or below the attached view, centred on it unless matching the parent. */
    private void place() {
        if (anchor == null) return;
        int[] a = new int[2], r = new int[2];
        anchor.getLocationOnScreen(a);
        root.getLocationOnScreen(r);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) panel.getLayoutParams();
        // Any gravity other than GRAVITY_TOP puts the panel below the view, whereas the library
        // can also place it to the left or right.
        lp.topMargin = Math.max(0, gravity == GRAVITY_TOP
                ? a[1] - r[1] - panel.getHeight() : a[1] - r[1] + anchor.getHeight());
        if (!matchParent) lp.leftMargin = Math.max(0, a[0] - r[0] + (anchor.getWidth() - panel.getWidth()) / 2);
        panel.setLayoutParams(lp);
    }

    public void dismiss() {
        if (!dialog.isShowing()) return;
        if (dismissAnimators.isEmpty()) {
            dialog.dismiss();
            return;
        }
        play(dismissAnimators, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dialog.dismiss();
            }
        });
    }

    private Animator animator(String property, int duration, float... values) {
        return ObjectAnimator.ofFloat(panel, property, values).setDuration(duration);
    }

    private void play(List<Animator> animators, AnimatorListenerAdapter end) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        if (end != null) set.addListener(end);
        set.start();
    }
}
