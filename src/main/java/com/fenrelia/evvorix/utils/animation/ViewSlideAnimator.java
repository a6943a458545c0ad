/*
 * Slides a view horizontally over 500 ms with a decelerating curve. slideIn makes the view visible
 * and moves it from an offset of width back to its resting place. slideOut moves it out by width
 * and sets it to GONE when the animation ends. slideOut uses the view's tag as a running flag, so
 * the tag must be null or a Boolean; any other type makes the cast fail.
 */
package com.fenrelia.evvorix.utils.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class ViewSlideAnimator {
	
	public static void slideIn(View view,int width){
		view.setVisibility(View.VISIBLE);
		// Starting at width and ending at 0 means the view enters from the side that a positive
		// width points to.
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", width,0).setDuration(500);            
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();
	}
	
	public static void slideOut(final View view,int width){
		 // the tag marks a slide-out that is still running
		 Object tag = view.getTag();  
         if (tag!=null && (Boolean)tag) {  
             return;  
         }  
         ObjectAnimator animator=ObjectAnimator.ofFloat(view,"translationX",0,width).setDuration(500);
         animator.setInterpolator(new DecelerateInterpolator());
         animator.addListener(new AnimatorListenerAdapter() {  
             @Override  
             public void onAnimationStart(Animator animation) {  
                 view.setTag(true);  
             }  
   
             @Override  
             public void onAnimationEnd(Animator animation) {  
                 view.setVisibility(View.GONE);  
                 // Clearing the flag lets a later slideOut run again after a slideIn has shown the
                 // view.
                 view.setTag(false);  
             }  
         });  
         animator.start();           
	}

}
