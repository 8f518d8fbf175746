/*
 * Runs a yes/no number-guessing game: the player is shown six grids of numbers in turn and says
 * whether their age appears in each grid. Each "yes" adds that grid's weight to guessNumber, so
 * the total rebuilds the age from the grids that contain it. The two answer listeners share
 * totalBtnCount, guessNumber and slideNumText, and both use totalBtnCount to pick the next grid
 * and background. After the sixth answer, either listener replaces the whole screen with a result
 * layout built in code, holding the age, a reset button and an exit button. Reset restores the
 * counters and grid for a new round, and exit or back ends the process.
 */
package com.alvevex.magic.age;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Ixriro.pishgoo.R;

/**
 * Every piece of state lives in fields or in final locals captured by the anonymous listeners.
 * onCreate must therefore set everything up before any click can arrive.
 */
public class GuessMyAgeActivity extends Activity {
	
	/**
	 * This is the 1-based index of the slide now on screen, so a value of n means the next answer
	 * is for slide n. The answer listeners add one to it after each click, including the click
	 * that shows the result.
	 */
	private  int  totalBtnCount = 1 ;
 /**
  * Holds the running sum of the weights of the slides answered "yes". Only the yes listener adds
  * to it, and reset sets it back to 0.
  */
 int  guessNumber=0;
 /**
  * Counts the slides shown so far and feeds the "n/7" label. It is pre-incremented just before
  * each display, so the first slide reads 1/7.
  */
 private int slideNumText=0;
 
 /** Called when the activity is first created. */
 

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
   
        final Button yesBtn = findViewById(R.id.button1);
        final Button noBtn = findViewById(R.id.button2);
        final GridView gridview = findViewById(R.id.gridview);



        final TextView slideNum = findViewById(R.id.slideNo);
     
            
        // Both buttons are built in code instead of being loaded from the layout, because they
        // only appear on the result screen. The same two instances are added there on whichever
        // answer comes last.
        final ImageButton resetBtn = new ImageButton(getApplicationContext());
        resetBtn.setImageResource(R.drawable.btn_reset);
        
         
        final ImageButton  exitBtn = new ImageButton (getApplicationContext());
        exitBtn.setImageResource(R.drawable.btn_exit);

      
         // Each slide lists the numbers up to 60 whose binary form has one given bit set. This
         // slide holds the 32-bit, slide2 the 4-bit, slide3 the 8-bit, slide4 the 2-bit, slide5
         // the 16-bit and slide6 the 1-bit. The yes weights in the listener must stay in step with
         // this order.
         final String [] slide1 = new String []{"32", "33", "34", "35", "36", "37", "38", "39", "40", "41", "42", "43", "44", "45",
         			"46", "47", "48", "49", "50", "51", "52", "53", "54", "55", "56", "57", "58", "59", "60"};

         final String [] slide2 = new String []{"4","5","6","7","12","13","14","15","20","21", "22", "23", "28", "29", "30","31","36", 
         			"37" , "38", "39" , "44", "45" , "46" ,"47", "52", "53", "54", "55", "60"};

         final String [] slide3 = new String []{"8","9","10","11","12","13","14","15","24","25","26", "27", "28", "29", "30","31","40", 
          	"41" , "42", "43" , "44", "45" , "46" ,"47", "56", "57", "58", "59", "60"};
         
         final String [] slide4 = new String []{"2","3","6","7","10","11","14","15","18","19","22", "23", "26", "27", "30","31","34", 
          	"35" , "38", "39" , "42", "43" , "46" ,"47", "50", "51", "54", "55" ,"58" ,"59"};

         final String [] slide5 = new String []{"16","17","18","19","20","21", "22", "23", "24", "25","26","27", 
        	"28", "29", "30","31","48" , "49" ,"50", "51", "52", "53", "54", "55", "56", "57", "58" ,"59" ,"60"};

