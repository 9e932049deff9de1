/*
 * Renders the drawing target into a bitmap and compares pixels before and after synthetic finger
 * strokes. Red pixels must appear along each stroke, stay through a later stroke, and give way to
 * the picture after Clear. The first test also presses Back and checks that the overlay is
 * detached and the page is finishing. Activities are opened and paged through the Launch and
 * FlowTest helpers.
 */
package com.dorvevia.vowel_u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorvevia.sign.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {

	@Test
	public void strokesOnTheLastPageOfStaticPage3AddUpUntilClearAndBackTakesThemOff() throws Exception {
		Static_page3 page = (Static_page3) Launch.start(
				new Intent(RuntimeEnvironment.getApplication(), Static_page3.class));
		FlowTest.toLastPage(page);
		View target = page.drawningTarget;
		// Taken before any stroke; later checks expect every untouched point to show this same
		// colour.
		int picture = render(target).getPixel(150, 20);

		// A stroke with a corner where the finger moved, then a second one: both stay, unjoined.
		stroke(target, 20, 50, 200, 50, 200, 300);
		// If this stroke were joined to the end of the first, the line from (200,300) to (40,100)
		// would cross y=200 at x=120. That is why (120,200) must still show the picture.
		stroke(target, 40, 100, 40, 200, 40, 300);
		Bitmap drawn = render(target);
		// (110,50) lies on the first leg, (20,50)→(200,50). (200,175) lies on the leg ending at
		// the lift point, so it also covers the lineTo on ACTION_UP.
		assertEquals(Color.RED, drawn.getPixel(110, 50));
		assertEquals(Color.RED, drawn.getPixel(200, 175));
		assertEquals(Color.RED, drawn.getPixel(40, 200));
		assertEquals(picture, drawn.getPixel(120, 200));

		FlowTest.click(page, R.id.clear);
		Bitmap cleared = render(target);
		assertEquals(picture, cleared.getPixel(110, 50));
		assertEquals(picture, cleared.getPixel(200, 175));
		assertEquals(picture, cleared.getPixel(40, 200));

		Signature sign = page.sign;
		// The overlay is kept in a local first, because once Back has been pressed it is checked
		// for having no parent.
		assertEquals(Screen2_2.class, FlowTest.press(page, R.id.back).getClass());
		assertNull(sign.getParent());
		assertTrue(page.isFinishing());
	}

	@Test
	public void aStrokeOnScreen5_2ShowsOverItsPictureUntilClear() throws Exception {
		Activity screen = Launch.start(new Intent(RuntimeEnvironment.getApplication(), Screen5_2.class));
		View target = screen.findViewById(R.id.drawningTarget);
		assertEquals(0xFFA8D5E8, render(target).getPixel(150, 200));

		// The stroke runs along y=200 from x=20 through 150 to 300, so it crosses the sampled
		// pixel at (150,200).
		stroke(target, 20, 200, 150, 200, 300, 200);
		assertEquals(Color.RED, render(target).getPixel(150, 200));

		FlowTest.click(screen, R.id.clear);
		assertEquals(0xFFA8D5E8, render(target).getPixel(150, 200));
	}

	/** A finger put down at the first point, moved to the second and lifted at the third. */
	private static void stroke(View target, float x1, float y1, float x2, float y2, float x3, float y3) {
		long down = SystemClock.uptimeMillis();
		// All three events share the same down time; their event times are 0, 10 and 20 ms after
		// it.
		target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
		target.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
		target.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, x3, y3, 0));
		// Runs the work queued by invalidate on the main looper before the caller renders.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Bitmap render(View view) {
		// Coordinates in the bitmap are relative to the view, and its children, the overlay among
		// them, are drawn too.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
