/*
 * Shows a closing screen: it reuses the main layout, paints the drawing area with one fixed image,
 * and hides the back, clear and next buttons, so the screen offers no way onward.
 */
package com.dorvevia.vowel_u;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public class FinalActivity extends Activity {

	protected RelativeLayout drawningTarget;
	protected Button Next, back, clear;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		drawningTarget = (RelativeLayout) findViewById(R.id.drawningTarget);
		drawningTarget.setBackgroundResource(R.drawable.ovu8);
		
		back = (Button)findViewById(R.id.back);
		clear = (Button)findViewById(R.id.clear);
		// INVISIBLE keeps each button's space in the layout, so the other views stay where the
		// main layout puts them.
		clear.setVisibility(View.INVISIBLE);
		
		back.setVisibility(View.INVISIBLE);
		
		Next = (Button)findViewById(R.id.next);
		
		Next.setVisibility(View.INVISIBLE);
	}

}
