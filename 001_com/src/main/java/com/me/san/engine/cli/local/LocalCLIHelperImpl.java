package com.me.san.engine.cli.local;

import com.me.san.cli.local.ProcessStreamThread;
import com.adventnet.san.cli.CLIHelper;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class LocalCLIHelperImpl implements CLIHelper{
	private static Logger out = Logger.getLogger(LocalCLIHelperImpl.class.getName());
	
	/**
	 * Destroys the given process once the timeout has elapsed.
	 */
	public static class MonitorProcess extends Thread {
        
        /**
         * Call start() after construction: the thread sleeps for timeout milliseconds, then
         * destroys the process.
         */
        public MonitorProcess(long timeout, Process process) {
            timeoutVal = timeout;
            processVal = process;
        }
        
        @Override
        public void run() {
            try {
                // An interrupt during the sleep skips destroy and is only logged.
                Thread.sleep(timeoutVal);
                processVal.destroy();
            }
            catch (Exception e) {
                out.warning(e.getMessage());
            }
        }
        
        public long timeoutVal = 20000;
        public Process processVal = null;
        
    }
/**
 * Milliseconds. The constructor always overwrites this default.
 */
private long timeOut = 1000l;
	
	
	/**
	 * Constructor accepts the Max Time Out value for processing the CLI Command.
	 * @param timeOut
	 */
	public LocalCLIHelperImpl(long timeOut){
		this.timeOut = timeOut;
	}

	@Override
	public Map<String, String> getResponse(List<String> commandList) throws Exception{
		out.info("LocalCLIHelperImpl.getResponse] Command List ::"+commandList);
		Map<String,String> responseMap = new HashMap<>();
		// A null or empty list yields an empty map. Each command is run in turn.
		if(commandList!= null &&  commandList.size()>0){
			for(String command : commandList){
			String respString = null;
			InputStream is = null;
			// exec(String) splits the command on whitespace, so quoted arguments are not kept
			// together.
			Process p = Runtime.getRuntime().exec(command);
			// Standard error is drained on its own thread, so a command with much error output
			// does not block on a full pipe until the timeout destroys it.
			new ProcessStreamThread(p.getErrorStream()).start();
			MonitorProcess mp = new MonitorProcess(timeOut, p);
			// The monitor starts before reading, so a command that never ends is destroyed after
			// timeOut milliseconds instead of blocking the read loop forever.
			mp.start();
			is = p.getInputStream();
			int b = -1;
			StringBuffer sb = new StringBuffer();		 
			try {
			while((b=is.read())!=-1) {
				// Each byte becomes one char, so multi-byte output is not decoded. Only standard
				// output is read.
				sb.append((char)b);	
			}
			} finally {
				mp.interrupt();
				p.destroy();
				is.close();
				p.getErrorStream().close();
				p.getOutputStream().close();
			}
			respString = sb.toString();
			out.info("LocalCLIHelperImpl.getResponse] Response ::"+respString);
			responseMap.put(command,respString );
			}
	  }
 return responseMap;	}
}
