package com.RalnoFen.Planepictures.planeimage.planewallpaper;

/**
 * Holds a long value paired with one eliza settings record.
 */
public class atreya {
	public long lowering;
	public eliza drying;
}
