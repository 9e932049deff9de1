/*
 * Shows a pager of three images and, on its last page, lays a Signature view built with Color.RED
 * over the drawningTarget layout and shows the back, next and clear buttons. The adapter builds
 * pages from inputImages. setPrimaryItem ties the buttons and the surface to the page on screen.
 * Back returns the pager to its first page, takes the surface off and opens Screen6_2. Next opens
 * Screen7_2. Clear calls sign.clear().
 */
package com.dorvevia.vowel_u;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvevia.sign.Signature;

public class Static_page6 extends Activity {

	
	//Layout components
	protected int[] inputImages = { 
			R.drawable.ovu7, R.drawable.screen7_1,
			R.drawable.ovu7
	};
	
	
	protected RelativeLayout drawningTarget;
	protected ViewPager vpager;
	protected Button back, next, clear;
	/**
	 * Stays null until setPrimaryItem first reaches the last page, and is replaced only after it
	 * has been detached.
	 */
	protected Signature sign;
	
	protected int pos;
	protected Context cxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.static_page);
		
		// Kept so the anonymous adapter can reach the inflater service.
		cxt = this;
		
		// Must run before the listeners below are attached, since it fills the button and pager
		// fields they use.
		initiateItems();
		
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Detaching the surface here nulls its parent, so the next visit to the last page
				// builds a fresh one.
				hide();
				vpager.setCurrentItem(0);
				vpager.getAdapter().notifyDataSetChanged();
				Intent i = new Intent(Static_page6.this, Screen6_2.class);
				startActivity(i);
				finish();
			}
		});
		
		next.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Static_page6.this, Screen7_2.class);
				startActivity(i);
				finish();
			}
		});
		
		clear.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sign.clear();
			}
		});
		
		vpager.setAdapter(new PagerAdapter() {

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public int getCount() {
				// With three images the last page is index 2, where position + 1 == 3 in
				// setPrimaryItem.
				return inputImages.length;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				container.removeView((RelativeLayout) object);
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				LayoutInflater li = (LayoutInflater) cxt
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View itemView = li.inflate(R.layout.item, null);
				ImageView iv = (ImageView) itemView.findViewById(R.id.iv);
				// Position runs from 0 to getCount() - 1, so it always indexes inside inputImages.
				iv.setImageResource(inputImages[position]);
				Log.v("Pos", "" + position);
				container.addView(itemView, 0);
				return itemView;
			}

			@Override
			public void setPrimaryItem(ViewGroup container, int position,
					Object object) {
				// Called with the page on screen, while instantiateItem also builds its
				// neighbours ahead of time.
				// The drawing surface and the buttons appear only on the last page
				if (position + 1 == inputImages.length) {
					// One surface, kept when the pager rebuilds this page, until hide() takes
					// it off.
					if (sign == null || sign.getParent() == null) {
						sign = new Signature(Static_page6.this, null, Color.RED);
						drawningTarget.addView(sign);
					}
					next.setVisibility(View.VISIBLE);
					clear.setVisibility(View.VISIBLE);
					back.setVisibility(View.VISIBLE);
				} else {
					// Showing an earlier page hides the buttons again.
					next.setVisibility(View.INVISIBLE);
					clear.setVisibility(View.INVISIBLE);
					back.setVisibility(View.INVISIBLE);
				}
			}
		});

	}

	private void initiateItems(){
		drawningTarget = (RelativeLayout) findViewById(R.id.drawningTarget);
		vpager = (ViewPager) findViewById(R.id.vpager);

		back = (Button) findViewById(R.id.back);
		next = (Button) findViewById(R.id.next);
		clear = (Button) findViewById(R.id.clear);
	}
	
	protected void hide(){
		next.setVisibility(View.INVISIBLE);
		clear.setVisibility(View.INVISIBLE);
		back.setVisibility(View.INVISIBLE);
		// After removeView, sign.getParent() returns null, which is the case setPrimaryItem
		// checks.
		drawningTarget.removeView(sign);
	}

}
