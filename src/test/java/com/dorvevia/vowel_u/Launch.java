package com.dorvevia.vowel_u;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command, not a test (surefire's default includes leave it out): under Robolectric,
 * the app's host here, it starts the app the way a launcher does, through the manifest's
 * MAIN/LAUNCHER entry, and prints what the first screen shows.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		List<String> buttons = new ArrayList<String>(), pictures = new ArrayList<String>();
		describe(activity.getWindow().getDecorView(), buttons, pictures);
		System.out.println("Started " + activity.getComponentName().flattenToShortString()
				+ " (" + activity.getString(R.string.app_name) + ")");
		System.out.println("Buttons shown: " + buttons);
		System.out.println("Pictures on screen: " + pictures);
	}

	/** Starts the activity that the package manager names for the launcher. */
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the manifest's MAIN/LAUNCHER activity, as a home screen would.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return start(launch);
	}

	/** Starts the activity that an intent names, as the system does, and lets it settle. */
	static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start, resume and makes the window visible, so views are attached and
		// laid out, which isShown and rendering need.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Runs posted work, such as a pager building its pages, before anyone inspects the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Collects the buttons and the app's pictures that are on screen, in drawing order. */
	static void describe(View view, List<String> buttons, List<String> pictures) {
		// Skips a view and its whole subtree when it or an ancestor is hidden, or when it is
		// clipped off screen, as pager pages away from the current one are.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof Button) {
			buttons.add(((Button) view).getText().toString());
		}
		// The background comes before an ImageView's drawable, in the order they are drawn.
		picture(view.getBackground(), view, pictures);
		if (view instanceof ImageView) {
			picture(((ImageView) view).getDrawable(), view, pictures);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describe(((ViewGroup) view).getChildAt(i), buttons, pictures);
			}
		}
	}

	/** Names a picture of the app's own resources; the framework's button backgrounds are left out. */
	private static void picture(Drawable drawable, View view, List<String> pictures) {
		// A view without a drawable gets id 0, which the check below rejects.
		int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
		// The app's own resource ids carry 0x7f in the top byte, e.g. 0x7f080012 >>> 24 = 0x7f;
		// framework ids carry 0x01.
		if (id >>> 24 == 0x7f) {
			pictures.add(view.getResources().getResourceEntryName(id));
		}
	}
}
