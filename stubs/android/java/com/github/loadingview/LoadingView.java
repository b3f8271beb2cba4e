// Stand-in for com.github.loadingview's LoadingView: a platform spinner shown by start() and hidden by stop().
package com.github.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {
    private boolean running;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void start() {
        running = true;
        setVisibility(VISIBLE);
    }

    public void stop() {
        running = false;
        setVisibility(GONE);
    }

    public boolean isRunning() {
        return running;
    }
}
