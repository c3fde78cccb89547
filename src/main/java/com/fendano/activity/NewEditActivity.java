/*
 * Lets the user finish a picture handed over in Glob.final_bit by applying colour effects to it,
 * picking a scenery background, adding text as stickers and saving the result. Every toolbar
 * button and thumbnail goes through onClick, and each panel case first calls hideToolPanels, so
 * earlier panels close. Text returns through onActivityResult with request code 12 and becomes a
 * StickerView inside Drawingimage, whose id is kept in stickerIds. Saving renders Drawingimage
 * into a bitmap, writes it as a PNG under the public Pictures directory and hands the path to
 * SaveActivity.
 */
package com.fendano.activity;

import base.ActivityHolder;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.main.SaveActivity;
import com.fendano.R;
import com.fendano.Model.BGModel;
import com.fendano.Subfile.Effects;
import com.fendano.Subfile.Glob;
import com.fendano.Subfile.HorizontalListView;
import com.fendano.TextStickerDemo.TextDemoActivity;

import callbacks.StickerTouchHandler;

import handlers.ViewClickHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import adapters.ImageListAdapter;

import stickers.StickerView;

import listeners.ListItemClickListener;

public class NewEditActivity extends ActivityHolder implements View.OnClickListener{
	/**
	 * Ids of the stickers added in onActivityResult; hideStickerControls looks each one up in
	 * Drawingimage by this id.
	 */
	public final ArrayList<Integer>	stickerIds	= new ArrayList<Integer>();
	/**
	 * One handler instance is shared by every sticker created on this screen.
	 */
	public final StickerTouchHandler			stickerTouchListener = new StickerTouchHandler(20, this);

	/**
	 * Rebuilt each time the scenery panel opens; each entry pairs a full background drawable with
	 * its list thumbnail.
	 */
	public ArrayList<BGModel>			bgList;

	public HorizontalListView			horizontal_lv_scenary;
	public HorizontalListView			horizontal_lv_effects;
	
	public ImageView				img_main;
	public ImageView				img_frame;
	
	public LinearLayout                    Lyst_LayoutBottom;
	/**
	 * Holds the main image and the stickers; what it draws is what the save step captures.
	 */
	public FrameLayout				Drawingimage;

	public static final int		DEFAULT_ID	= 0;
	public HorizontalScrollView	scrollview_effects;
	public StickerView	stickerView;
	public int			stickerId;

	public ImageView				thumbNone;
	public ImageView				thumbEffect1;
	public ImageView				thumbEffect2;
	public ImageView				thumbEffect3;
	public ImageView				thumbEffect4;
	public ImageView				thumbEffect5;
	public ImageView				thumbEffect6;
	public ImageView				thumbEffect7;
	public ImageView				thumbEffect8;
	public ImageView				thumbEffect9;
	public ImageView				thumbEffect10;
	public ImageView				thumbEffect11;
	public ImageView				thumbEffect12;
	public ImageView				thumbEffect13;
	public ImageView				thumbEffect14;
	public ImageView				thumbEffect15;
	public ImageView				thumbEffect16;
	public ImageView				thumbEffect17;
	public ImageView				thumbEffect18;
	public ImageView				thumbEffect19;
	public ImageView				thumbEffect20;
	public ImageView				thumbEffect21;
	public ImageView			    thumbEffect22;
    
	/**
	 * Rebuilt with 32 drawables each time the effects list is opened.
	 */
	public ArrayList<Integer>              arrFilter;
	
