/*
 * Builds a movable text sticker in a RelativeLayout. A vertical container holds the text and a
 * second copy that setTextInfo turns upside down; a background image view sits alongside it, and
 * close, flip, rotate and scale icons sit in the four corners. Each style setter applies its value
 * to the views and also records it in a field, so getTextInfo can copy the state into a TextInfo
 * and setTextInfo can rebuild it through the same setters. Dragging and twisting come from a
 * RotateTouchListener installed by setDragEnabled, while shader, shadow-distance and opacity
 * changes are posted to the text views' queues instead of running at once.
 */
package textsticker;

import com.main.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class TextSticker extends RelativeLayout implements Sticker {

    public final Context context;

    /**
     * Inset 12dp from each side of the sticker; both text views live here, and setBorderVisibility
     * puts the border drawable on it.
     */
    public final LinearLayout container;
    public final StickerTextView primaryText;
    /**
     * Holds the same text, font, colour, alpha and shadow as primaryText; setTextInfo pulls it up
     * with a negative top margin and flips it with rotationX 180.
     */
    public final StickerTextView flippedText;
    public final ImageView scaleIcon;
    public final ImageView borderView;
    public final ImageView bgImageView;
    public final ImageView rotateIcon;
    public final ImageView closeIcon;
    public final ImageView flipIcon;

    public final Animation showAnim;
    public final Animation hideAnim;

    /**
     * 0 px after construction; added to borderMargin for the text margins and subtracted from the
     * saved x and y in setTextInfo.
     */
    public int contentPadding;

    public final int iconSize;
    public final int minHeight;

    /**
     * Compared with stickerWidth and stickerHeight in setTextInfo to detect overflow; both start
     * at 0.
     */
    public float mainWidth;
    public float mainHeight;

    public float rotation;

    /**
     * Applied on a percent scale: setBgAlpha uses bgAlpha / 100 as the view alpha.
     */
    public int bgAlpha;
    public int bgColor;
    /**
     * "0" means no background image: setBgColor sets it, and setTextInfo clears the bitmap when it
     * holds "0".
     */
    public String bgDrawable;

    /**
     * Empty or "default" keeps the current typeface; a value without "/" is an asset name,
     * anything else a file path.
     */
    public String fontPath;

    /**
     * Used directly as the shadow radius in pixels for both text views.
     */
    public int shadowProgress;
    public int shadowColor;
    public int textAlpha;
    public int textColor;

    public String text;

    public String textGravity;

    /**
     * Pixel size given to the sticker's layout params: 200dp square by default, replaced from
     * TextInfo in setTextInfo.
     */
    public int stickerWidth;
    public int stickerHeight;

    /**
     * 1 after setDragEnabled(true) has installed the touch listener, 0 after
     * setDragEnabled(false).
     */
    public int unlocked;

    public int edgeInset;

    public int borderWidth;

    public int pendingPadding;

    /**
     * Set to 5 and then overwritten with 0 px in the constructor; setTextInfo takes it from
     * TextInfo.padding, using 1.5dp when that is 0.
     */
    public int borderMargin;

    public GestureDetector gestureDetector;
    /**
     * Starts null; setBorderVisibility(true) calls getClass() on it, which throws
     * NullPointerException unless it has been assigned first.
     */
    public TextStickerListener borderHandler;

    public Bitmap placeholderBitmap;

    public boolean borderVisible;

    /**
     * Hex strings read with Color.parseColor; one-colour mode uses primaryColor, and the two- and
     * three-colour modes also set the others.
     */
    public String primaryColor;
    public String secondaryColor;
    public String tertiaryColor;

    public String[] shaderColors;

    /**
     * Selects the text shader: 0 none, 2 one colour, 3 two colours, 4 three colours, 5 the
     * shaderColors list; both shader methods also have a branch for 1.
     */
    public int shaderMode;

    public float touchStartX;
    public float touchStartY;

    public int baseInset;
    public int touchStartWidth;
    public double touchStartAngle;
    public double spareScale;
    public int touchStartHeight;

    /**
     * Creates the container first, then both text views and the icons, then the layout params, and
     * finally adds the children to the sticker and container. gestureDetector is created before
     * setDragEnabled(true) because the drag listener copies that field when it is built.
     */
    public TextSticker(Context context) {

        super(context);
        bgDrawable = "0";
        borderHandler = null;
        shadowColor = 0;
        primaryColor = "#FFFFFF";
        secondaryColor = "#FFFFFF";
        tertiaryColor = "#FFFFFF";
        shaderMode = 2;
        touchStartX = 0.0f;
        touchStartY = 0.0f;
        touchStartAngle = 0.0;
        mainHeight = 0.0f;
        spareScale = 0.0;
        mainWidth = 0.0f;
        placeholderBitmap = null;
        bgAlpha = 255;
        bgColor = 0;
        contentPadding = 0;
        fontPath = "";
        gestureDetector = null;
        borderMargin = 5;
        borderVisible = false;
        unlocked = 1;
        // The listener built with 0 goes to scaleIcon and the one built with 1 to rotateIcon.
        StickerTouchListener scaleTouchListener = new StickerTouchListener(this, 0);
        StickerTouchListener rotateTouchListener = new StickerTouchListener(this, 1);
        shadowProgress = 0;
        textAlpha = 100;
        textColor = Color.BLACK;
        text = "";
        textGravity = "C";
        this.context = context;

        container = new LinearLayout(this.context);
        (this.container).setClipChildren(false);
        (this.container).setClipToPadding(false);
        (this.container).setOrientation(LinearLayout.VERTICAL);

        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        containerLayoutParams.setMargins((int) dpToPx(12.0F, this.context), (int) dpToPx(12.0F, this.context), (int) dpToPx(12.0F, this.context), (int) dpToPx(12.0F, this.context));
        container.setLayoutParams(containerLayoutParams);
        addView(container);

        primaryText = new StickerTextView(this.context);
        // The id comes from the clock in tenths of a second; anchoredLayoutParams refers to it
        // with ALIGN_BOTTOM.
        primaryText.setId((int) (System.currentTimeMillis() / 100L));
        flippedText = new StickerTextView(this.context);
        scaleIcon = new ImageView(this.context);
        borderView = new ImageView(this.context);
        bgImageView = new ImageView(this.context);
        rotateIcon = new ImageView(this.context);
        closeIcon = new ImageView(this.context);
        flipIcon = new ImageView(this.context);
        // dpToPx(0) is 0, so contentPadding and borderMargin are both 0 px from here on, replacing
        // the earlier 5.
        contentPadding = ((int) dpToPx(0, this.context));
        borderMargin = ((int) dpToPx(0, this.context));
        // At density 2.0 the icons are 48 px, minHeight is 110 px and the sticker is 400 by 400
        // px.
        iconSize = ((int) dpToPx(24.0F, this.context));
        minHeight = ((int) dpToPx(55.0F, this.context));
        stickerWidth = ((int) dpToPx(200.0F, this.context));
        stickerHeight = ((int) dpToPx(200.0F, this.context));

        scaleIcon.setImageResource(R.drawable.scale);
        bgImageView.setImageResource(0);
        rotateIcon.setImageResource(R.drawable.rotate_selected);
        closeIcon.setImageResource(R.drawable.close);
        flipIcon.setImageResource(R.drawable.ic_flip);

        RelativeLayout.LayoutParams stickerLayoutParams = new RelativeLayout.LayoutParams(stickerWidth, stickerHeight);
        RelativeLayout.LayoutParams scaleLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        scaleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        scaleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Both text views share this params object until setTextInfo gives each its own weighted
        // params.
        textLayoutParams.setMargins(borderMargin, borderMargin, borderMargin, borderMargin);
        // built but never applied
        RelativeLayout.LayoutParams anchoredLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        anchoredLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, primaryText.getId());
        anchoredLayoutParams.setMargins(borderMargin, borderMargin, borderMargin, borderMargin);
        RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams rotateLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        rotateLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rotateLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams flipLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        flipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        flipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout.LayoutParams borderLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(stickerLayoutParams);
        addView(bgImageView);
        bgImageView.setLayoutParams(bgLayoutParams);
        bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        addView(borderView);
        borderView.setLayoutParams(borderLayoutParams);

        borderView.setTag("border_iv");

        container.addView(primaryText);
        primaryText.setText(text);
        primaryText.setTextColor(textColor);
        primaryText.setTextSize(1000.0F);
        primaryText.setLayoutParams(textLayoutParams);
        primaryText.setGravity(Gravity.CENTER);
        container.addView(flippedText);
        flippedText.setText(text);
        flippedText.setTextColor(textColor);
        flippedText.setTextSize(1000.0F);
        flippedText.setLayoutParams(textLayoutParams);
        flippedText.setGravity(Gravity.CENTER);

        addView(flipIcon);
        flipIcon.setLayoutParams(flipLayoutParams);
        // The flip icon's listener is built with 0 and the close icon's with 1.
        flipIcon.setOnClickListener(new StickerClickListener(this, 0));

        addView(rotateIcon);
        rotateIcon.setLayoutParams(rotateLayoutParams);
        rotateIcon.setOnTouchListener(rotateTouchListener);

        addView(scaleIcon);
        scaleIcon.setLayoutParams(scaleLayoutParams);

        scaleIcon.setTag("scale_iv");

        scaleIcon.setOnTouchListener(scaleTouchListener);
        addView(closeIcon);
        closeIcon.setLayoutParams(closeLayoutParams);
        closeIcon.setOnClickListener(new StickerClickListener(this, 1));

        // Caches the view's current rotation, which is 0 for a new view.
        rotation = getRotation();
        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.show_zoom_out);
        AnimationUtils.loadAnimation(getContext(), R.anim.hide_details_zoom_out);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.hide_zoom_out);
        this.gestureDetector = new GestureDetector(this.context, new StickerGestureListener(0, this));
        setDragEnabled(true);
    }

    /**
     * Uses the system display density rather than the given context's resources and rounds to
     * whole pixels: 1.5dp at density 2.0 gives 3, and 55dp at 2.75 gives 151.
     */
    public static float dpToPx(float dp, Context context)
    {
        context.getResources();
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public final void hideFlippedText()
    {
        // Both text views take weight 1 in the container, so a gone copy gives the primary text the
        // full height.
        flippedText.setVisibility(View.GONE);
    }

    /**
     * Enabling builds a new listener chain on every call: a RotateTouchListener owning a
     * ScaleTracker, whose RotateListener reads rotateEnabled back from that same touch listener,
     * all attached to this sticker. Disabling removes the touch listener, so none of its gesture
     * handling runs.
     */
    public final void setDragEnabled(boolean enabled)
    {
        if (enabled)
        {
            unlocked = 1;
            Context context = this.context;
            RotateTouchListener touchListener = new RotateTouchListener();
            touchListener.rotateEnabled = false;
            touchListener.gestureDetector = null;
            touchListener.targetView = null;
            touchListener.activePointerId = -1;
            touchListener.context = context;
            RotateListener rotateListener = new RotateListener(touchListener);
            touchListener.scaleTracker = new ScaleTracker(rotateListener);
            touchListener.rotateEnabled = true;
            touchListener.targetView = this;
            touchListener.gestureDetector = gestureDetector;
            setOnTouchListener(touchListener);
            return;
        }
        unlocked = 0;
        setOnTouchListener(null);
    }

    /**
     * Unlike setTextFont, this leaves fontPath as it was, so getTextInfo still saves the previous
     * path.
     */
    public final void setTextTypeface(Typeface typeface)
    {
        primaryText.setTypeface(typeface);
        flippedText.setTypeface(typeface);
    }

    /**
     * Posting to the text view defers the shadow to the UI thread's queue, after any pending
     * layout.
     */
    public final void setShadow(float radius, float dx, float dy, int color)
    {
        this.primaryText.post(new TextStickerShadowRunnable(this, radius, dx, dy, color));
    }

    /**
     * In mode 0 both shader methods clear the paint shader at once without posting, and neither
     * invalidates the views.
     */
    public final void applyNoShader() {
        shaderMode = 0;
        setFlippedShadowShader(true);
        setRealTextShader(true);
    }

    /**
     * The colours are already in the fields when the shader methods post their runnables, which
     * receive this sticker.
     */
    public final void setShaderThreeColor(String color1, String color2, String color3) {
        shaderMode = 4;
        primaryColor = color1;
        secondaryColor = color2;
        tertiaryColor = color3;
        setFlippedShadowShader(true);
        setRealTextShader(true);
    }

    public String getBgDrawable() {
        return bgDrawable;
    }

    public boolean getBorderVisbilty() {
        return borderVisible;
    }

    public StickerTextView getFlipedtext() {
        return flippedText;
    }

    public float getMainHeight() {
        return mainHeight;
    }

    public float getMainWidth() {
        return mainWidth;
    }

    public StickerTextView getRealtext() {
        return primaryText;
    }

    /**
     * Reads the view rather than the text field, so it reflects changes made to primaryText
     * directly.
     */
    public String getText() {
        return this.primaryText.getText().toString();
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTextGravity() {
        return textGravity;
    }

    /**
     * The saved x and y are the sticker's position plus the background view's offset inside it,
     * and width and height are the background view's laid-out size, so the size is 0 before
     * layout. For a sticker at x 100 with the background at offset 0, x is 100. padding carries
     * borderMargin and alpha carries bgAlpha.
     */
    public TextInfo getTextInfo()
    {
        TextInfo textInfo = new TextInfo();
        textInfo.x = getX() + this.bgImageView.getX();
        textInfo.y = getY() + this.bgImageView.getY();
        textInfo.width = this.bgImageView.getWidth();
        textInfo.height = this.bgImageView.getHeight();
        textInfo.text = this.text;
        textInfo.fontPath = this.fontPath;
        textInfo.textColor = this.textColor;
        textInfo.textAlpha = this.textAlpha;
        textInfo.shadowColor = this.shadowColor;
        textInfo.shadowProgress = this.shadowProgress;
        textInfo.bgColor = this.bgColor;
        textInfo.bgDrawable = this.bgDrawable;
        textInfo.alpha = this.bgAlpha;
        textInfo.rotation = getRotation();
        textInfo.unlocked = this.unlocked;
        textInfo.padding = this.borderMargin;
        textInfo.textGravity = this.textGravity;
        return textInfo;
    }

    /**
     * tertiaryColor keeps its earlier value.
     */
    public final void setShaderTwoColor(String color1, String color2) {
        shaderMode = 3;
        primaryColor = color1;
        secondaryColor = color2;
        setFlippedShadowShader(true);
        setRealTextShader(true);
    }

    public final void showFlippedText()
    {
        flippedText.setVisibility(View.VISIBLE);
    }

    /**
     * alpha is in percent: 40 gives a view alpha of 0.4.
     */
    public void setBgAlpha(int alpha) {
        Log.i("progress", "progress : " + alpha);
        bgImageView.setAlpha((alpha / 100.0F));
        bgAlpha = alpha;
    }

    /**
     * Clears any bitmap and marks bgDrawable "0" so only the colour shows; colour 0 is fully
     * transparent.
     */
    public void setBgColor(int color) {
        bgDrawable = "0";
        bgColor = color;
        bgImageView.setImageBitmap(null);
        bgImageView.setBackgroundColor(color);
    }

    /**
     * Showing puts the border drawable on the container and reveals the border and four icons; the
     * show animation plays on both text views only if the border was hidden, so repeated calls do
     * not replay it. Hiding makes all five views GONE and clears the container background without
     * animation.
     */
    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        if (visible) {
            borderHandler.getClass();
            if (this.container != null) {
                this.container.setBackgroundResource(R.drawable.text_sticekr_border);
            }
            if (borderView.getVisibility() != View.VISIBLE)
            {
                borderView.setVisibility(View.VISIBLE);
                scaleIcon.setVisibility(View.VISIBLE);
                rotateIcon.setVisibility(View.VISIBLE);
                flipIcon.setVisibility(View.VISIBLE);
                closeIcon.setVisibility(View.VISIBLE);
                primaryText.startAnimation(showAnim);
                flippedText.startAnimation(showAnim);
            }
        }
        else
        {
            borderView.setVisibility(View.GONE);
            scaleIcon.setVisibility(View.GONE);
            rotateIcon.setVisibility(View.GONE);
            flipIcon.setVisibility(View.GONE);
            closeIcon.setVisibility(View.GONE);
            if (container != null) {
                container.setBackgroundResource(0);
            }

        }

    }

    /**
     * Each mode posts a runnable with its own number for the flipped copy (mode 2 posts 1, 3 posts
     * 2, 4 posts 3, 1 posts 4, and 5 posts the multi-colour runnable with 1). Mode 0 clears the
     * shader at once, and any other value does nothing.
     */
    public void setFlippedShadowShader(boolean redraw) {
        if (shaderMode == 2)
        {
            flippedText.post(new TextStickerShaderRunnable(this, redraw, 1));
            return;
        }
        if (shaderMode == 3)
        {
            flippedText.post(new TextStickerShaderRunnable(this, redraw, 2));
            return;
        }
        if (shaderMode == 4) {
            flippedText.post(new TextStickerShaderRunnable(this, redraw, 3));
            return;
        }
        if (shaderMode == 1) {
            flippedText.post(new TextStickerShaderRunnable(this, redraw, 4));
            return;
        }
        if (shaderMode == 0) {
            flippedText.getPaint().setShader(null);
            return;
        }
        if (shaderMode == 5)
        {
            flippedText.post(new TextStickerMultiShaderRunnable(this, 1));
        }
    }

    /**
     * Mode 2 is applied at once: the shader is cleared and primaryColor is parsed as the text
     * colour, with an invalidate only when redraw is true; Color.parseColor throws
     * IllegalArgumentException for an unparseable string. Modes 3, 4 and 1 post runnables numbered
     * 5, 6 and 0, mode 5 posts the multi-colour runnable with 0, and mode 0 clears the shader.
     */
    public void setRealTextShader(boolean redraw) {
        if (shaderMode == 2)
        {
            primaryText.getPaint().setShader(null);
            primaryText.setTextColor(Color.parseColor(primaryColor));
            if (redraw) {
                primaryText.invalidate();
            }

        }
        else
            {
            if (shaderMode == 3)
            {
                primaryText.post(new TextStickerShaderRunnable(this, redraw, 5));
                return;
            }
            if (shaderMode == 4) {
                primaryText.post(new TextStickerShaderRunnable(this, redraw, 6));
                return;
            }
            if (shaderMode == 1) {
                primaryText.post(new TextStickerShaderRunnable(this, redraw, 0));
                return;
            }
            if (shaderMode == 0) {
                primaryText.getPaint().setShader(null);
                return;
            }
            if (shaderMode == 5)
            {
                primaryText.post(new TextStickerMultiShaderRunnable(this, 0));

            }
        }
    }

    /**
     * Keeps the caller's array itself, not a copy.
     */
    public void setShaderMultiColor(String[] colors) {
        shaderMode = 5;
        shaderColors = colors;
        setFlippedShadowShader(true);
        setRealTextShader(true);
    }

    /**
     * The primary text gets its colour synchronously, while the flipped copy's shader work is
     * posted.
     */
    public void setShaderOneColor(String color) {
        shaderMode = 2;
        primaryColor = color;
        setFlippedShadowShader(true);
        setRealTextShader(true);
    }

    /**
     * Only the flipped copy is updated, through a runnable numbered 7.
     */
    public void setShadowDistance(int progress) {
        flippedText.post(new ShadowDistanceRunnable(progress, 7, this));
    }

    /**
     * Keeps both text views and the text field in step; getTextInfo saves the field.
     */
    public void setText(String value) {
        this.primaryText.setText(value);
        this.flippedText.setText(value);
        this.text = value;
    }

    /**
     * alpha is in percent for both views: 100 gives 1.0 and 50 gives 0.5.
     */
    public void setTextAlpha(int alpha)
    {
        primaryText.setAlpha(alpha / 100.0f);
        flippedText.setAlpha(alpha / 100.0f);
        textAlpha = alpha;
    }

    public void setTextColor(int color)
    {
        primaryText.setTextColor(color);
        flippedText.setTextColor(color);
        textColor = color;
    }

    /**
     * "default" and "" return without touching the typeface or fontPath. A path without "/" loads
     * from assets, and any other path loads from the file system. fontPath changes only after the
     * typeface loads, so a failed load, including the NullPointerException from a null path, is
     * caught, printed and leaves fontPath unchanged.
     */
    public void setTextFont(String path)
    {
        try
        {
            if (path.equals("default"))
                return;
            if (path.equals(""))
                return;

            if (!path.contains("/"))
            {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), path);
                primaryText.setTypeface(typeface);
                flippedText.setTypeface(typeface);
                this.fontPath = path;
                return;
            }
            else
            {
                Typeface typeface = Typeface.createFromFile(path);
                primaryText.setTypeface(typeface);
                flippedText.setTypeface(typeface);
                this.fontPath = path;
                return;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Stores the raw value. "L" and "R" align the text left or right; null and any other value
     * centre the text.
     */
    public void setTextGravity(String gravity) {
        textGravity = gravity;
        if (gravity == null) {
            primaryText.setGravity(Gravity.CENTER);
            flippedText.setGravity(Gravity.CENTER);
            return;
        }
        if (gravity.equals("L")) {
            primaryText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            flippedText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            return;
        }
        if (gravity.equals("R")) {
            primaryText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            flippedText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            return;
        }

        primaryText.setGravity(Gravity.CENTER);
        flippedText.setGravity(Gravity.CENTER);
        return;
    }

    /**
     * Restores a sticker from a TextInfo: it rebuilds the layout params for both text views and
     * the background, copies every field, has the public setters re-apply those fields to the
     * views, and sets position and size last.
     */
    public void setTextInfo(TextInfo textInfo) {
        borderMargin = textInfo.padding;
        // A saved padding of 0 becomes 1.5dp, for example 3 px at density 2.0.
        if (borderMargin == 0) {
            borderMargin = (int) dpToPx(1.5F, this.context);
        }
        // Height 0 with weight 1 lets the container split its height between the visible text
        // views.
        ViewGroup.MarginLayoutParams primaryLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F);
        // With contentPadding 0 and borderMargin 3, every text margin is 3 px.
        int padding = Math.round(contentPadding + borderMargin);
        primaryLayoutParams.setMargins(padding, padding, padding, padding);
        primaryText.setLayoutParams(primaryLayoutParams);
        float f = this.context.getResources().getDimensionPixelSize(R.dimen.sticker_start);
        ViewGroup.MarginLayoutParams flippedLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F);
        // The top margin is the negative of the sticker_start dimension, pulling the flipped copy
        // up over the bottom of the primary text; 20 px gives -20.
        int margin = (int) (f * (-1.0F));
        flippedLayoutParams.setMargins(padding, margin, padding, padding);
        flippedText.setLayoutParams(flippedLayoutParams);
        flippedText.setRotationX(180.0F);
        RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bgLayoutParams.setMargins(contentPadding, contentPadding, contentPadding, contentPadding);
        bgLayoutParams.addRule(RelativeLayout.START_OF);
        bgImageView.setLayoutParams(bgLayoutParams);
        // Fields are copied before any setter runs because setTextShadowColor reads
        // this.shadowProgress, which must already hold the restored value.
        this.stickerWidth = textInfo.width;
        this.stickerHeight = textInfo.height;
        this.text = textInfo.text;
        this.fontPath = textInfo.fontPath;
        this.textColor = textInfo.textColor;
        this.textAlpha = textInfo.textAlpha;
        this.shadowColor = textInfo.shadowColor;
        this.shadowProgress = textInfo.shadowProgress;
        this.bgColor = textInfo.bgColor;
        this.bgDrawable = textInfo.bgDrawable;
        this.bgAlpha = textInfo.alpha;
        this.rotation = textInfo.rotation;
        this.unlocked = textInfo.unlocked;
        this.textGravity = textInfo.textGravity;
        setText(this.text);
        // A "default" or empty fontPath leaves whatever typeface the views already have.
        setTextFont(this.fontPath);
        setTextColor(this.textColor);
        setTextAlpha(this.textAlpha);
        setTextShadowColor(this.shadowColor);
        setTextShadowProg(this.shadowProgress);
        // For a non-zero colour, setBgColor also resets bgDrawable to "0" and clears the bitmap; a
        // zero colour only clears the background colour and keeps bgDrawable.
        if (this.bgColor != 0) {
            setBgColor(this.bgColor);
        } else {
            this.bgImageView.setBackgroundColor(0);
        }

        if (this.bgDrawable.equals("0")) {
            this.bgImageView.setImageBitmap(null);
        }
        setBgAlpha(this.bgAlpha);
        setRotation(this.rotation);
        setTextGravity(this.textGravity);
        // Any value other than 1 removes the touch listener; setDragEnabled then writes unlocked
        // again as 1 or 0.
        if (this.unlocked == 1) {
            setDragEnabled(true);
        } else {
            setDragEnabled(false);
        }
        float widthOverflow;
        float heightOverflow;
        // a sticker larger than the main area is shifted back by the overflow
        if (this.stickerWidth > this.mainWidth) {
            // The cast requires the sticker's layout params to be RelativeLayout.LayoutParams, as
            // set in the constructor.
            RelativeLayout.LayoutParams stickerLayoutParams = (RelativeLayout.LayoutParams)getLayoutParams();
            // With mainWidth 300 and stickerWidth 400 the overflow is -100: leftMargin becomes
            // -100 and setX gets 100 + textInfo.x - contentPadding.
            widthOverflow = this.mainWidth - this.stickerWidth;
            stickerLayoutParams.leftMargin = (int)widthOverflow;
            setX((-1.0F) * widthOverflow + (textInfo.x - contentPadding));
        } else {
            setX(textInfo.x - contentPadding);
        }
        if (this.stickerHeight > this.mainHeight) {
            RelativeLayout.LayoutParams stickerLayoutParams = (RelativeLayout.LayoutParams)getLayoutParams();
            heightOverflow = this.mainHeight - this.stickerHeight;
            stickerLayoutParams.topMargin = (int)heightOverflow;
            setY((-1.0F) * heightOverflow + (textInfo.y - contentPadding));
        } else {
            setY(textInfo.y - contentPadding);
        }
        // Width and height are written into the existing params object.
        getLayoutParams().width = this.stickerWidth;
        getLayoutParams().height = this.stickerHeight;
    }

    /**
     * Redraws both shadows with the current shadowProgress as radius and no offset.
     */
    public void setTextShadowColor(int shadowColor)
    {
        this.shadowColor = shadowColor;
        primaryText.setShadowLayer(this.shadowProgress, 0.0f, 0.0f, shadowColor);
        flippedText.setShadowLayer(this.shadowProgress, 0.0f, 0.0f, this.shadowColor);
    }

    /**
     * progress is the radius in pixels; a radius of 0 removes the shadow layer, as setShadowLayer
     * defines.
     */
    public void setTextShadowProg(int progress)
    {
        shadowProgress = progress;
        primaryText.setShadowLayer(progress, 0.0f, 0.0f, shadowColor);
        flippedText.setShadowLayer(shadowProgress, 0.0f, 0.0f, shadowColor);
    }

    /**
     * Each text view gets its own posted runnable, numbered 0 for the primary text and 1 for the
     * flipped copy; shadow opacity below posts 2 to the flipped copy only.
     */
    public void setTextStickerOpacity(float opacity) {
        primaryText.post(new TextStickerOpacityRunnable(this, opacity, 0));
        flippedText.post(new TextStickerOpacityRunnable(this, opacity, 1));
    }

    public void setTextStickerShadowOpacity(float opacity) {
        flippedText.post(new TextStickerOpacityRunnable(this, opacity, 2));
    }

    /**
     * Changes only the field; unlike setDragEnabled, it neither adds nor removes the touch
     * listener.
     */
    public void setUnlocked(int unlocked)
    {
        this.unlocked = unlocked;
    }
}
