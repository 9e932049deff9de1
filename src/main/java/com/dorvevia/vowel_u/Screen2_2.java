/*
 * Shows six tappable tiles from the checkactivity layout; tapping a tile swaps its background for
 * a second image, and tiles 2 and 6 also play a sound. init must run right after setContentView,
 * because it looks the tiles up in that layout and registers this activity as their one click
 * handler. Next opens Static_page3 and back opens Static_Page1; neither calls finish, so this
 * screen stays on the back stack beneath them.
 */
package com.dorvevia.vowel_u;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public class Screen2_2 extends Activity implements View.OnClickListener{

	protected RelativeLayout drawningTarget;
	protected Button Next, back;
	
	MediaPlayer mp1, mp2, mp3, mp4, mp5, mp6;
    
   Button ch1, ch2, ch3, ch4, ch5, ch6;
	
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkactivity);
		
		
		init();
		
		
		
		drawningTarget = (RelativeLayout) findViewById(R.id.drawningTarget);

		Next = (Button)findViewById(R.id.next);
		Next.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				Intent i= new Intent(Screen2_2.this, Static_page3.class);
    			startActivity(i);			
			}
		});

	
		back = (Button)findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				Intent i= new Intent(Screen2_2.this, Static_Page1.class);
    			startActivity(i);
			
			}
		});
	
		
	}
	
   private void init()
   {
	   
	   ch1 = (Button) findViewById(R.id.checkBox1);
		ch2 = (Button) findViewById(R.id.checkBox2);
		ch3 = (Button) findViewById(R.id.checkBox3);
		ch4 = (Button) findViewById(R.id.checkBox4);
		ch5 = (Button) findViewById(R.id.checkBox5);
		ch6 = (Button) findViewById(R.id.checkBox6);
		
		// The two players are created once here and reused: every tap on tile 2 or 6 calls start
		// on the same object, and onDestroy releases them.
		mp2=MediaPlayer.create(this, R.raw.puppy);
		mp6=MediaPlayer.create(this, R.raw.gun);
		
		ch1.setOnClickListener(this);
		ch2.setOnClickListener(this);
		ch3.setOnClickListener(this);
		ch4.setOnClickListener(this);
		ch5.setOnClickListener(this);
		ch6.setOnClickListener(this); 
	   
   }

	
	@Override
	public void onClick(View v) {
		
		// The change is one-way: each case sets the second image and nothing restores the first,
		// so a repeat tap leaves the tile unchanged, apart from calling start again for tiles 2
		// and 6.
		switch(v.getId()){
        case R.id.checkBox1:
        	    ch1.setBackgroundResource(R.drawable.s11);
        	break;
        case R.id.checkBox3:
            ch3.setBackgroundResource(R.drawable.s33);
           break;
        case R.id.checkBox2:
        	ch2.setBackgroundResource(R.drawable.s22);
        	 mp2.start();
            break;
        case R.id.checkBox5:
        	ch5.setBackgroundResource(R.drawable.s55);
            break;
        case R.id.checkBox6:
        	ch6.setBackgroundResource(R.drawable.s66);
        	 mp6.start();
            break;
        case R.id.checkBox4:
        	ch4.setBackgroundResource(R.drawable.s44);
        	break;
        }
		
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both players are freed when the screen is destroyed; nothing may call start on them
		// after this.
		mp2.release();
		mp6.release();
	}

}
