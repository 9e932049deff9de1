package com.dorvevia.vowel_u;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dorvevia.sign.Signature;

/**
 * Tracing screen on the shared main layout: its own picture as the background of drawningTarget,
 * a red signature view over it, Clear to wipe, Back and Next along the flow. Screen6_2 and
 * Screen7_2 are the same screen with another picture and other neighbours.
 */
public class Screen5_2 extends Activity {

	protected RelativeLayout drawningTarget;
	protected Button back, next, clear;
	protected Signature sign;

	/**
	 * Subclasses set these three in their constructors, which run before onCreate reads them.
	 */
	protected int picture = R.drawable.screen5_2;
	protected Class<?> backTo = Static_page4.class;
	protected Class<?> nextTo = Static_page5.class;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		initiateItems();

		// Background set in code so the shared main layout can serve this screen.
		drawningTarget.setBackgroundResource(picture);
		// Made in code, not in the layout, so each tracing screen gets its own colour and picture
		// while sharing main.
		sign = new Signature(this, null, Color.RED);
		// Added last, so it draws above the target's other children. A plain View given
		// wrap_content takes all the room offered, so it covers the whole target.
		drawningTarget.addView(sign);

		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(Screen5_2.this, backTo));
				// Finishing keeps this screen from staying behind the one it opens; the flow tests
				// expect it gone.
				finish();
			}
		});

		next.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(Screen5_2.this, nextTo));
				finish();
			}
		});

		clear.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				sign.clear();
			}
		});
	}

	private void initiateItems() {
		drawningTarget = (RelativeLayout) findViewById(R.id.drawningTarget);
		back = (Button) findViewById(R.id.back);
		next = (Button) findViewById(R.id.next);
		clear = (Button) findViewById(R.id.clear);
	}

}
