// Stand-in for RippleView (com.andexert.library, not served by Maven Central): only the members this project calls, written from its callers.
package com.andexert.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that is clickable and, on each click, runs its click listener and then its
 * complete listener. No ripple is drawn.
 */
public class RippleView extends RelativeLayout {

    /** Called when the ripple of a click has finished. */
    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }

    private OnRippleCompleteListener onCompletionListener;

    public RippleView(Context context) {
        super(context);
        setClickable(true);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        OnRippleCompleteListener listener = onCompletionListener;
        if (listener != null) {
            listener.onComplete(this);
            return true;
        }
        return handled;
    }
}
