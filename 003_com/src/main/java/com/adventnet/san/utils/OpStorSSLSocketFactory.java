/*
 * Axis secure socket factory whose TLS settings come from the running JRE's cacerts keystore, used
 * both as key material and as trust store. initFactory loads that keystore, builds key and trust
 * manager factories from it, and replaces the inherited sslFactory with one made by an "SSL"
 * context. Before each socket is created, create reads the system property
 * opstor.ssl.certificate.added, which OpStorSSLUtil.installCertificate sets to "true" after
 * storing a certificate. When it is set, the factory is rebuilt so the new entry is trusted, and
 * the flag is reset. Setup errors are logged and printed, not thrown.
 */
package com.adventnet.san.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.axis.components.net.BooleanHolder;
import org.apache.axis.components.net.JSSESocketFactory;
import org.apache.axis.components.net.SecureSocketFactory;

//Class for creating the SSLSocketFactory
public class OpStorSSLSocketFactory extends JSSESocketFactory implements SecureSocketFactory
{        
    /**
     * Set by initKeyStore and read by initFactories, so initKeyStore must run first; the three
     * fields carry state between the private setup steps.
     */
    private KeyStore ks=null;
    private KeyManagerFactory kmf =null;
    private TrustManagerFactory tmf=null;
    
    private static Logger out = Logger.getLogger(OpStorSSLSocketFactory.class.getName());
    
    /*
     * File separator
     */
    private static final char SEP = File.separatorChar;
    
    /*
     * The password for the keystore. The keystore is
     * <java-home>lib/security/cacerts
     */
    private static final String MY_KEYSTORE_PASSWORD="changeit";

    //Constructor
    public OpStorSSLSocketFactory(Hashtable attributes) throws IOException 
    {
        // The attributes are only passed on to JSSESocketFactory; the TLS material is built in
        // initFactory.
        super(attributes);        
    }

    /**
     * Replaces the inherited setup so the sslFactory field holds a factory built from the
     * cacerts-based context.
     */
    @Override    
    //Initialize the socket factory
    protected void initFactory()
    {
        try
        {            
            // Order matters: initFactories reads ks, and getContext reads kmf and tmf;
            // initKeyStore only logs its errors, so initFactories runs with whatever ks holds.
            initKeyStore();
            initFactories();
            SSLContext context=getContext();
            // Assigned last, so if any step above throws, sslFactory keeps the factory it had
            // before.
            sslFactory = context.getSocketFactory();
        }
        catch(Exception exp)
        {
            out.warning("[ OpStorSSLSocketFactory - initFactory ] Exception while initializing the SSL Factory. Message = "+exp.getMessage());
            exp.printStackTrace();
        }
    }
    
    //Create the socket, reinitializing the factory if a certificate was added meanwhile
    public Socket create(String host, int port,StringBuffer localHost, BooleanHolder couldBindPort ) throws Exception
    {
        // Boolean.valueOf gives false for a missing property or any text other than "true" in any
        // case, so normally no rebuild happens.
        boolean initialize = Boolean.valueOf(System.getProperty("opstor.ssl.certificate.added")).booleanValue();
        if(initialize)
        {
            initFactory(); 
            // The flag is a JVM-wide property, so once reset, later calls on any instance reuse
            // their current factory until another certificate is added.
            System.setProperty("opstor.ssl.certificate.added", "false");
        }
        return super.create(host,port,localHost,couldBindPort);
    }
    
    //Initialize the factories
    private void initFactories() throws Exception
    {
        // Key and trust managers both come from the same keystore, opened with the password shared
        // with OpStorSSLUtil, using the JRE's default algorithms.
        kmf=KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, OpStorSSLUtil.password);
        tmf=TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
    }
    
    //Initialize the keystore
    private void initKeyStore() throws Exception
    {                
        /*
         * Find the keystore file.
         */
        File securityDir = null;
        File cacerts = null;
        
        InputStream is = null;
        try
        {
            // The same cacerts file that OpStorSSLUtil.installCertificate writes to, so a rebuild
            // picks up its new entries.
            securityDir=new File(System.getProperty("java.home")+SEP+"lib"+SEP+"security");
            cacerts=new File(securityDir,"cacerts");
            
            /*
             * Load the keystore.
             */
            is=new FileInputStream(cacerts);
            ks=KeyStore.getInstance(KeyStore.getDefaultType());
            // A missing file or wrong password is logged and swallowed here, and the caller sees
            // no exception.
            ks.load(is,OpStorSSLUtil.password);            
        }
        catch(Exception exp)
        {
            out.warning("[ OpStorSSLSocketFactory - initKeyStore ] Exception while loading the KeyStore. Message = "+exp.getMessage());
            exp.printStackTrace();            
        }
        finally
        {
            if(is!=null)
            {
                try
                {
                    is.close();
                }
                catch(Exception exp)
                {
                    out.warning("[ OpStorSSLSocketFactory - initKeyStore ] Exception while closing the InputStream = "+is+". Message = "+exp.getMessage());
                    exp.printStackTrace();
                }
            }
        }        
    }
    
    //Get the SSLContext instance
    protected SSLContext getContext() throws Exception
    {
        // A new context with a fresh SecureRandom is built on every initFactory call.
        SSLContext sslContext=SSLContext.getInstance("SSL");
        sslContext.init(kmf.getKeyManagers(),tmf.getTrustManagers(),new SecureRandom());
        return sslContext;
    }
}
