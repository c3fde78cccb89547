/*
 * A View that draws a photo scaled to the view's width, then finger strokes over it, each drawn
 * twice: a wide outer stroke filled with a tiled texture, then a thinner inner stroke in a set
 * color on top. Touch events grow the current path, and on release a copy of it is stored with the
 * current brush number; undo and clear trim that list. init scales bitmaps to the width and height
 * set in onSizeChanged, which also fires the OnCreateView callback, so init only works once the
 * view has been sized. onDraw replays every saved stroke by reconfiguring the two shared Paints
 * through pinceles, then restores the current brush.
 */
package com.fendano.Subfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fendano.R;
import com.fendano.activity.NewDrawActivity;

import java.util.ArrayList;

public class ClasePintar extends View {
	/**
	 * Display width in pixels, set in init; pinceles scales every brush size against 1600 with it,
	 * so before init all widths are 0.
	 */
	int widthpantalla;
	int width, height;
	/**
	 * Current brush number, from 1 to 6, stored with each finished stroke.
	 */
	int num_pincel;
	Context ctx;
	int arena;
	Bitmap foto;
	float or_x,  or_y;
	private OnCreateView listener;
	
	FrameLayout fra;
	private BitmapShader fillBMPshader;
	Bitmap fondo_nuevo;
	/**
	 * Stroke being drawn; it is reset once its copy is stored on ACTION_UP.
	 */
	Path parche = new Path();
	/**
	 * Finished strokes in drawing order; undo removes the last one.
	 */
	ArrayList <Parche> parches = new ArrayList <>();
	
	Paint pinceinterior = new Paint();
	Paint pincel = new Paint();

	public ClasePintar(Context ctx) {
		super(ctx);
		this.ctx = ctx;
	}

	public ClasePintar(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		this.ctx = ctx;
	}

	public ClasePintar(Context ctx, AttributeSet attrs, int def) {
		super(ctx, attrs, def);
		this.ctx = ctx;
	}

	/**
	 * Stamp for the dashed inner brush: two bars 12 units wide and 4 tall, one on each side of the
	 * path with a 6-unit gap between them.
	 */
	private Path makePathDash() {
	    Path p = new Path();                      
	    p.moveTo(-6, 7);
	    	p.lineTo(+6, 7);
	    	p.lineTo(+6, +3);
	    	p.lineTo(-6, +3);
	    	p.close();           
	    p.moveTo(-6, -7);
		    
	    	p.lineTo(+6, -7);
	    	p.lineTo(+6, -3);
	    	p.lineTo(-6, -3);
	    	
	    return p;
	}
	
	/**
	 * Same stamp as makePathDash, but each bar is 7 units tall.
	 */
	private Path makePathDash2() {
	    Path p = new Path();                      
	    p.moveTo(-6, 10);
	    	p.lineTo(+6, 10);
	    	p.lineTo(+6, +3);
	    	p.lineTo(-6, +3);
	    	p.close();           
	    p.moveTo(-6, -10);
		    
	    	p.lineTo(+6, -10);
	    	p.lineTo(+6, -3);
	    	p.lineTo(-6, -3);
	    	
	    return p;
	}
	
	/**
	 * Keeps the aspect ratio by setting the width to newSizeX and deriving the height: 800x600
	 * scaled to 1080 gives 600*1080/800 = 810. A width of 0 before layout makes createScaledBitmap
	 * throw IllegalArgumentException.
	 */
	private Bitmap resizeImage(Bitmap originalImage, int newSizeX, int newSizeY, int imgWidth, int imgHeight) {
		int newWidth = newSizeX;
	    int newHeight = imgHeight*newSizeX/imgWidth;
	    @SuppressWarnings("deprecation")
		Bitmap newScaledBitmap = Bitmap.createScaledBitmap(originalImage, newWidth, newHeight, true);
	    return newScaledBitmap;
	}
	
	/**
	 * Clears only the finished strokes; the stroke in progress stays.
	 */
	public void borrar() {
		parches.removeAll(parches);
		this.invalidate();
	}
	
	/**
	 * Does nothing when no strokes are stored.
	 */
	public void deshacer() {
		int total = parches.size();
		if(total!=0){
			
			parches.remove(parches.size()-1);
			this.invalidate();

		}
	}
	
