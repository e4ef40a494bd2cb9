/*
 * Pairs a long value with an eliza configuration object as public fields.
 */
package com.RalnoFen.Planepictures.planeimage.planewallpaper;

public class RemoteConfig {
	public long lowering;
	public eliza drying;
}
