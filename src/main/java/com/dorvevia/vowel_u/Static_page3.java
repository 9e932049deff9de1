/*
 * Shows four images in a ViewPager and, once the last page is on screen, lays a red Signature
 * drawing overlay over the pager area and shows back, clear and Next. The overlay lives in
 * drawningTarget rather than in a page, so pager rebuilds leave it in place; sign holds it, clear
 * wipes it and hide detaches it. Back returns to Screen2_2 and Next moves on to Static_page4, each
 * finishing this screen. initiateItems must run before the listeners and adapter, because they all
 * read the fields it fills.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorvevia.sign.Signature;

public class Static_page3 extends Activity {
	
	protected Context cxt;
	protected ViewPager vpager;
	protected RelativeLayout drawningTarget;
	protected Button back;
	protected Button next;
	protected Button clear;
	protected int pos;
	
	// Draw signature space on top of image pager
	protected Signature sign;
	
	/**
	 * Four entries, so only position 3 counts as last in setPrimaryItem (3+1 == 4); the last two
	 * entries show the same drawable.
	 */
	protected int[] inputImages = {
			
			R.drawable.ovu3,R.drawable.ovu4,R.drawable.screen4_2,R.drawable.screen4_2
		};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.static_page);
		cxt=this;
		initiateItems();
		
		back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// hide runs first so the overlay is off before the jump; setCurrentItem(0) then
				// makes position 0 primary, which keeps all three buttons hidden.
				hide();
				vpager.setCurrentItem(0);
				vpager.getAdapter().notifyDataSetChanged();
				
				Intent i= new Intent(Static_page3.this, Screen2_2.class);
    			startActivity(i);
    			// Finishing means the system back key in Screen2_2 does not return here; only this
    			// button's explicit navigation links the two.
    			finish();
			}
		});
		
		next.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				Toast.makeText(Static_page3.this, "NEXT", Toast.LENGTH_SHORT).show();
				Intent i= new Intent(Static_page3.this, Static_page4.class);
    			startActivity(i);
    			finish();
				
			}
		});
		
		clear.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				// Shown only with the last page, once sign is set.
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
				// Index range for instantiateItem: the pager only asks for positions 0 to
				// getCount()-1, so inputImages[position] stays in bounds.
				return inputImages.length;
			}
			
			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// The cast requires the item layout's root to be a RelativeLayout; any other root
				// would throw.
				container.removeView((RelativeLayout) object);
				
			}
			
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				LayoutInflater inflater = (LayoutInflater)
			    		  cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			      // A null parent means the root's XML layout parameters are not applied; the
			      // pager gives the page its own on addView.
			      View layout = inflater.inflate(R.layout.item, null);
			      ImageView iv = (ImageView)layout.findViewById(R.id.iv);
			      iv.setImageResource(inputImages[position]);
			      Log.v("Pos",""+position);
			      
			      
			      
			      container.addView(layout, 0);
				return layout;
			}
			
			@Override
			public void setPrimaryItem(ViewGroup container, int position, Object object) {
			      // Called with the page on screen, while instantiateItem also builds its
			      // neighbours ahead of time.
			      if(position+1==inputImages.length)
			      {
			      	
			      		// One overlay, kept when the pager rebuilds this page, until hide() takes it
			      		// off.
			      		if(sign==null || sign.getParent()==null)
			      		{
			      			// Built only when no overlay is attached; after hide has detached the
			      			// old one, a new Signature replaces it rather than the old object
			      			// being re-added.
			      			sign=new Signature(Static_page3.this, null, Color.RED);
			      			drawningTarget.addView(sign);
			      		}
			      		// All three buttons appear together and only on the last page; every other
			      		// page hides them in the else branch.
			      		next.setVisibility(View.VISIBLE);
			      		clear.setVisibility(View.VISIBLE);
			      		back.setVisibility(View.VISIBLE);
			      	
			       }
			      else{
			      		next.setVisibility(View.INVISIBLE);
			      		clear.setVisibility(View.INVISIBLE);
			      		back.setVisibility(View.INVISIBLE);
					  }
			}
		});
		
	}

	private void initiateItems()
	{
		drawningTarget = (RelativeLayout) findViewById(R.id.drawningTarget);

		vpager = (ViewPager) findViewById(R.id.vpager);
		back = (Button)findViewById(R.id.back);
		next = (Button)findViewById(R.id.next);
		clear = (Button)findViewById(R.id.clear);
		
		
	}
	protected void hide()
	{
		next.setVisibility(View.INVISIBLE);
  		clear.setVisibility(View.INVISIBLE);
  		back.setVisibility(View.INVISIBLE);
  		// Detaching sign here is what makes the getParent check in setPrimaryItem build a new
  		// overlay the next time the last page is shown.
  		drawningTarget.removeView(sign);
	}

}
