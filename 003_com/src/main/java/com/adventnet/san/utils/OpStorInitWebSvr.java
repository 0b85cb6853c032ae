/*
 * Picks one of the backup Tomcat server.xml templates according to the configured transfer mode
 * and copies it over the live tomcat/conf/server.xml. It then rewrites conf/database_params.conf
 * so that each line whose trimmed text starts with "password" becomes an "encryptedpassword" line
 * holding the value passed through Coding.convertToNewBase. The whole file is read into memory and
 * the reader closed before the same file is overwritten. A failure while choosing or copying the
 * template ends the process with status 1. Failures in the password step are only printed, and the
 * process then ends with status 0.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.util.PureServerUtils;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.security.authorization.Coding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.StringTokenizer;

//Class to initialize the Web Server
public class OpStorInitWebSvr 
{
    //Main method which starts off
    public static void main(String args[])
    {
        try
        {
            // Default template, kept when the transfer mode is null, empty, or any value other
            // than "https" or "both".
            String src = PureUtils.rootDir+"tomcat"+File.separator+"conf"+File.separator+"backup"+File.separator+"server.xml";
            String dest = PureUtils.rootDir+"tomcat"+File.separator+"conf"+File.separator+"server.xml";
            
            String transferMode = OpStorWebSvrUtil.getInstance().getTransferMode();
            // Null and empty are ruled out first, so the equals calls below never run on a null
            // mode.
            if(transferMode!=null && !transferMode.equals(""))
            {
                if(transferMode.equals("https"))
                {
                    src = PureUtils.rootDir+"tomcat"+File.separator+"conf"+File.separator+"backup"+File.separator+"ssl_server.xml";
                }
                else if(transferMode.equals("both"))
                {
                    src = PureUtils.rootDir+"tomcat"+File.separator+"conf"+File.separator+"backup"+File.separator+"both_server.xml";
                }
                
            }
            
            PureServerUtils.copyFile(src, dest);
            
            //Change the password present in the file to encrypted format
            File dbParamsFile = null;
            try
            {
                String line = null;
                StringBuffer lineBuffer = new StringBuffer();
                String dbParamsFileName = PureUtils.rootDir+File.separator+"conf"+File.separator+"database_params.conf";
                dbParamsFile = new File(dbParamsFileName);
                BufferedReader dbparams = new BufferedReader(new FileReader(dbParamsFile));
                try
                {
                while((line=dbparams.readLine())!=null)
                {
                    // Matching uses the trimmed line, so indented keys also match; a line already
                    // rewritten starts with "encryptedpassword" and is not encoded again on a
                    // later run.
                    if(line.trim().startsWith("password"))
                    {
                        //Encrypt password
                        StringTokenizer stok = new StringTokenizer(line);
                        // Skips the key token so the next one is the value; a "password" line with
                        // no value throws NoSuchElementException, caught below before anything is
                        // written, so the file stays unchanged.
                        stok.nextToken();
                        String password = stok.nextToken().trim();
                        // Finds where the value ends so any text after it is kept; for "  password
                        // secret # db", the search for "secret" starts at 10 and finds it at 11,
                        // giving passwordEnd 17 and keeping " # db".
                        int passwordEnd = line.indexOf(password, line.indexOf("password") + "password".length()) + password.length();
                        // The value "AppModules", in any letter case, is replaced by "OpStorDB"
                        // before encoding.
                        if(password.equalsIgnoreCase("AppModules"))
                        {
                            password = "OpStorDB";
                        }
                        StringBuffer buffer = new StringBuffer();
                        // Indentation before the key is dropped, because the rebuilt line starts
                        // with the new key.
                        buffer.append("encryptedpassword ");
                        buffer.append(Coding.convertToNewBase(password));
                        buffer.append(line.substring(passwordEnd,line.length()));
                        line = buffer.toString();
                        
                    }
                    // readLine strips line endings, so every line, including a last line that had
                    // none, is written back ending in "\n".
                    lineBuffer.append(line + "\n");
                }
                }
                finally
                {
                    dbparams.close();
                }
                // getBytes uses the platform default charset for the rewritten file.
                byte[] byteArr = lineBuffer.toString().getBytes();
                FileOutputStream fos = null;
                try
                {
                    // The reader was closed in the finally above, so the file can now be truncated
                    // and rewritten in place.
                    fos = new FileOutputStream(dbParamsFile);
                    fos.write(byteArr);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    if(fos!=null)
                    {
                        fos.close();
                    }
                }                
            }
            catch(Exception exp)
            {
                exp.printStackTrace();
            }
        }
        catch(Exception ioexp)
        {
            System.err.println("[ OpStorInitWebSvr ] Exception while copying tomcat/conf/server.xml");
            ioexp.printStackTrace();
            // Only failures outside the password step reach here, such as errors from
            // getTransferMode or the template copy.
            System.exit(1);
        }
        System.exit(0);
    }
    
}
