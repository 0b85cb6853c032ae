/*
 * Starts the product in a fixed sequence. It selects the Tomcat server.xml template and copies it
 * into place, runs device auto-discovery, checks the launch ports and starts the web server
 * launcher. It then saves ipconfig output to ipconfig.txt in the working directory and finally
 * starts the main server launcher, passing "windows" to both launchers. The SSL template is chosen
 * only when HTTPS is configured and conf/OpStor.keystore exists. copyFile is a standalone byte
 * copier that does nothing when source and destination resolve to the same path. Exceptions from
 * main are not caught.
 */
package com.adventnet.san.utils;

import com.me.san.cli.local.ProcessStreamThread;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.discovery.AutoDiscovery;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * This is the main driver program that starts the OpStor web server
 * and then the OpStor server.
 */

public class OpStorService 
{
    /**
     * A missing source or an unwritable destination raises FileNotFoundException; an existing
     * destination is overwritten.
     */
    public static void copyFile(String sourceFileArg, String destinationFileArg) throws FileNotFoundException, IOException
    {
        FileInputStream sourceFis = null;
        FileOutputStream destinationFos = null;
        // Resolve any symbolic links before comparing.
        File destinationFile = new File(destinationFileArg);

        try
        {
            try
            {
                sourceFileArg = new File(sourceFileArg).getCanonicalPath();
                destinationFileArg = destinationFile.getCanonicalPath();
            }
            catch (IOException ioe)
            {
                // Fallback when canonical resolution fails; absolute paths do not resolve links or
                // "..", so equal files under different spellings then count as different.
                sourceFileArg = new File(sourceFileArg).getAbsolutePath();
                destinationFileArg = destinationFile.getAbsolutePath();
            }

            // Opening a FileOutputStream truncates the file, so copying a file onto itself would
            // empty it before reading; the same-path case returns first.
            if (sourceFileArg.equals(destinationFileArg))
            {
                return;
            }

            sourceFis = new FileInputStream(sourceFileArg);
            destinationFos = new FileOutputStream(destinationFileArg);
            int read = 0;
            // Copies in 1024-byte chunks, writing only the count read, so a last partial chunk is
            // not padded.
            byte[] arr = new byte[1024];
            while ((read = sourceFis.read(arr)) != -1)
            {
                destinationFos.write(arr, 0, read);
            }
        }
        finally
        {
            try
            {
                if (sourceFis != null)
                {
                    sourceFis.close();
                }
                if (destinationFos != null)
                {
                    destinationFos.close();
                }
            }
            catch (IOException ie)
            {
                ie.printStackTrace();
            }
        }
    }
        
    public static void main(String[] args) throws Exception
    {
        String src = PureUtils.rootDir+"tomcat"+File.separator+"conf"+File.separator+"backup"+File.separator+"server.xml";
        String dest = PureUtils.rootDir+"tomcat"+File.separator+"conf"+File.separator+"server.xml";              
        
        // HTTPS needs the keystore as well; without conf/OpStor.keystore the plain server.xml is
        // used.
        boolean isHttps = OpStorWebSvrUtil.getInstance().isHttps();
        if(isHttps)
        {
            File serverKey = new File(PureUtils.rootDir + "conf"+ File.separator +"OpStor.keystore");
            if(serverKey.exists())
            {
                src = PureUtils.rootDir+"tomcat"+File.separator+"conf"+File.separator+"backup"+File.separator+"ssl_server.xml";
            }
        }
        copyFile(src,dest);
                
        //Start the discovery of devices such that it gets done before the server is started
        AutoDiscovery discovery = new AutoDiscovery();
        String args1[] = new String[2];
        args1[0] = "true";
        args1[1] = "10000";
        AutoDiscovery.main(args1);
        
        //Check whether web server, db ports are free for opstor
        JavaLauncherPortCheck jlcheck = new JavaLauncherPortCheck("conf/launch_variables.xml");
        
        Thread.sleep(5000);
        
        JavaLauncher webServer = new JavaLauncher("conf/startup_webserver.xml", "conf/launch_variables.xml", "windows");
        
        Process process = Runtime.getRuntime().exec("ipconfig");
        // The error stream is handed to a separate thread so this thread can read standard output
        // at the same time.
        new ProcessStreamThread(process.getErrorStream()).start();
        BufferedReader bufReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        char []buffer = new char[100];
        StringBuffer buf = new StringBuffer();
        int numCharsRead = 0;
        try
        {
            // Reads until read returns -1; all output is held in memory before being written.
            while( numCharsRead != -1 ) 
            {
                numCharsRead = bufReader.read(buffer, 0, buffer.length);
                
                if ( numCharsRead > 0 ) 
                {
                    String readStr = new String(buffer,0,numCharsRead);
                    buf.append(readStr);
                }
            }
        }
        finally
        {
            bufReader.close();
            process.getOutputStream().close();
        }
        // Waits only after standard output is read to its end; the exit code is not checked.
        process.waitFor();
        // A relative path, so the file lands in the current working directory and is replaced on
        // each start.
        FileWriter fw = new FileWriter(new File("ipconfig.txt"));
        
        try
        {
            fw.write(buf.toString(), 0, buf.length());
            fw.flush();
        }
        finally
        {
            fw.close();
        }
        //If the product is running as a service we need to set the java.util.logging.config.file 
        //property explicitly. Otherwise the logs will not get logged into the logs files.
        System.setProperty("java.util.logging.config.file","./conf/logging.properties");
        // Started last, after the logging property is set, so the main server is launched with
        // that property in place.
        new JavaLauncher("conf/startup_server.xml", "conf/launch_variables.xml","windows");
    }
    
}