	public OnCreateView getListener() {
		return listener;
	}
	/**
	 * Texture choice: case 2 and case 3 each load their own drawable, and every other value loads
	 * marcodemo1. Only the default case gives the inner stroke a see-through brown (alpha 220)
	 * instead of dark gray. A null sandType or an unsized view throws, and the catch block drops
	 * the error, leaving the Paints unset.
	 */
	@SuppressWarnings("deprecation")
	public void init(Bitmap foto, Integer sandType) {
		try {
			arena = sandType.intValue();
			switch (sandType.intValue()) {
				case 2: {
					fondo_nuevo = BitmapFactory.decodeResource(getResources(), R.drawable.textura_parche);
					fondo_nuevo = resizeImage(fondo_nuevo, width, height, fondo_nuevo.getWidth(), fondo_nuevo.getHeight());
					pinceinterior.setColor(Color.rgb(32,32,32));
					
				}break;
				case 3: {
					fondo_nuevo = BitmapFactory.decodeResource(getResources(), R.drawable.prueba);
					fondo_nuevo = resizeImage(fondo_nuevo, width, height, fondo_nuevo.getWidth(), fondo_nuevo.getHeight());
					pinceinterior.setColor(Color.rgb(32,32,32));
					
				}break;
				case 4: {
					fondo_nuevo = BitmapFactory.decodeResource(getResources(), R.drawable.marcodemo1);
					fondo_nuevo = resizeImage(fondo_nuevo, width, height, fondo_nuevo.getWidth(), fondo_nuevo.getHeight());
					pinceinterior.setColor(Color.rgb(32,32,32));
				}break;
				case 5: {
					fondo_nuevo = BitmapFactory.decodeResource(getResources(), R.drawable.marcodemo1);
					fondo_nuevo = resizeImage(fondo_nuevo, width, height, fondo_nuevo.getWidth(), fondo_nuevo.getHeight());
					pinceinterior.setColor(Color.rgb(32,32,32));
				}break;
				case 6: {
					fondo_nuevo = BitmapFactory.decodeResource(getResources(), R.drawable.marcodemo1);
					fondo_nuevo = resizeImage(fondo_nuevo, width, height, fondo_nuevo.getWidth(), fondo_nuevo.getHeight());
					pinceinterior.setColor(Color.rgb(32,32,32));
				}break;
				case 7: {
					fondo_nuevo = BitmapFactory.decodeResource(getResources(), R.drawable.marcodemo1);
					fondo_nuevo = resizeImage(fondo_nuevo, width, height, fondo_nuevo.getWidth(), fondo_nuevo.getHeight());
					pinceinterior.setColor(Color.rgb(32,32,32));
				}break;
				case 8: {
					fondo_nuevo = BitmapFactory.decodeResource(getResources(), R.drawable.marcodemo1);
					fondo_nuevo = resizeImage(fondo_nuevo, width, height, fondo_nuevo.getWidth(), fondo_nuevo.getHeight());
					pinceinterior.setColor(Color.rgb(32,32,32));
				}break;
				case 9: {
					fondo_nuevo = BitmapFactory.decodeResource(getResources(), R.drawable.marcodemo1);
					fondo_nuevo = resizeImage(fondo_nuevo, width, height, fondo_nuevo.getWidth(), fondo_nuevo.getHeight());
					pinceinterior.setColor(Color.rgb(32,32,32));
				}break;
				case 10: {
					fondo_nuevo = BitmapFactory.decodeResource(getResources(), R.drawable.marcodemo1);
					fondo_nuevo = resizeImage(fondo_nuevo, width, height, fondo_nuevo.getWidth(), fondo_nuevo.getHeight());
					pinceinterior.setColor(Color.rgb(32,32,32));
				}break;
				case 11: {
					fondo_nuevo = BitmapFactory.decodeResource(getResources(), R.drawable.marcodemo1);
					fondo_nuevo = resizeImage(fondo_nuevo, width, height, fondo_nuevo.getWidth(), fondo_nuevo.getHeight());
					pinceinterior.setColor(Color.rgb(32,32,32));
				}break;
				default: {
					fondo_nuevo = BitmapFactory.decodeResource(getResources(), R.drawable.marcodemo1);
					fondo_nuevo = resizeImage(fondo_nuevo, width, height, fondo_nuevo.getWidth(), fondo_nuevo.getHeight());
					pinceinterior.setColor(Color.argb(220,73, 51, 40));
				}
			}
			
			WindowManager wm = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
        	@SuppressWarnings("deprecation")
        	Display display = wm.getDefaultDisplay();  
        	widthpantalla = display.getWidth();
        	
			// Funcion de imagen de fondo
			this.foto = foto;
			// Uses the width from onSizeChanged, so layout must come first.
			this.foto = resizeImage(foto, width, height, foto.getWidth(), foto.getHeight());
			// REPEAT tiles the texture, so the outer stroke shows texture wherever it goes,
			// whatever the stroke's length.
			fillBMPshader = new BitmapShader(fondo_nuevo, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

			// Must follow the widthpantalla read, because brush sizes scale with it.
			pinceles(3);
			num_pincel = 3;
			pincel.setStyle(Paint.Style.STROKE);
			pincel.setShader(fillBMPshader);
			pincel.setFilterBitmap(true);
			pinceinterior.setStyle(Paint.Style.STROKE);
			pinceinterior.setFilterBitmap(true);
		} catch (Exception e) {
			e.toString();
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
			
			// pinceles overwrites num_pincel while strokes are replayed, so the user's brush is
			// saved here.
			int pincelGuardado = num_pincel;
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			// If init never ran, foto is null and the caught exception stops all drawing.
			canvas.drawBitmap(foto, 0, 0, null);
			
			for (int i = 0; i < parches.size(); i++) {
				pinceles(parches.get(i).getPincel());
				canvas.drawPath(parches.get(i).getParche(), pincel);
				// The inner stroke is drawn second so it lies on top of the textured outer one.
				canvas.drawPath(parches.get(i).getParche(), pinceinterior);
			}
			// Restores the user's brush for the live stroke and for the next stroke stored.
			pinceles(pincelGuardado);
			
			
			
			canvas.drawPath(parche, pincel);
			
			canvas.drawPath(parche, pinceinterior);
		
		}catch (Exception e) {
			e.toString();
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.width = w;
		this.height = h;
		if(listener != null) {
			listener.onCreate();
		}
	}

	public void setListener(OnCreateView listener) {
		this.listener = listener;
	}

	@        
    Override
    public boolean onTouchEvent(MotionEvent event){
		float x=event.getX(),y=event.getY();
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
		default:
			// any action other than move or up starts a new sub-path
			parche.moveTo(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			parche.lineTo(x, y);
			break;
		case MotionEvent.ACTION_UP:
			Parche p = new Parche();
			// The path is copied because parche is reset just below.
			p.setParche(new Path(parche));
			p.setPincel(num_pincel);
			parches.add(p);
			parche.reset();
			// Pushes a marker onto the activity's static undo stack for each finished stroke.
			NewDrawActivity.undoStack.add(1);
			break;
			
			}
		// The activity's frame drawing cache is discarded after every touch event, not only on
		// release.
		NewDrawActivity.frameidbg.destroyDrawingCache();
		NewDrawActivity.frameidbg.setDrawingCacheEnabled(false);
		this.invalidate();
	return true;
	}
	
	/**
	 * Sizes scale from a 1600-pixel-wide screen. Terms with int literals use integer division:
	 * brush 3 at width 1080 gives an outer width of 80*1080/1600 = 54, an inner width of
	 * 19440/1600 = 12 (not 12.15), an outer blur of 2 and an inner blur of 6. An unknown number
	 * leaves every value at 0, keeps the old path effect and leaves num_pincel unchanged.
	 */
	public void pinceles(int pincel_actual)
	{
		float tamp = 0, tampin = 0, blupr = 0, bluin = 0;
		
		if(pincel_actual == 1){
		 	tamp = (40*widthpantalla)/1600;
		 	tampin = (9*widthpantalla)/1600;
		    blupr = (2*widthpantalla)/1600;
		    bluin = (5*widthpantalla)/1600;
		    pinceinterior.setPathEffect(null);
		    num_pincel = 1;
		}
		if(pincel_actual == 2){
		 	tamp = (50*widthpantalla)/1600;
		 	tampin = (11.5f*widthpantalla)/1600;
		    blupr = (3f*widthpantalla)/1600;
		    bluin = (6.5f*widthpantalla)/1600;
		    pinceinterior.setPathEffect(null);
		    num_pincel = 2;
		}
		if(pincel_actual == 3){
			
		 	tamp = (80*widthpantalla)/1600;
		 	tampin = (18*widthpantalla)/1600;
		    blupr = (4*widthpantalla)/1600;
		    bluin = (10*widthpantalla)/1600;
		    pinceinterior.setPathEffect(null);
		    num_pincel = 3;
		}
		if(pincel_actual == 4){
		 	tamp = (100*widthpantalla)/1600;
		 	tampin = (22.5f*widthpantalla)/1600;
		    blupr = (5.5f*widthpantalla)/1600;
		    bluin = (12.5f*widthpantalla)/1600;
		    
		    pinceinterior.setPathEffect(null);
		    num_pincel = 4;
		}
		if (pincel_actual == 5 ){
			tamp = (70*widthpantalla)/1600;
		 	tampin = (13.5f*widthpantalla)/1600;
		    blupr = (4.5f*widthpantalla)/1600;
		    bluin = (3.8f*widthpantalla)/1600;
		    // The dash stamp repeats every 12 pixels from phase 3, and MORPH bends it along
		    // curves.
		    pinceinterior.setPathEffect(new PathDashPathEffect(makePathDash(), 12, 3, PathDashPathEffect.Style.MORPH));
		    num_pincel = 5;
		}
		if (pincel_actual == 6 ){
			tamp = (90*widthpantalla)/1600;
		 	tampin = (13.5f*widthpantalla)/1600;
		    blupr = (4.5f*widthpantalla)/1600;
		    bluin = (4.8f*widthpantalla)/1600;
		    pinceinterior.setPathEffect(new PathDashPathEffect(makePathDash2(), 12, 3, PathDashPathEffect.Style.MORPH));
		    num_pincel = 6;
		}
		// BlurMaskFilter needs a radius above zero, so small screens are clamped: brush 1 at width
		// 600 gives 2*600/1600 = 0, raised to 1.
		if(blupr<1.0f)blupr = 1.0f;
		if(bluin<1.0f)bluin = 1.0f;
		pincel.setStrokeWidth(tamp);
		pinceinterior.setStrokeWidth(tampin);
		pincel.setMaskFilter(new BlurMaskFilter(blupr, BlurMaskFilter.Blur.NORMAL));
		pinceinterior.setMaskFilter(new BlurMaskFilter(bluin, BlurMaskFilter.Blur.NORMAL));
	}
	
	/**
	 * Called from onSizeChanged each time the view's size changes.
	 */
	public interface OnCreateView{
		public void onCreate();
	}

}
