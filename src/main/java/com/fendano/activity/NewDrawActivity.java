/*
 * Runs the drawing screen for one sand background chosen on Select_Activity. onCreate(Bundle)
 * wires the toolbar icons to ToolClickListener, registers this activity as the ClasePintar view's
 * listener and turns the "sand" extra into a background bitmap. When the view calls back through
 * the no-argument onCreate, that bitmap and the type are passed to its init. The brush handlers
 * send a brush number to the view and hide the brush panel, and some fields are static, so they
 * are shared beyond one instance.
 */
package com.fendano.activity;

import base.ActivityHolder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.fendano.R;
import com.fendano.Subfile.ClasePintar;

import java.util.ArrayList;

import listeners.ToolClickListener;

public class NewDrawActivity extends ActivityHolder implements ClasePintar.OnCreateView
{

	public LinearLayout l_pinceles;
	
	/**
	 * Static, so it can be reached without an instance; onDestroy decides when it is released.
	 */
	public static FrameLayout frameidbg;
	public int type;
	public ImageView iv_draw;
	
	public ImageView iv_shape,iv_size,iv_color,iv_home,iv_action;
	public ClasePintar pintarV;
	public Bitmap bg;

	/**
	 * Replaced with a new empty list on every onCreate, so a new drawing screen starts without
	 * views from an earlier one.
	 */
	public static ArrayList<View> itemList;
	/**
	 * Shared by every instance for the life of the process; unlike itemList it is not reset in
	 * onCreate.
	 */
	public static final ArrayList  undoStack = new ArrayList();
	
	public AnimationDrawable anim;

	/**
	 * Select_Activity finishes itself after starting this screen, so it is started again here
	 * rather than reached through the back stack.
	 */
	@Override
	public final void onBackPressed() {
		startActivity(new Intent(getApplicationContext(),Select_Activity.class));
		finish();
	}

	@Override
	@SuppressLint("MissingInflatedId")
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_draw);

		iv_shape = (ImageView) findViewById(R.id.iv_shape);
		
		iv_color = (ImageView) findViewById(R.id.iv_color);
		iv_size = ((ImageView)findViewById(R.id.iv_height));
		iv_action = (ImageView) findViewById(R.id.iv_action);
		iv_home = (ImageView) findViewById(R.id.iv_home);

		pintarV = (ClasePintar)findViewById(R.id.iv_dr);
		// Registering the listener lets the view call onCreate() below, which hands it the
		// background chosen further down.
		pintarV.setListener(this);
		pintarV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		itemList = new ArrayList<View>();

		l_pinceles = (LinearLayout)findViewById(R.id.layoutPinceles);
		frameidbg = (FrameLayout) findViewById(R.id.frameidbg);

		AdView adView = (AdView) findViewById(R.id.img_main_ad_banner);
		ActivityHolder.loadBannerAd(adView);

		// The index given to ToolClickListener follows the icon it is attached to: 0 home, 1
		// shape, 2 color, 3 size, 4 action.
		iv_home.setOnClickListener(new ToolClickListener(this, 0));
		iv_shape.setOnClickListener(new ToolClickListener(this, 1));
		iv_color.setOnClickListener(new ToolClickListener(this, 2));
		iv_size.setOnClickListener(new ToolClickListener(this, 3));
		iv_action.setOnClickListener(new ToolClickListener(this, 4));

		// background bitmap for the chosen sand type
		try {
			// A missing extra reads as 1 and, like any value outside 2..11, lands in default; for
			// example sand 2 loads bg_1 and sand 8 loads bg_8.
			switch(type = getIntent().getIntExtra("sand",1)) {
			case 2:
				bg = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_1,null)).getBitmap();
				break;
			case 3:
				bg = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_2,null)).getBitmap();
				break;
			case 4:
				bg = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_3,null)).getBitmap();
				break;
			case 5:
				bg = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_4,null)).getBitmap();
				break;
			case 6:
				bg = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_5,null)).getBitmap();
				break;
			case 7:
				bg = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_6,null)).getBitmap();
				break;
			case 8:
				bg = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_8,null)).getBitmap();
				break;
			case 9:
				bg = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_9,null)).getBitmap();
				break;
			case 10:
				bg = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_10,null)).getBitmap();
				break;
			case 11:
				bg = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_11,null)).getBitmap();
				break;
			default:
				bg = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg,null)).getBitmap();
				break;

			}

		} catch (Exception e) {
			e.toString();
		}

	}

	/**
	 * Called back by pintarV; it reads the bg and type set in onCreate(Bundle), and bg is still
	 * null if the resource lookup threw.
	 */
	@Override
	public final void onCreate() {
		pintarV.init(bg,type);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The static frame is let go with this screen, unless a newer screen has already set its own.
		if (frameidbg == findViewById(R.id.frameidbg)) {
			frameidbg = null;
		}
	}

	/**
	 * doPincel1 to doPincel5 pass brush numbers 2 to 6 and then hide the panel; the View parameter
	 * matches the signature Android requires of handlers named in a layout's onClick attribute.
	 */
	public void doPincel1(View v){
		pintarV.pinceles(2);
		l_pinceles.setVisibility(View.INVISIBLE);
	}

	public void doPincel2(View v){
		pintarV.pinceles(3);
		l_pinceles.setVisibility(View.INVISIBLE);

	}
	public void doPincel3(View v){
		pintarV.pinceles(4);
		l_pinceles.setVisibility(View.INVISIBLE);

	}
	public void doPincel4(View v){
		pintarV.pinceles(5);
		l_pinceles.setVisibility(View.INVISIBLE);

	}
	public void doPincel5(View v){
		pintarV.pinceles(6);
		l_pinceles.setVisibility(View.INVISIBLE);

	}
	
}
