package com.dorvevia.vowel_u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dorvevia.sign.Signature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlowTest {

	@Test
	public void launcherOpensFirstPagerAndItsNextOpensScreen2_2() throws Exception {
		Activity first = Launch.launch();
		assertEquals(Static_Page1.class, first.getClass());
		assertEquals(Arrays.asList("ovu1"), pictures(first));
		// The first page shows no buttons; they appear only on the last.
		assertEquals(Arrays.asList(), buttons(first));

		toLastPage(first);
		assertEquals(Arrays.asList("ovu2"), pictures(first));
		assertEquals(Arrays.asList("Next"), buttons(first));

		assertEquals(Screen2_2.class, press(first, R.id.next).getClass());
		assertEquals("NEXT", ShadowToast.getTextOfLatestToast());
		assertTrue(first.isFinishing());
	}

	@Test
	public void nextLeadsThroughTheWholeFlowToTheFinalScreen() throws Exception {
		List<String> seen = new ArrayList<String>();
		Activity screen = walk(Launch.launch(), R.id.next, FinalActivity.class, seen);
		// Screen2_2 is the only screen left behind on Next; every other screen finishes.
		assertEquals(Arrays.asList("Static_Page1", "Screen2_2 (stays)", "Static_page3", "Static_page4", "Screen5_2",
				"Static_page5", "Screen6_2", "Static_page6", "Screen7_2"), seen);
		assertEquals(Arrays.asList("ovu8"), pictures(screen));
		assertEquals(Arrays.asList(), buttons(screen));
	}

	@Test
	public void backLeadsFromScreen7_2ToTheStart() throws Exception {
		List<String> seen = new ArrayList<String>();
		walk(Launch.start(new Intent(RuntimeEnvironment.getApplication(), Screen7_2.class)), R.id.back,
				Static_Page1.class, seen);
		assertEquals(Arrays.asList("Screen7_2", "Static_page6", "Screen6_2", "Static_page5", "Screen5_2",
				"Static_page4", "Static_page3", "Screen2_2 (stays)"), seen);
	}

	@Test
	public void eachTracingPagerShowsOneOverlayAndItsButtonsOnlyOnItsLastPage() throws Exception {
		for (Class<?> pager : Arrays.asList(Static_page3.class, Static_page4.class, Static_page5.class,
				Static_page6.class)) {
			Activity screen = Launch.start(new Intent(RuntimeEnvironment.getApplication(), pager));
			ViewPager vpager = (ViewPager) screen.findViewById(R.id.vpager);
			int last = vpager.getAdapter().getCount() - 1;
			// One page at a time, as a swipe goes: the pager builds each next page ahead.
			for (int page = 1; page <= last; page++) {
				show(vpager, page);
				assertEquals(pager + " page " + page, page == last ? Arrays.asList("Back", "Clear", "Next")
						: Arrays.asList(), buttons(screen));
				// Exactly one overlay, and only on the last page; a rebuilt page must not add a
				// second one.
				assertEquals(pager + " page " + page, page == last ? 1 : 0, overlays(screen));
			}
			// The last page is dropped on the first and built again on the way back.
			show(vpager, 0);
			show(vpager, last);
			assertEquals(pager.toString(), 1, overlays(screen));
		}
	}

	/**
	 * Presses one button on each screen, a pager paged to its last picture first, until a screen of
	 * the class asked for opens (or a dozen have passed); notes each screen left, and whether it stays
	 * behind, and returns the last.
	 */
	static Activity walk(Activity screen, int button, Class<?> until, List<String> seen) throws Exception {
		// The cap of 12 stops a walk that never reaches the class asked for; the longest walk here
		// passes nine screens.
		while (!until.isInstance(screen) && seen.size() < 12) {
			Activity left = screen;
			// Buttons show only on a pager's last page, so paging comes before the press.
			toLastPage(left);
			screen = press(left, button);
			// Read after the press, because isFinishing turns true only once the click handler has
			// called finish.
			seen.add(left.getClass().getSimpleName() + (left.isFinishing() ? "" : " (stays)"));
		}
		return screen;
	}

	/** Pages a pager screen to its last picture, as a user must before its buttons show. */
	static void toLastPage(Activity screen) {
		ViewPager pager = (ViewPager) screen.findViewById(R.id.vpager);
		// Screens without a pager have no vpager and are left as they are.
		if (pager != null) {
			show(pager, pager.getAdapter().getCount() - 1);
		}
	}

	static void show(ViewPager pager, int page) {
		// Without smooth scrolling the page changes at once; idling then runs the pager's posted
		// work.
		pager.setCurrentItem(page, false);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Counts the drawing overlays laid over a pager. */
	static int overlays(Activity screen) {
		ViewGroup target = (ViewGroup) screen.findViewById(R.id.drawningTarget);
		int overlays = 0;
		for (int i = 0; i < target.getChildCount(); i++) {
			overlays += target.getChildAt(i) instanceof Signature ? 1 : 0;
		}
		return overlays;
	}

	/** Presses a button that is on screen and starts the activity that it opens. */
	static Activity press(Activity screen, int button) throws Exception {
		click(screen, button);
		// Robolectric only records the intent; this takes it off the queue and starts its
		// activity.
		return Launch.start(shadowOf(screen).getNextStartedActivity());
	}

	static void click(Activity screen, int button) {
		View view = screen.findViewById(button);
		// performClick fires even on a hidden view, so visibility is checked first.
		assertTrue(view.isShown());
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> pictures(Activity screen) {
		List<String> pictures = new ArrayList<String>();
		// describe fills both lists; the button list is thrown away here.
		Launch.describe(screen.getWindow().getDecorView(), new ArrayList<String>(), pictures);
		return pictures;
	}

	static List<String> buttons(Activity screen) {
		List<String> buttons = new ArrayList<String>();
		Launch.describe(screen.getWindow().getDecorView(), buttons, new ArrayList<String>());
		return buttons;
	}
}
