package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Replacement for LoopingViewPager (com.asksira:loopingviewpager, not served): a plain ViewPager. */
public class LoopingViewPager extends ViewPager {
    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