	/**
	 * Handles the toolbar buttons and every effect thumbnail registered in onCreate; ids without a
	 * case fall to default and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_home:
			finish();

			break;
		case R.id.Img_Select_Effects:
			hideToolPanels();
			Lyst_LayoutBottom.setVisibility(View.VISIBLE);
			scrollview_effects.setVisibility(View.VISIBLE);
			break;

		case R.id.img_effect3:

			// Closing every panel first means only the list opened here stays visible.
			hideToolPanels();
			Lyst_LayoutBottom.setVisibility(View.VISIBLE);

			horizontal_lv_effects.setVisibility(View.VISIBLE);

			arrFilter = new ArrayList<Integer>();
			arrFilter.add(R.drawable.effect_1);
			arrFilter.add(R.drawable.effect_2);
			arrFilter.add(R.drawable.effect_3);
			arrFilter.add(R.drawable.effect_4);
			arrFilter.add(R.drawable.effect_5);
			arrFilter.add(R.drawable.effect_6);
			arrFilter.add(R.drawable.effect_7);
			arrFilter.add(R.drawable.effect_8);
			arrFilter.add(R.drawable.effect_9);
			arrFilter.add(R.drawable.effect_10);
			arrFilter.add(R.drawable.effect_11);
			arrFilter.add(R.drawable.effect_12);
			arrFilter.add(R.drawable.effect_13);
			arrFilter.add(R.drawable.effect_14);
			arrFilter.add(R.drawable.effect_15);
			arrFilter.add(R.drawable.effect_16);
			arrFilter.add(R.drawable.effect_17);
			arrFilter.add(R.drawable.effect_18);
			arrFilter.add(R.drawable.effect_19);
			arrFilter.add(R.drawable.effect_20);
			arrFilter.add(R.drawable.effect_21);
			arrFilter.add(R.drawable.effect_22);
			arrFilter.add(R.drawable.effect_23);
			arrFilter.add(R.drawable.effect_24);
			arrFilter.add(R.drawable.effect_25);
			arrFilter.add(R.drawable.effect_26);
			arrFilter.add(R.drawable.effect_27);
			arrFilter.add(R.drawable.effect_28);
			arrFilter.add(R.drawable.effect_29);
			arrFilter.add(R.drawable.effect_30);
			arrFilter.add(R.drawable.effect_31);
			arrFilter.add(R.drawable.effect_32);
			
			// This list passes mode 1 to the adapter and index 0 to the item listener, while the
			// scenery list passes 0 and 1.
			ImageListAdapter effectAdapter = new ImageListAdapter(this, arrFilter, 1);
			horizontal_lv_effects.setAdapter(effectAdapter);
			horizontal_lv_effects.setOnItemClickListener(new ListItemClickListener(this, 0));
			break;

		case R.id.Img_Select_Scenary:
			hideToolPanels();
			Lyst_LayoutBottom.setVisibility(View.VISIBLE);
			horizontal_lv_scenary.setVisibility(View.VISIBLE);

			// 17 entries in all, bg plus bg_1 to bg_16, each with its matching list thumbnail.
			bgList = new ArrayList<BGModel>();
			bgList.add(new BGModel(R.drawable.bg,R.drawable.listbg));
			bgList.add(new BGModel(R.drawable.bg_1,R.drawable.listbg1));
			bgList.add(new BGModel(R.drawable.bg_2,R.drawable.listbg2));
			bgList.add(new BGModel(R.drawable.bg_3,R.drawable.listbg3));
			bgList.add(new BGModel(R.drawable.bg_4,R.drawable.listbg4));
			bgList.add(new BGModel(R.drawable.bg_5,R.drawable.listbg5));
			bgList.add(new BGModel(R.drawable.bg_6,R.drawable.listbg6));
			bgList.add(new BGModel(R.drawable.bg_7,R.drawable.listbg7));
			bgList.add(new BGModel(R.drawable.bg_8,R.drawable.listbg8));
			bgList.add(new BGModel(R.drawable.bg_9,R.drawable.listbg9));
			bgList.add(new BGModel(R.drawable.bg_10,R.drawable.listbg10));
			bgList.add(new BGModel(R.drawable.bg_11,R.drawable.listbg11));
			bgList.add(new BGModel(R.drawable.bg_12,R.drawable.listbg12));
			bgList.add(new BGModel(R.drawable.bg_13,R.drawable.listbg13));
			bgList.add(new BGModel(R.drawable.bg_14,R.drawable.listbg14));
			bgList.add(new BGModel(R.drawable.bg_15,R.drawable.listbg15));
			bgList.add(new BGModel(R.drawable.bg_16,R.drawable.listbg16));
			ImageListAdapter as = new ImageListAdapter(this, bgList, 0);
			horizontal_lv_scenary.setAdapter(as);
			horizontal_lv_scenary.setOnItemClickListener(new ListItemClickListener(this, 1));

			break;

		case R.id.img_text:
			hideToolPanels();
			// Request code 12 is the one onActivityResult checks before turning the returned text
			// into a sticker.
			startActivityForResult(new Intent(this, TextDemoActivity.class), 12);
			break;

		case R.id.img_save:
			// From API 33 no storage permission is requested and the capture runs at once; below
			// that, Dexter asks for both permissions first.
			if(Build.VERSION.SDK_INT>=33){
				// Hiding the panels also hides the sticker controls, so they are not drawn into
				// the captured image.
				hideToolPanels();
				// The bitmap takes Drawingimage's current size, and drawing the frame into it
				// captures the picture together with its stickers; ARGB_8888 keeps transparency.
				Bitmap bmpDrawingView = Bitmap.createBitmap(Drawingimage.getWidth(),
						Drawingimage.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas drawingCanvas = new Canvas(bmpDrawingView);
				Drawingimage.draw(drawingCanvas);
				// Also stored in the static Glob.finalbitmap, where other screens can read it.
				Glob.finalbitmap = bmpDrawingView;
				// saveBitmap finishes on success only, so a failed save leaves the drawing open.
				saveBitmap(bmpDrawingView);
			}else { // Android 12 and below
				// onSameThread delivers the callbacks on the thread that calls check, here the UI
				// thread, which the view work inside the listener needs.
				Dexter.withActivity(this)
						.withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
							@Override public void onPermissionsChecked(MultiplePermissionsReport report) {
								// If any permission is refused nothing is saved and no message is
								// shown.
								if (report.areAllPermissionsGranted()) {
									hideToolPanels();
									Bitmap bmpDrawingView = Bitmap.createBitmap(Drawingimage.getWidth(),
											Drawingimage.getHeight(), Bitmap.Config.ARGB_8888);
									Canvas drawingCanvas = new Canvas(bmpDrawingView);
									Drawingimage.draw(drawingCanvas);
									Glob.finalbitmap = bmpDrawingView;
									saveBitmap(bmpDrawingView);
								}

							}

							@Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
								PermissionToken token) {

							}
						}).withErrorListener(new PermissionRequestErrorListener() {
							@Override
							public void onError(DexterError error) {

							}
						})
						.onSameThread()
						.check();
			}

			break;

		case R.id.img_none:

			Effects.applyEffectNone(img_main);
			break;

		case R.id.img_effect1:

			Effects.applyEffect1(img_main);
			break;

		case R.id.img_effect2:

			Effects.applyEffect2(img_main);
			break;

		// From here each id applies the effect numbered one lower, matching the previews set in
		// onCreate; for example img_effect1_1 applies effect 10 and img_effect2_4 applies effect
		// 22.
		case R.id.img_effect4:

			Effects.applyEffect3(img_main);
			break;

		case R.id.img_effect5:

			Effects.applyEffect4(img_main);
			break;

		case R.id.img_effect6:
			Effects.applyEffect5(img_main);
			break;

		case R.id.img_effect7:
			Effects.applyEffect6(img_main);
			break;

		case R.id.img_effect8:
			Effects.applyEffect7(img_main);
			break;

		case R.id.img_effect9:
			Effects.applyEffect8(img_main);
			break;

		case R.id.img_effect10:

			Effects.applyEffect9(img_main);
			break;

		case R.id.img_effect1_1:

			Effects.applyEffect10(img_main);
			break;

		case R.id.img_effect1_2:

			Effects.applyEffect11(img_main);
			break;

		case R.id.img_effect1_3:

			Effects.applyEffect12(img_main);
			break;

		case R.id.img_effect1_4:

			Effects.applyEffect13(img_main);
			break;

		case R.id.img_effect1_5:

			Effects.applyEffect14(img_main);
			break;

		case R.id.img_effect1_6:

			Effects.applyEffect15(img_main);
			break;

		case R.id.img_effect1_7:

			Effects.applyEffect16(img_main);
			break;

		case R.id.img_effect1_8:

			Effects.applyEffect17(img_main);
			break;

		case R.id.img_effect1_9:

			Effects.applyEffect18(img_main);
			break;

		case R.id.img_effect2_1:

			Effects.applyEffect19(img_main);
			break;

		case R.id.img_effect2_2:

			Effects.applyEffect20(img_main);
			break;

		case R.id.img_effect2_3:

			Effects.applyEffect21(img_main);
			break;

		case R.id.img_effect2_4:

			Effects.applyEffect22(img_main);
			break;

		default:
			break;
		}
	}

	/**
	 * Hides the bottom bar, both lists and the thumbnail row, then the sticker controls; it runs
	 * before any panel opens and before a save capture.
	 */
	public final void hideToolPanels() {
		Lyst_LayoutBottom.setVisibility(View.GONE);
		horizontal_lv_scenary.setVisibility(View.GONE);
		horizontal_lv_effects.setVisibility(View.GONE);
		scrollview_effects.setVisibility(View.GONE);
		hideStickerControls();
	}