         final String [] slide6 = new String []{"1","3","5","7","9","11", "13" ,"15", "17","19","21","23", 
         	"25", "27", "29","31","33" , "35", "37", "39" , "41", "43", "45", "47", "49", "51", "53", "55" ,"57" ,"59"};        
      
         // The first slide is shown straight away. The answer listeners then swap adapters as play
         // moves on.
         ArrayAdapter<String> ad = new ArrayAdapter<String> (getApplicationContext(), R.layout.list_view, slide1 );
        gridview.setBackgroundResource(R.drawable.bg_wood);
        gridview.setNumColumns(5);
        gridview.setGravity(Gravity.CENTER);
         gridview.setAdapter(ad);
         
         // Pre-increments slideNumText from 0, so the label reads "1/7" before any answer is
         // given.
         slideNum.setText(String.valueOf(++slideNumText) + "/7");
         // Each branch checks which slide is being answered, adds that slide's weight and shows
         // the next slide. The backgrounds switch between two images so that the change of slide
         // can be seen.
         yesBtn.setOnClickListener(new OnClickListener() 
         {
    	    public void onClick(View v) 
    	    	{	
    	    		if ( totalBtnCount == 1)
    	    		{
    	    			  android.content.Context context = getApplicationContext();
            		  	 ArrayAdapter<String> ad1 = new ArrayAdapter<String> (context, R.layout.list_view, slide2 );
            		  	 gridview.setBackgroundResource(R.drawable.bg_wood1);
                		 gridview.setAdapter(ad1);
                		 // Adds 32 because slide1 lists the numbers with the 32-bit set. For
                		 // example, an age of 45 is 32+8+4+1, so it gets "yes" on slide1, slide2,
                		 // slide3 and slide6, and 32+4+8+1 gives back 45.
                		 guessNumber = guessNumber + 32 ;
                		 slideNum.setText(String.valueOf(++slideNumText) + "/7");
    	    		}
        		else if ( totalBtnCount == 2 )
        		{
        			  android.content.Context context = getApplicationContext();
         		  	 ArrayAdapter<String> ad2 = new ArrayAdapter<String> (context, R.layout.list_view, slide3 );
         		  	 gridview.setBackgroundResource(R.drawable.bg_wood);
             		 gridview.setAdapter(ad2);
             		 // This branch answers slide2, the 4-bit set, and then shows slide4.
             		 guessNumber = guessNumber + 4 ;
             		 slideNum.setText(String.valueOf(++slideNumText) + "/7");
        		}
        		else if ( totalBtnCount == 3) 
        		{
        			  android.content.Context context = getApplicationContext();
         		  	 ArrayAdapter<String> ad3 = new ArrayAdapter<String> (context, R.layout.list_view, slide4 );
         		  	 gridview.setBackgroundResource(R.drawable.bg_wood1);
             		 gridview.setAdapter(ad3);
             		 // This branch answers slide3, the 8-bit set, and then shows slide4.
             		 guessNumber = guessNumber + 8 ;
             		 slideNum.setText(String.valueOf(++slideNumText) + "/7");
        		}
        		else if ( totalBtnCount == 4)
        		{
        			  android.content.Context context = getApplicationContext();
         		  	 ArrayAdapter<String> ad4 = new ArrayAdapter<String> (context, R.layout.list_view, slide5 );
         		  	 gridview.setBackgroundResource(R.drawable.bg_wood);
             		 gridview.setAdapter(ad4);
             		 // This branch answers slide4, the 2-bit set, and then shows slide5.
             		 guessNumber = guessNumber + 2 ;
             		 slideNum.setText(String.valueOf(++slideNumText) + "/7");
        		}
        		else if ( totalBtnCount == 5)
        		{
        			  android.content.Context context = getApplicationContext();
         		  	 ArrayAdapter<String> ad5 = new ArrayAdapter<String> (context, R.layout.list_view, slide6 );
         		  	 gridview.setBackgroundResource(R.drawable.bg_wood1);
             		 gridview.setAdapter(ad5);
             		 // This branch answers slide5, the 16-bit set, and then shows slide6, the odd
             		 // numbers.
             		 guessNumber = guessNumber + 16 ;
             		 slideNum.setText(String.valueOf(++slideNumText) + "/7");
        		}
          		else if ( totalBtnCount == 6)
          		{
          			 // Adds the 1 for the odd-number slide. This makes the result at least 1 on
          			 // this path, so the yes result has no zero case.
          			 guessNumber++;
        			  android.content.Context context = getApplicationContext();
        			  // The result screen is built entirely in code. Fixed view ids are used so
        			  // that the RelativeLayout BELOW rules can chain intro, the number and the
        			  // trailing label.
        			  RelativeLayout root = new RelativeLayout(context);
        			  root.setBackgroundResource(R.drawable.guess_bg1);
        			  RelativeLayout.LayoutParams rootLayout = new RelativeLayout.LayoutParams(
        			                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT
        			            );
        			  rootLayout.addRule(RelativeLayout.CENTER_VERTICAL);
        			  
        			    TextView intro = new TextView(context); 
        			    intro.setText("سن شما:");
        			    intro.setTextSize(25);
        			    // An id must be assigned before another view's BELOW rule reads it through
        			    // getId(). Otherwise the rule would point at no id.
        			    intro.setId(1);
        			    final RelativeLayout.LayoutParams params1 =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT);
        			    params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        			    root.addView(intro,params1);
        			   
   			
        			    TextView textTop = new TextView(context); 
        			    textTop.setId(2);
        			    // With all six weights the sum can reach 63, but the slides only go up to
        			    // 60. Larger sums show 60 in red with a different intro text instead of
        			    // the computed value.
        			    if (guessNumber > 60)
        			    {
        			    	intro.setText("این برنامه فقط برای افراد زیر:");
        			        textTop.setText("60");
        			        textTop.setTextSize(60);
        			        textTop.setTextColor(Color.RED);
        			    }
        			    else
        			    {
        			    textTop.setText(String.valueOf(guessNumber));
        			    textTop.setTextSize(60);
        			    textTop.setTextColor(Color.MAGENTA);
        			    }
        			    RelativeLayout.LayoutParams textTopParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT);
        			    textTopParams.addRule(RelativeLayout.BELOW, intro.getId());
        			    textTopParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        			    root.addView(textTop,textTopParams);
        			    
        			    TextView textBody = new TextView(context); 
        			    textBody.setText("ساله");
        			    textBody.setTextSize(25);
        			    textBody.setId(3);
        			    RelativeLayout.LayoutParams textBodyParams =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT);
        			    textBodyParams.addRule(RelativeLayout.BELOW, textTop.getId());
        			    textBodyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        			    root.addView(textBody,textBodyParams);
        			    
        			    RelativeLayout.LayoutParams btnlp =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT);
        			    btnlp.addRule(RelativeLayout.BELOW, textBody.getId());
        			    btnlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        			    // The reset button sits on the left under the trailing label and the exit
        			    // button on the right. Both are the fields built in onCreate.
        			    resetBtn.setId(4);
        		    	root.addView(resetBtn, btnlp);
        
