/*
 * Clicks the six picture buttons on Screen2_2 in order and checks that each background becomes its
 * pressed picture. The puppy sound must be playing from the second click on and the gun sound only
 * after the sixth. Media info for both sound URIs is registered before the activity starts.
 */
package com.dorvevia.vowel_u;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Screen2_2Test {

	@Test
	public void eachPictureButtonTurnsToItsPressedPictureAndTwoPlayTheirSound() throws Exception {
		// The host's part: media info for the two sounds, so that MediaPlayer.create can prepare them.
		DataSource puppy = sound(R.raw.puppy), gun = sound(R.raw.gun);
		// The MediaInfo arguments are the duration in milliseconds and a preparation delay of 0.
		// They must be registered before launch, because the players are created while the screen
		// starts.
		ShadowMediaPlayer.addMediaInfo(puppy, new ShadowMediaPlayer.MediaInfo(400, 0));
		ShadowMediaPlayer.addMediaInfo(gun, new ShadowMediaPlayer.MediaInfo(300, 0));
		Screen2_2 screen = (Screen2_2) Launch.start(
				new Intent(RuntimeEnvironment.getApplication(), Screen2_2.class));
		assertEquals(puppy, shadowOf(screen.mp2).getDataSource());
		assertEquals(gun, shadowOf(screen.mp6).getDataSource());

		int[] buttons = { R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5, R.id.checkBox6 };
		int[] pressed = { R.drawable.s11, R.drawable.s22, R.drawable.s33, R.drawable.s44, R.drawable.s55, R.drawable.s66 };
		for (int i = 0; i < buttons.length; i++) {
			View button = screen.findViewById(buttons[i]);
			button.performClick();
			assertEquals(pressed[i], shadowOf(button.getBackground()).getCreatedFromResId());
			// With index 1 (checkBox2), mp2 starts playing, and later clicks must not stop it.
			assertEquals(i >= 1, screen.mp2.isPlaying());
			assertEquals(i >= 5, screen.mp6.isPlaying());
		}
	}

	private static DataSource sound(int id) {
		// Builds the URI from the package name and the numeric raw resource id, so it can equal
		// the data source of a player created from that resource.
		return DataSource.toDataSource("android.resource://com.dorvevia.vowel_u/" + id);
	}
}
