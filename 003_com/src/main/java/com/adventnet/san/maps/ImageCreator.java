/*
 * Runs one background thread, started on the first getInstance call, that rebuilds the SAN map
 * when other code has queued requests in SANManager.mapUpdateCallVector. On each pass it holds
 * this object's lock, clears the queue, calls constructMap, and then waits up to 30 seconds.
 * shutdown sets the flag and wakes the thread so the loop exits.
 */
package com.adventnet.san.maps;

import com.adventnet.san.SANManager;

import java.util.logging.Logger;

public class ImageCreator extends Thread{
  private static ImageCreator imageCreator = null;
  private boolean shutdown = false;
  static Logger out = Logger.getLogger("com.adventnet.san");
  
  
  private ImageCreator(){
    super("ImageCreator");
    out.finest("successfully created image creator thread");
  }

  public static synchronized ImageCreator getInstance(){
    if(imageCreator == null){
      imageCreator = new ImageCreator();
      imageCreator.start();
    }
    return imageCreator;
  }

  /**
   * The loop waits up to 30 s on this object, so the flag is seen as soon as it is notified.
   */
  public void shutdown(){
	shutdown = true;
    synchronized(this){
	    try{
	        notifyAll();
		}catch(IllegalMonitorStateException exp){
			out.throwing("ImageCreator","shutdown", exp);
		}
    }
  }
	
  public void run(){
	while(!shutdown){
    synchronized(this){
    try{
      if(!shutdown){
    	  try{
        if(!SANManager.mapUpdateCallVector.isEmpty()){
          // The queue is cleared before constructMap runs, so several queued requests collapse
          // into one rebuild, and requests added during the rebuild wait for the next pass.
          SANManager.mapUpdateCallVector.removeAllElements();
          SanMapUtil.getInstance().constructMap();
        }
    	  }catch(Throwable exp){
    		  out.throwing("ImageCreator","run", exp);
    	  }
          out.finest("ImageCreator::run::wait called");
          wait(30000);
       }
       else break;
    }catch(InterruptedException r){
		out.throwing("ImageCreator","run", r);
     }
    }
    }
  }
}
