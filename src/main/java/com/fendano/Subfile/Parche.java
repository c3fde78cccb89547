package com.fendano.Subfile;

import android.graphics.Path;

/**
 * One finished stroke of ClasePintar: its path and the brush (1 to 6) it was drawn with, so that
 * redrawing it later uses the same brush.
 */
public class Parche {
	Path parche;
	int pincel;

	public Parche() {
	}

	public void setParche(Path parche) {
		this.parche = parche;
	}

	public Path getParche() {
		return parche;
	}

	public void setPincel(int pincel) {
		this.pincel = pincel;
	}

	public int getPincel() {
		return pincel;
	}
}
