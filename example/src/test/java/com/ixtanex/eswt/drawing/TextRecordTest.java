/*
 * Checks that TextRecord.set falls back to black when no color is given, keeps a given Color
 * object itself, and that toString shows the fourth and sixth arguments, the clip, the last
 * argument and the quoted text.
 */
package com.ixtanex.eswt.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Rectangle;
import org.junit.Test;

/** W2: the text-draw record. */
public class TextRecordTest {
	@Test
	public void recordWithoutColorIsBlack() {
		TextRecord record = new TextRecord();
		Rectangle clip = new Rectangle(1, 2, 30, 40);
		record.set(null, 4, null, 10, "HUD", 20, clip, 255);
		assertEquals(new Color(0, 0, 0).getRGB(), record.color.getRGB());
		assertEquals("TextRecord[10,20 " + clip + " 255 \"HUD\"]", record.toString());

		Color red = new Color(255, 0, 0);
		record.set(red, 0, null, 0, "x", 0, null, 0);
		assertSame(red, record.color);
	}
}
