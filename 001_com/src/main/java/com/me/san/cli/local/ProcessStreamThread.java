/*
 * Reads and discards every line of one process stream until it ends, so the process never blocks
 * writing to a full pipe.
 */
package com.me.san.cli.local;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ProcessStreamThread extends Thread {
    InputStream in;

    public ProcessStreamThread(InputStream in) {
        this.in = in;
    }

    @Override
    public void run() {
    	
        try {
            // Decodes with the platform default charset, which matters only for line splitting
            // since nothing is kept.
            InputStreamReader isr = new InputStreamReader(in);
            BufferedReader br = new BufferedReader(isr);
            String output = " ";
            // drain the process output so it does not block
            do {
	            output = br.readLine();	 
            }while(output != null);	          
            isr.close();
            br.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
       
    }
}
