/*
 * Shows a name and its meaning, both read from the launching intent, with a header image, a banner
 * ad and a five-column grid of ten theme icons. onCreate inflates the layout and checks that each
 * required view exists. It then builds MeaningBinding from those views and wires click listeners,
 * images, tints, the grid adapter and a layout listener on the meaning text. The binding and
 * adapter fields are shared with the listener objects, each of which is given this activity.
 * saveScreenshot is separate from onCreate: it renders a given layout to a JPEG and opens
 * SaveActivity with the file's path.
 */
package com.lanratro.activity;

import kotlin.jvm.internal.Intrinsics;
import base.ActivityHolder;

import app.databinding.MeaningBinding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.ThemeItemAdapter;

import app.nameinput.GridSpacingDecoration;

import com.google.android.gms.ads.AdView;
import com.main.SaveActivity;

import app.callback.MeaningHolder;

import meaning.MeaningClickListener;
import meaning.MeaningLayoutListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public final class MeaningActivity extends ActivityHolder {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned once in onCreate, right after the view lookups succeed; it stays null until then,
     * and each later read checks it and throws an uninitialized-property exception rather than a
     * plain NullPointerException.
     */
    public MeaningBinding binding;

    /**
     * Created empty in the constructor so it exists before onCreate, which appends the ten icon
     * ids that become the grid adapter's items.
     */
    public final ArrayList<Integer> iconList;

    /**
     * Set in onCreate before its listener is attached, so the adapter exists by the time any
     * listener can be called.
     */
    public ThemeItemAdapter themeAdapter;


    public MeaningActivity() {
        this.iconList = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every view of the layout must be present; a missing one fails with its resource name.
        View view = getLayoutInflater().inflate(2131558438, null, false);
        // Always holds the id of the view currently being looked up, so when a lookup fails and
        // breaks out, the exception at the end names exactly that view.
        int missingId = 2131361880;
        // Any break leaves this block and skips the return at its end, so control falls through to
        // the throw below; only a complete lookup returns normally.
        lookup:
        {
            AdView adView = (AdView) ViewBindings.findChildViewById(view, 2131361880);
            if (adView == null) {
                break lookup;
            }
            missingId = 2131362014;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362014);
            if (frameLayout == null) {
                break lookup;
            }
            missingId = 2131362015;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362015);
            if (contentLayout == null) {
                break lookup;
            }
            missingId = 2131362276;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(view, 2131362276);
            if (backImage == null) {
                break lookup;
            }
            missingId = 2131362294;
            ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, 2131362294);
            if (headerImage == null) {
                break lookup;
            }
            missingId = 2131362306;
            ImageView firstTintedIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362306);
            if (firstTintedIcon == null) {
                break lookup;
            }
            missingId = 2131362307;
            ImageView secondTintedIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362307);
            if (secondTintedIcon == null) {
                break lookup;
            }
            missingId = 2131362308;
            ImageView thirdTintedIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362308);
            if (thirdTintedIcon == null) {
                break lookup;
            }
            missingId = 2131362323;
            TextView actionText = (TextView) ViewBindings.findChildViewById(view, 2131362323);
            if (actionText == null) {
                break lookup;
            }
            missingId = 2131362339;
            ImageView firstActionButton = (ImageView) ViewBindings.findChildViewById(view, 2131362339);
            if (firstActionButton == null) {
                break lookup;
            }
            missingId = 2131362342;
            ImageView actionImage = (ImageView) ViewBindings.findChildViewById(view, 2131362342);
            if (actionImage == null) {
                break lookup;
            }
            missingId = 2131362444;
            // This view is only required to exist; it is not kept in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362444) == null) {
                break lookup;
            }
            missingId = 2131362456;
            ImageView secondActionButton = (ImageView) ViewBindings.findChildViewById(view, 2131362456);
            if (secondActionButton == null) {
                break lookup;
            }
            missingId = 2131362659;
            RecyclerView themeRecycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131362659);
            if (themeRecycler == null) {
                break lookup;
            }
            missingId = 2131362881;
            TextView meaningText = (TextView) ViewBindings.findChildViewById(view, 2131362881);
            if (meaningText == null) {
                break lookup;
            }
            missingId = 2131362882;
            AutofitTextView nameText = (AutofitTextView) ViewBindings.findChildViewById(view, 2131362882);
            if (nameText == null) {
                break lookup;
            }
            missingId = 2131362905;
            // Checked for presence like the others but, like the layout checked above, not passed
            // to the binding.
            if ((TextView) ViewBindings.findChildViewById(view, 2131362905) == null) {
                break lookup;
            }
            missingId = 2131362939;
            View divider = ViewBindings.findChildViewById(view, 2131362939);
            if (divider == null) {
                break lookup;
            }

            // The layout's root must be a ConstraintLayout; any other root type fails here with a
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new MeaningBinding(root, adView, frameLayout, contentLayout, backImage, headerImage,
                    firstTintedIcon, secondTintedIcon, thirdTintedIcon, actionText, firstActionButton, actionImage,
                    secondActionButton, themeRecycler, meaningText, nameText, divider);
            setContentView(root);

            // binding was assigned just above, so this check and the similar ones below cannot
            // fail on this path.
            MeaningBinding adBinding = this.binding;
            if (adBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AdView bannerView = adBinding.adView;
            ActivityHolder.loadBanner(bannerView);

            MeaningBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }



            // The same listener class serves all four views; the second argument, 0 to 3, is what
            // tells the clicks apart.
            viewBinding.firstActionButton.setOnClickListener(new MeaningClickListener(this, 0));
            viewBinding.secondActionButton.setOnClickListener(new MeaningClickListener(this, 1));
            viewBinding.actionText.setOnClickListener(new MeaningClickListener(this, 2));
            viewBinding.backImage.setOnClickListener(new MeaningClickListener(this, 3));

            // Glide loads the drawable resources into the views asynchronously and ties the loads
            // to this activity's lifecycle.
            com.bumptech.glide.Glide.with(this).load(2131231213).into(viewBinding.headerImage);
            com.bumptech.glide.Glide.with(this).load(2131230930).into(viewBinding.actionImage);
            ImageView imageView = viewBinding.firstTintedIcon;
            // SRC_IN keeps each icon's shape, taken from its alpha, but replaces all its colours
            // with this single tint; the same colour is applied to all three icons.
            int tintColor = ContextCompat.getColor(this, 2131100729);
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
            imageView.setColorFilter(tintColor, mode);
            viewBinding.secondTintedIcon.setColorFilter(ContextCompat.getColor(this, 2131100729), mode);
            viewBinding.thirdTintedIcon.setColorFilter(ContextCompat.getColor(this, 2131100729), mode);

            // Ten ids, in this order, become the grid's items; with five columns they fill exactly
            // two rows, the first five on the top row.
            this.iconList.add(Integer.valueOf(2131231515));
            this.iconList.add(Integer.valueOf(2131231517));
            this.iconList.add(Integer.valueOf(2131231518));
            this.iconList.add(Integer.valueOf(2131231519));
            this.iconList.add(Integer.valueOf(2131231520));
            this.iconList.add(Integer.valueOf(2131231521));
            this.iconList.add(Integer.valueOf(2131231522));
            this.iconList.add(Integer.valueOf(2131231523));
            this.iconList.add(Integer.valueOf(2131231524));
            this.iconList.add(Integer.valueOf(2131231516));

            MeaningBinding layoutBinding = this.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Five columns; the decoration below is given the same 5 so the two stay in step.
            layoutBinding.themeRecycler.setLayoutManager(new GridLayoutManager(this, 5));
            MeaningBinding decorationBinding = this.binding;
            if (decorationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            decorationBinding.themeRecycler.addItemDecoration(new GridSpacingDecoration(5, 10, 1));

            Intent intent = getIntent();
            // With no extras, or no such key, the value is null, and setText(null) leaves the text
            // view empty.
            String name = intent.getExtras() != null ? intent.getExtras().getString("name") : null;
            String meaning = intent.getExtras() != null ? intent.getExtras().getString("meaning") : null;
            MeaningBinding nameBinding = this.binding;
            if (nameBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            nameBinding.nameText.setText(name);
            MeaningBinding meaningBinding = this.binding;
            if (meaningBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            meaningBinding.meaningText.setText(meaning);
            // A failure while adding the layout listener is only printed; the name and meaning
            // texts are already set and the rest of setup still runs.
            try {
                MeaningBinding observerBinding = this.binding;
                if (observerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The listener gets this activity and the meaning string and runs on global layout
                // passes, after the text view has been measured.
                observerBinding.meaningText.getViewTreeObserver().addOnGlobalLayoutListener(new MeaningLayoutListener(this, meaning));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ThemeItemAdapter themeItemAdapter = new ThemeItemAdapter(this, this.iconList);
            this.themeAdapter = themeItemAdapter;
            MeaningBinding adapterBinding = this.binding;
            if (adapterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            adapterBinding.themeRecycler.setAdapter(themeItemAdapter);
            // The adapter was assigned two steps earlier, so the else branch cannot run here; the
            // listener is attached after the adapter is already set on the recycler.
            ThemeItemAdapter themeItemAdapter2 = this.themeAdapter;
            if (themeItemAdapter2 != null) {
                themeItemAdapter2.listener = new MeaningHolder(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("themeAdapter");
                throw null;
            }
            return;
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Captures the view into a JPEG under Pictures in a folder named by a string resource. It then
     * asks the media scanner to index the file and opens SaveActivity with its path. Every failure
     * is caught, printed and shown in a toast.
     */
    public final void saveScreenshot(ConstraintLayout view) {
        FileOutputStream fileOutputStream;
        try {
            // The folder is a subfolder of the shared Pictures directory, named by a string
            // resource.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getResources().getString(2131951707));
            // The name uses the current time in milliseconds, for example 123456 gives
            // IMG_123456.jpg; two saves in the same millisecond would write to the same path.
            String picturePath = file.toString() + "/IMG_" + System.currentTimeMillis() + ".jpg";

            // The results of both mkdirs calls are ignored, and a folder that already exists is
            // fine.
            file.mkdirs();
            try {
                // The Pictures directory is created in its own try, so an exception there is
                // printed and the save still goes on.
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The drawing cache is enabled only long enough to take a bitmap from it; if the view
            // has no cache, for instance because it has not been laid out, the null bitmap makes
            // createBitmap throw and the outer catch shows the toast.
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            fileOutputStream = new FileOutputStream(picturePath);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            // Asks the media scanner to index the new file so that gallery apps can list it.
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(new File(picturePath)));
            sendBroadcast(scanIntent);

            Intent saveIntent = new Intent(this, SaveActivity.class);
            saveIntent.putExtra("picture_path", picturePath);
            // Both values are passed as string extras; the flag is the text "yes", not a boolean.
            saveIntent.putExtra("rewarededAdsShow", "yes");
            startActivity(saveIntent);

        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved ! Try Again !", Toast.LENGTH_SHORT).show();
        }
    }

}
