/*
 * Holds direct references to the views of one inflated layout, so callers reach them as fields
 * instead of looking each one up. The constructor takes seventeen views and fills twenty-two final
 * fields, because five fields store an argument that is already stored under another name. getRoot
 * hands back the top ConstraintLayout, as the ViewBinding interface requires.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import me.grantland.widget.AutofitTextView;

/**
 * View binding of the name-meaning screen (layout activity_meaning). The saved card is also reached
 * as clTheme, its background image as backgroundImage and the three tinted icons as
 * firstIcon/secondIcon/thirdIcon.
 */
public final class MeaningBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AdView adView;
    public final FrameLayout frameLayout;
    public final ConstraintLayout contentLayout;
    /**
     * Not a constructor parameter: it is the same object as contentLayout, so a change made
     * through either field, such as visibility or layout params, shows through the other.
     */
    public final ConstraintLayout clTheme;
    public final ImageView backImage;
    public final ImageView headerImage;
    public final ImageView firstTintedIcon;
    public final ImageView secondTintedIcon;
    public final ImageView thirdTintedIcon;
    /**
     * firstIcon, secondIcon and thirdIcon are the same objects as the three tinted icon fields
     * above, not separate views.
     */
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextView actionText;
    public final ImageView firstActionButton;
    public final ImageView actionImage;
    /**
     * Same object as actionImage, so setting an image through backgroundImage replaces the one
     * seen through actionImage.
     */
    public final ImageView backgroundImage;
    public final ImageView secondActionButton;
    public final RecyclerView themeRecycler;
    public final TextView meaningText;
    public final AutofitTextView nameText;
    public final View divider;

    /**
     * Arguments are bound only by position, and many share a type, so swapping two ImageView
     * arguments still compiles but wires the wrong views to the fields.
     */
    public MeaningBinding(ConstraintLayout rootView, AdView adView, FrameLayout frameLayout,
            ConstraintLayout contentLayout, ImageView backImage, ImageView headerImage, ImageView firstTintedIcon,
            ImageView secondTintedIcon, ImageView thirdTintedIcon, TextView actionText, ImageView firstActionButton,
            ImageView actionImage, ImageView secondActionButton, RecyclerView themeRecycler, TextView meaningText,
            AutofitTextView nameText, View divider) {
        this.rootView = rootView;
        this.adView = adView;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.clTheme = contentLayout;
        this.backImage = backImage;
        this.headerImage = headerImage;
        this.firstTintedIcon = firstTintedIcon;
        this.secondTintedIcon = secondTintedIcon;
        this.thirdTintedIcon = thirdTintedIcon;
        this.firstIcon = firstTintedIcon;
        this.secondIcon = secondTintedIcon;
        this.thirdIcon = thirdTintedIcon;
        this.actionText = actionText;
        this.firstActionButton = firstActionButton;
        this.actionImage = actionImage;
        this.backgroundImage = actionImage;
        this.secondActionButton = secondActionButton;
        this.themeRecycler = themeRecycler;
        this.meaningText = meaningText;
        this.nameText = nameText;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