	public final void hideStickerControls() {
		// Ids no longer found in Drawingimage, or found on a view that is not a StickerView, are
		// skipped.
		for (int i = 0; i < stickerIds.size(); i++) {
			View sticker = Drawingimage.findViewById(stickerIds.get(i));
			if (sticker instanceof StickerView) {
				((StickerView)sticker).setControlItemsHidden(true);
			}
		}
	}

	/**
	 * Sets up the layout, banner and toolbar listeners, then draws each effect thumbnail with the
	 * effect that its click applies to the main image.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sand_edit);

		AdView adView = (AdView)findViewById(R.id.img_main_ad_banner);
		ActivityHolder.loadBannerAd(adView);

		((ImageView)findViewById(R.id.iv_home)).setOnClickListener(this);
		((TextView)findViewById(R.id.img_save)).setOnClickListener(this);
		((TextView)findViewById(R.id.Img_Select_Scenary)).setOnClickListener(this);
		((TextView)findViewById(R.id.Img_Select_Effects)).setOnClickListener(this);
		((TextView)findViewById(R.id.img_text)).setOnClickListener(this);
		((TextView)findViewById(R.id.img_effect3)).setOnClickListener(this);

		img_main = (ImageView)findViewById(R.id.main_image);
		 // The bitmap left in Glob.final_bit becomes the picture every effect in onClick is
		 // applied to.
		 img_main.setImageBitmap(Glob.final_bit);

		img_frame = (ImageView)findViewById(R.id.img_frame);
		Drawingimage = (FrameLayout)findViewById(R.id.layout_draw);
		Lyst_LayoutBottom = (LinearLayout)findViewById(R.id.main_layout_bottom);

		horizontal_lv_scenary = (HorizontalListView)findViewById(R.id.lv_effects);
		horizontal_lv_effects = (HorizontalListView)findViewById(R.id.lv_scenary);


		scrollview_effects = (HorizontalScrollView) findViewById(R.id.scrollview_effects);

		// Each thumbnail field is named by the effect it previews; from thumbEffect3 on, the ids run
		// ahead (thumbEffect3 holds R.id.img_effect4), as R.id.img_effect3 opens the effects list
		// instead. The effect previewed on each thumbnail must match the one onClick applies for its id.
		thumbNone = (ImageView)findViewById(R.id.img_none);
		thumbNone.setOnClickListener(this);
		thumbEffect1 = (ImageView)findViewById(R.id.img_effect1);
		thumbEffect1.setOnClickListener(this);
		thumbEffect2 = (ImageView)findViewById(R.id.img_effect2);
		thumbEffect2.setOnClickListener(this);
		thumbEffect3 = (ImageView)findViewById(R.id.img_effect4);
		thumbEffect3.setOnClickListener(this);

		thumbEffect4 = (ImageView)findViewById(R.id.img_effect5);
		thumbEffect4.setOnClickListener(this);
		thumbEffect5 = (ImageView)findViewById(R.id.img_effect6);
		thumbEffect5.setOnClickListener(this);
		thumbEffect6 = (ImageView)findViewById(R.id.img_effect7);
		thumbEffect6.setOnClickListener(this);
		thumbEffect7 = (ImageView)findViewById(R.id.img_effect8);
		thumbEffect7.setOnClickListener(this);

		thumbEffect8 = (ImageView)findViewById(R.id.img_effect9);
		thumbEffect8.setOnClickListener(this);
		thumbEffect9 = (ImageView)findViewById(R.id.img_effect10);
		thumbEffect9.setOnClickListener(this);
		thumbEffect10 = (ImageView)findViewById(R.id.img_effect1_1);
		thumbEffect10.setOnClickListener(this);
		thumbEffect11 = (ImageView)findViewById(R.id.img_effect1_2);
		thumbEffect11.setOnClickListener(this);

		thumbEffect12 = (ImageView)findViewById(R.id.img_effect1_3);
		thumbEffect12.setOnClickListener(this);
		thumbEffect13 = (ImageView)findViewById(R.id.img_effect1_4);
		thumbEffect13.setOnClickListener(this);
		thumbEffect14 = (ImageView)findViewById(R.id.img_effect1_5);
		thumbEffect14.setOnClickListener(this);
		thumbEffect15 = (ImageView)findViewById(R.id.img_effect1_6);
		thumbEffect15.setOnClickListener(this);

		thumbEffect16 = (ImageView)findViewById(R.id.img_effect1_7);
		thumbEffect16.setOnClickListener(this);
		thumbEffect17 = (ImageView)findViewById(R.id.img_effect1_8);
		thumbEffect17.setOnClickListener(this);
		thumbEffect18 = (ImageView)findViewById(R.id.img_effect1_9);
		thumbEffect18.setOnClickListener(this);
		thumbEffect19 = (ImageView)findViewById(R.id.img_effect2_1);
		thumbEffect19.setOnClickListener(this);

		thumbEffect20 = (ImageView)findViewById(R.id.img_effect2_2);
		thumbEffect20.setOnClickListener(this);
		thumbEffect21 = (ImageView)findViewById(R.id.img_effect2_3);
		thumbEffect21.setOnClickListener(this);
		thumbEffect22 = (ImageView)findViewById(R.id.img_effect2_4);
		thumbEffect22.setOnClickListener(this);

		// preview every effect on its own thumbnail
		Effects.applyEffectNone(thumbNone);
		Effects.applyEffect1(thumbEffect1);
		Effects.applyEffect2(thumbEffect2);
		Effects.applyEffect3(thumbEffect3);

		Effects.applyEffect4(thumbEffect4);
		Effects.applyEffect5(thumbEffect5);
		Effects.applyEffect6(thumbEffect6);
		Effects.applyEffect7(thumbEffect7);

		Effects.applyEffect8(thumbEffect8);
		Effects.applyEffect9(thumbEffect9);
		Effects.applyEffect10(thumbEffect10);
		Effects.applyEffect11(thumbEffect11);

		Effects.applyEffect12(thumbEffect12);
		Effects.applyEffect13(thumbEffect13);
		Effects.applyEffect14(thumbEffect14);
		Effects.applyEffect15(thumbEffect15);

		Effects.applyEffect16(thumbEffect16);
		Effects.applyEffect17(thumbEffect17);
		Effects.applyEffect18(thumbEffect18);
		Effects.applyEffect19(thumbEffect19);

		Effects.applyEffect20(thumbEffect20);
		Effects.applyEffect21(thumbEffect21);
		Effects.applyEffect22(thumbEffect22);
	}

	/**
	 * Writes the bitmap as a PNG into a folder named after the app inside the public Pictures
	 * directory, asks the media scanner to index it, then opens SaveActivity and closes this
	 * screen.
	 */
	public final void saveBitmap(Bitmap bitmap) {
		try {
			File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			File appFolder = new File(picturesDir, getResources().getString(R.string.app_name));

			picturesDir.mkdirs();
			if (!appFolder.exists()) {
				appFolder.mkdirs();
			}

			// The name is built from the current time in milliseconds; a file already holding that
			// name is deleted first, so the new image takes its place.
			File imageFile = new File(appFolder, "IMG_" + Calendar.getInstance().getTimeInMillis() + ".png");
			if (imageFile.exists()) {
				imageFile.delete();
			}

			FileOutputStream outputStream = new FileOutputStream( imageFile);
			// PNG is lossless, so the quality value of 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

			outputStream.flush();
			outputStream.close();
			// Scanning the new path lets gallery apps list the image without waiting for a full
			// media scan.
			MediaScannerConnection.scanFile(this, new String[]{imageFile.getAbsolutePath()}, null, null);

			Intent saveIntent = new Intent(this, SaveActivity.class);
			saveIntent.putExtra("picture_path", imageFile.getAbsolutePath());
			// SaveActivity gets the location twice, as a path string and as the File object, plus
			// the "rewarededAdsShow" flag set to "no".
			saveIntent.putExtra("picture_file", imageFile);
			saveIntent.putExtra("rewarededAdsShow","no");
			startActivity(saveIntent);

			finish();

		} catch (Exception e) {
			// On any failure SaveActivity does not open and the editor stays open with the drawing.
			e.printStackTrace();
			Toast.makeText(this, "Image not saved ! Try Again !", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Only a successful return for request 12, the text screen started from onClick, is handled;
	 * anything else just reaches the superclass.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// text from TextDemoActivity is added as a sticker
		if ((resultCode == RESULT_OK) && (requestCode == 12)) {

			// The sticker image comes from TextDemoActivity's static
			// trimmedBitmap, not from data.
			this.stickerView = new StickerView(this, this.stickerTouchListener);
			this.stickerView.setImageBitmap(TextDemoActivity.trimmedBitmap);
			this.stickerId = new Random().nextInt();
			// view ids are kept positive
			if (this.stickerId < 0) {
				// Worked example of the sign flip: -5 becomes -5 - (-10) = 5, while a positive
				// number is left unchanged.
				this.stickerId -= this.stickerId * 2;
			}
			this.stickerView.setId(this.stickerId);
			// Recording the id lets hideStickerControls find this sticker again before later
			// panels or saves.
			this.stickerIds.add(Integer.valueOf(this.stickerId));
			this.stickerView.setOnClickListener(new ViewClickHandler(9, this));
			// Adding the sticker to Drawingimage places it inside the area that save later
			// captures.
			this.Drawingimage.addView(this.stickerView);
		}
	}
}
