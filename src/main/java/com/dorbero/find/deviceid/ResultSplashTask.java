/*
 * Pauses on a background thread, then on the UI thread shows result_give's interstitial if loading
 * has completed, and otherwise shows nothing. Its pause is longer than MainSplashTask's, and the
 * result it hands on is null.
 */
package com.dorbero.find.deviceid;

import android.os.AsyncTask;

public class ResultSplashTask extends AsyncTask {
	 final result_give activity;
		public ResultSplashTask(result_give act){
			 activity=act;
		 }

    @Override
    protected void onPreExecute() {
      

    }
    
	protected String pauseForSplash(String... args){
    	try{
    		Thread.sleep(6363);
    		
    	}catch(InterruptedException e){
    		e.printStackTrace();
    	}
		return null;
    	
    	}

    protected void showInterstitial(String result) {
        // Show the ad if it's ready

    	    if (activity.interstitialAd.isLoaded()) {
     	     activity.interstitialAd.show();
    	    } 
        super.onPostExecute(result);
      
    

    }

	@Override
	protected Object doInBackground(Object[] params) {
		// The String[] given to execute is the varargs array itself, so this cast succeeds for the
		// call in result_give.
		return pauseForSplash((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showInterstitial((String)result);
		
	}
	
    		 


}
