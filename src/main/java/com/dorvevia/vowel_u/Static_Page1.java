/*
 * Pages through a fixed list of images in a ViewPager, building each page from the item layout
 * only when the pager asks for it. setPrimaryItem sets the buttons from the page on screen, and
 * back and clear stay hidden on every page. Next opens Screen2_2 and finishes this screen. On
 * destroy it walks the view tree from the root, detaching background drawables and emptying every
 * group.
 */
package com.dorvevia.vowel_u;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

/**
 * Two-image pager; the Next button appears only once the last image is shown.
 */
public class Static_Page1 extends Activity{
	
	protected Context cxt;
	/**
	 * Static, so one field is shared by every instance of this activity and is reassigned by each
	 * onCreate.
	 */
	protected static ViewPager vpager;
	protected static int pos=0;
	protected Button back;
	protected Button next;
	protected Button clear;
	
	/**
	 * Page order and count come from this array; with two entries, only position 1 counts as last
	 * in setPrimaryItem (1+1 == 2).
	 */
	protected int[] inputImages = {
		
			R.drawable.ovu1,R.drawable.ovu2
		};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.static_page);
		cxt=this;
		// Must run before the listeners and adapter below are set, since they read the pager and
		// buttons it looks up.
		initiateItems();
		
		back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				hide();
				// ViewPager clamps an index past the end to the last page, so 3 lands on position
				// 1 of the two.
				vpager.setCurrentItem(3);
				vpager.getAdapter().notifyDataSetChanged();
			}
		});
		
		next.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				Toast.makeText(Static_Page1.this, "NEXT", Toast.LENGTH_SHORT).show();
				Intent i= new Intent(Static_Page1.this, Screen2_2.class);
    			startActivity(i);
    			// Finishing drops this screen from the back stack, so the system back key in
    			// Screen2_2 does not return here.
    			finish();
				
			}
		});
		
		
		
		vpager.setAdapter(new PagerAdapter() {
			
			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Identity comparison is enough because instantiateItem returns the page view
				// itself as its key.
				return view == object;
			}
			
			@Override
			public int getCount() {
				return inputImages.length;
			}
			
			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// The cast requires the item layout's root to be a RelativeLayout; any other root
				// type would throw here.
				container.removeView((RelativeLayout) object);
				
			}
			
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				LayoutInflater inflater = (LayoutInflater)
			    		  cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			      // With a null parent the root's XML layout parameters are not applied; the pager
			      // supplies its own when the view is added below.
			      View layout = inflater.inflate(R.layout.item, null);
			      ImageView iv = (ImageView)layout.findViewById(R.id.iv);
			      iv.setImageResource(inputImages[position]);
			      Log.v("Pos",""+position);
			      
			      
			      
			      // Index 0 puts the new page first in the container's child list.
			      container.addView(layout, 0);
				return layout;
			}
			
			@Override
			public void setPrimaryItem(ViewGroup container, int position, Object object) {
			      // Called with the page on screen, while instantiateItem also builds the
			      // neighbour page ahead of time.
			      if(position+1==inputImages.length)
			      {
			      	
			      		next.setVisibility(View.VISIBLE);
			      		clear.setVisibility(View.INVISIBLE);
			      		back.setVisibility(View.INVISIBLE);
			      	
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
  		
  		
	}
	
	protected void onDestroy() {
	    super.onDestroy();
	    // Starts from the view with id RootView in static_page, so that id must exist there.
	    unbindDrawables(findViewById(R.id.RootView));
	    System.gc();
	    }

	    @SuppressWarnings("deprecation")
		private void unbindDrawables(View view) {
	        // Each background drawable is detached from its view, and the recursion reaches every
	        // child before removeAllViews empties its group.
	        if (view.getBackground() != null) {
	        view.getBackground().setCallback(null);
	        }
	        if (view instanceof ViewGroup) {
	            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	            }
	        ((ViewGroup) view).removeAllViews();
	       
	        }
	    }
	    
	    

}
