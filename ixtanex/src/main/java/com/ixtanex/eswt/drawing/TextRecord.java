/*
 * Mutable record of a single text draw: position, string, font, color, flags, clip rectangle and
 * alpha. Every field is filled in one call to set, so one instance can be reused for many draws.
 */
package com.ixtanex.eswt.drawing;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Rectangle;

final class TextRecord {
	public int left;
	public int top;
	public int alpha;
	public String str;
	public Font font;
	public Rectangle nativeClipping;
	public Color color;
	public int flags;

	private static final Color DEFAULT_COLOR = new Color(null, 0, 0, 0);

	public void set(Color color, int flags, Font font, int left, String str, int top, Rectangle nativeClipping, int alpha) {
		// A null color falls back to the shared black DEFAULT_COLOR, so color is never null after
		// set; the other arguments are stored as given.
		this.color = color == null ? DEFAULT_COLOR : color;
		this.flags = flags;
		this.font = font;
		this.left = left;
		this.str = str;
		this.top = top;
		this.nativeClipping = nativeClipping;
		this.alpha = alpha;
	}

	@Override
	public String toString() {
		return new StringBuilder("TextRecord[")
				.append(left).append(",").append(top)
				.append(" ").append(nativeClipping)
				.append(" ").append(alpha)
				.append(" \"").append(str).append('"')
				.append("]")
				.toString();
	}
}