        			    RelativeLayout.LayoutParams btnlp1 =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT);
        			    btnlp1.addRule(RelativeLayout.BELOW, textBody.getId());
        			    btnlp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        			    root.setPadding(20, 0, 20, 20);
        		    	root.addView(exitBtn, btnlp1);
        		    	
        		    	
        			    // Replaces the grid layout with the result layout. The old buttons and
        			    // label are hidden so they stay out of view in case that layout is shown
        			    // again.
        			    GuessMyAgeActivity.this.setContentView(root, rootLayout);

        			    yesBtn.setVisibility(View.GONE);
        			    noBtn.setVisibility(View.GONE);
        			    slideNum.setVisibility(View.GONE);

        		}

    	    	// This runs after every branch, so totalBtnCount goes up once per click whether or
    	    	// not a slide matched.
    	    	totalBtnCount++;
    	    }
         });

         // Mirrors the yes listener step for step but never adds to guessNumber, and it uses one
         // fixed background for every "no". This keeps both listeners on the same totalBtnCount
         // sequence.
         noBtn.setOnClickListener(new OnClickListener() {
        	 

          	    public void onClick(View v) 
          	    {
          	     	if ( totalBtnCount == 1)
          	    	{
          	    	 	 android.content.Context context = getApplicationContext();
         	          	 ArrayAdapter<String> ad1 = new ArrayAdapter<String> (context, R.layout.list_view, slide2 );
         	          	 gridview.setBackgroundResource(R.drawable.bg_wood_n);
         	              gridview.setAdapter(ad1);      	              
         	             slideNum.setText(String.valueOf(++slideNumText) + "/7");
          	    	}
          		else if ( totalBtnCount == 2 )
          		{
          			  android.content.Context context = getApplicationContext();
           		  	 ArrayAdapter<String> ad2 = new ArrayAdapter<String> (context, R.layout.list_view, slide3 );
           		  	 gridview.setBackgroundResource(R.drawable.bg_wood_n);
               		 gridview.setAdapter(ad2);
               		 slideNum.setText(String.valueOf(++slideNumText) + "/7");
          		}
          		else if ( totalBtnCount == 3) 
          		{
          		     android.content.Context context = getApplicationContext();
           		  	 ArrayAdapter<String> ad3 = new ArrayAdapter<String> (context, R.layout.list_view, slide4 );
           		  	 gridview.setBackgroundResource(R.drawable.bg_wood_n);
               		 gridview.setAdapter(ad3);
               		 slideNum.setText(String.valueOf(++slideNumText) + "/7");
          		}
          		else if ( totalBtnCount == 4)
          		{
          	     	 android.content.Context context = getApplicationContext();
           		  	 ArrayAdapter<String> ad4 = new ArrayAdapter<String> (context, R.layout.list_view, slide5 );
           		  	 gridview.setBackgroundResource(R.drawable.bg_wood_n);
               		 gridview.setAdapter(ad4);
               		 slideNum.setText(String.valueOf(++slideNumText) + "/7");
          		}
          		else if ( totalBtnCount == 5)
          		{
          		     android.content.Context context = getApplicationContext();
           		  	 ArrayAdapter<String> ad5 = new ArrayAdapter<String> (context, R.layout.list_view, slide6 );
           		  	 gridview.setBackgroundResource(R.drawable.bg_wood_n);
               		 gridview.setAdapter(ad5);
               		 slideNum.setText(String.valueOf(++slideNumText) + "/7");
          		}
        		else if ( totalBtnCount == 6)
        		{
        			  // The result screen is the same as the one built by the yes listener, except
        			  // that the trailing label's text depends on the branch below. That label is
        			  // created early so each branch can set it.
        			  android.content.Context context = getApplicationContext();
        			  RelativeLayout root = new RelativeLayout(context);
        			  root.setBackgroundResource(R.drawable.guess_bg1);
        			  RelativeLayout.LayoutParams rootLayout = new RelativeLayout.LayoutParams(
        			                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT
        			            );
        			  rootLayout.addRule(RelativeLayout.CENTER_VERTICAL);
        			  
        			    TextView intro = new TextView(context); 
        			    intro.setText("سن شما:");
        			    intro.setTextSize(25);
        			    intro.setId(1);
        			    final RelativeLayout.LayoutParams params1 =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT);
        			    params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        			    root.addView(intro,params1);
        			   
   			
        			    TextView textTop = new TextView(context); 
        			    TextView textBody = new TextView(context); 
        			    textTop.setId(2);
        			    // guessNumber is 0 only when every one of the six answers was "no". In
        			    // that case a special message in red replaces the number.
        			    if (guessNumber == 0)
        			    {
        			    	intro.setText("هان!!!");
        			        textTop.setText("متولد نشده!!");
        			        textTop.setTextSize(60);
        			        textTop.setTextColor(Color.RED);
        			        textBody.setText("!!!");
        			    }
        			    else if (guessNumber > 60)
        			    {
        			    	intro.setText("این برنامه فقط برای افراد زیر:");
        			        textTop.setText("60");
        			        textTop.setTextSize(60);
        			        textTop.setTextColor(Color.RED);
        			        textBody.setText("سال");
        			    }
        			    else
        			    {
        			    textTop.setText(String.valueOf(guessNumber));
        			    textTop.setTextSize(60);
        			    textTop.setTextColor(Color.MAGENTA);
        			    textBody.setText("سال");
        			    }
        			    RelativeLayout.LayoutParams textTopParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT);
        			    textTopParams.addRule(RelativeLayout.BELOW, intro.getId());
        			    textTopParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        			    root.addView(textTop,textTopParams);
        			    
       			    
        			    textBody.setTextSize(25);
        			    // The id is set after textTop's rule but before btnlp reads
        			    // textBody.getId(). The button rules below depend on this order.
        			    textBody.setId(3);
        			    RelativeLayout.LayoutParams textBodyParams =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT);
        			    textBodyParams.addRule(RelativeLayout.BELOW, textTop.getId());
        			    textBodyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        			    root.addView(textBody,textBodyParams);
        			    
        			    RelativeLayout.LayoutParams btnlp =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT);
        			    btnlp.addRule(RelativeLayout.BELOW, textBody.getId());
        			    btnlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        			    resetBtn.setId(4);
        		    	root.addView(resetBtn, btnlp);
        
        			    RelativeLayout.LayoutParams btnlp1 =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT);
        			    btnlp1.addRule(RelativeLayout.BELOW, textBody.getId());
        			    btnlp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        			    root.setPadding(20, 0, 20, 20);
        		    	root.addView(exitBtn, btnlp1);
        		    	
        		    	
        			    GuessMyAgeActivity.this.setContentView(root, rootLayout);

        			    yesBtn.setVisibility(View.GONE);
        			    noBtn.setVisibility(View.GONE);
        			    slideNum.setVisibility(View.GONE);

        	        	 

        }
        		// As in the yes listener, this runs on every click so the two handlers share one
        		// slide index.
        		totalBtnCount++;
          }
      });
     
         exitBtn.setOnClickListener(new OnClickListener() {
         	public void onClick(View v) 
          	{		 
         		// Ends the whole process at once, not just this activity.
         		System.exit(0);     
          	}
          });

         resetBtn.setOnClickListener(new OnClickListener() {
          	public void onClick(View v) {
          		// Starts a fresh instance of this activity. The lines after it also put this
          		// instance's grid, counters and answer controls back to their first-slide state.
          		Intent i = new Intent(GuessMyAgeActivity.this, GuessMyAgeActivity.class);
          	      startActivity(i);  
          	      ArrayAdapter<String> ad = new ArrayAdapter<String> (getApplicationContext(), R.layout.list_view, slide1 );
                  gridview.setBackgroundResource(R.drawable.bg_wood);
                  gridview.setAdapter(ad);
                  // These are the same start values as the field initialisers. slideNumText goes
                  // back to 0 so the next pre-increment shows "1/7" again.
                  totalBtnCount = 1 ;
          		  guessNumber = 0 ; 
          		  yesBtn.setVisibility(View.VISIBLE);
        		  noBtn.setVisibility(View.VISIBLE);
        		  slideNum.setVisibility(View.VISIBLE);
        		  slideNumText=0;   
            } 
   });
}
     @Override
     public void onBackPressed()
     {
     	// The back key ends the process instead of leaving by the normal activity finish.
     	System.exit(0);
     }
}
