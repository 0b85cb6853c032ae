/*
 * Connects to a CIM server with a host, user, password and namespace taken from the command line,
 * trying HTTPS first and then HTTP. It dumps every CIM_ManagedElement instance, every class
 * definition under CIM_ManagedElement and every CIM_ComputerSystem instance into text files under
 * the working directory. Each instance dump is its toString text followed by a name-and-type table
 * of its properties. Output goes to three folders, elt_instance, mof_instance and sys_instance,
 * with one file per class name. Errors in each stage are logged and do not stop later stages.
 */
package com.me.san.troubleshooting;

import java.io.File;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMClass;
import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

public class FetchCIMInstances {

  private static Logger out= Logger.getLogger(LocalCLIConnectionTest.class.getName());

  /**
   * The element and computer-system stages sit in separate try blocks, so an exception in the
   * first does not skip the second.
   */
  private static void fetchInstanceValues(CIMClient client) {
    try {
      CIMObjectPath objectPath = new CIMObjectPath("CIM_ManagedElement");
      Enumeration eltEn = client.enumerateInstances(objectPath,true,false);
      if(eltEn == null) {
          out.info("No Classes/Instances available for CIM_ManagedElement");
      }
      else {
          while (eltEn.hasMoreElements()) {
              CIMInstance inst = (CIMInstance) eltEn.nextElement();
              String temp = inst.toString();
              String className = inst.getClassName();
              Vector instVec = inst.getProperties();
              String propStr = fetchProperties(instVec);
              // Files are opened in append mode, so all instances of one class collect in the same
              // elt_instance/<className>.txt, and reruns add to the existing text.
              writeIntoFile("elt_instance",className,"\n\n "+temp+"\n\n"+propStr);
          }
      }
      Enumeration enumeration = client.enumerateClassNames(new CIMObjectPath("CIM_ManagedElement"), true);
      if(enumeration == null) {
          out.info("No Classes/Instances available for CIM_ManagedElement");
      }
      else {
          // This check is made only to log an empty result separately from a null one.
          if(enumeration.hasMoreElements()){
              for(;enumeration.hasMoreElements();){
                  CIMObjectPath objectPath1 = (CIMObjectPath) enumeration.nextElement();
                  // Takes the text between the first and second colon of the path, e.g.
                  // root/cimv2:CIM_Foo gives CIM_Foo. A path with no colon throws here, and the
                  // outer catch then ends the whole class loop.
                  String objectName = objectPath1.toString().split(":")[1];
                  CIMClass cimClass = client.getClass(objectPath1, true, true, true, null);
                  String classText = cimClass.toString();
                  writeIntoFile("mof_instance",objectName,"\n\n"+classText+"\n\n");
              }
          }
          else {
              out.info("CIM_ManagedElement Instances list is Empty");
          }
      }
    } catch(Exception mElEx) {
        out.info("Exception while fetching the CIM_ManagedElement instances. Message = "+mElEx.getMessage());
        mElEx.printStackTrace();
    }
    try {
      CIMObjectPath objectPath2 = new CIMObjectPath("CIM_ComputerSystem");
      Enumeration sysEn = client.enumerateInstances(objectPath2,true,false);
      if(sysEn == null) {
          out.info("No Classes/Instances available for CIM_ComputerSystem");
      }
      else {
          while (sysEn.hasMoreElements()) {
              CIMInstance inst = (CIMInstance) sysEn.nextElement();
              String temp = inst.toString();
              String className = inst.getClassName();
              Vector instVec = inst.getProperties();
              String propStr = fetchProperties(instVec);
              writeIntoFile("sys_instance",className,"\n\n"+temp+"\n\n"+propStr);
          }
      }
    } catch(Exception sysEx) {
        out.info("Exception while fetching the CIM_ComputerSystem instances. Message = "+sysEx.getMessage());
        sysEx.printStackTrace();
    }
  }

  /**
   * Starts with a header line and adds one name :: type line per property. If a cast or getter
   * throws, the text built so far is still returned.
   */
  private static String fetchProperties(Vector cimVec) {
      String propertyText = "\nName :: DataType\n";
      try {
          for(int i=0;i<cimVec.size();i++){
              CIMProperty prop = (CIMProperty) cimVec.elementAt(i);
              propertyText = propertyText + prop.getName()+" :: "+prop.getType().toString();
              propertyText  = propertyText + "\n";
          }
      } catch(Exception propEx) {
          out.info("Exception while fetching the properties. Message = "+propEx.getMessage());
          propEx.printStackTrace();
      }
      return propertyText;
  }

  /**
   * Builds user.dir/<dir>/<fileName>.txt and creates missing folders first. The writer is closed
   * in finally even when the write fails.
   */
  private static void writeIntoFile(String dir, String fileName, String strToWrite) {
      try {
          String fullFileName = System.getProperty("user.dir")+File.separator+dir+File.separator+fileName+".txt";
          File file = new File(fullFileName);
          file.getParentFile().mkdirs();
          FileWriter fw = new FileWriter(file,true);
          try {
              fw.write(strToWrite);
              fw.flush();
          } finally {
              fw.close();
          }
      } catch (Exception wEx) {
          out.info("Exception while writing in the file . Message = "+wEx.getMessage());
          wEx.printStackTrace();
      }
  }

  /**
   * Returns null when construction throws, and main uses that null to fall back from HTTPS to
   * HTTP.
   */
  private static CIMClient createCIMClient(String uri, String userName, String passWord) {
    CIMClient client = null;
    try {
        CIMNameSpace nameSpace = new CIMNameSpace(uri);
        UserPrincipal principal = new UserPrincipal(userName);
        PasswordCredential credential = new PasswordCredential(passWord);
        client = new CIMClient(nameSpace, principal, credential);
    }
    catch (Exception cEx) {
        out.info("Exception while creating the CIM Client. Message = "+cEx.getMessage());
        cEx.printStackTrace();
    }
    return client;
  }

  public static void main(String[] args) {
    try {
       if(args.length == 4) {
           String secUri = "https://"+args[0]+":5989"+args[3];
           String nonSecUri = "http://"+args[0]+":5988"+args[3];
           CIMClient client = createCIMClient(secUri,args[1], args[2]);
           out.info("Trying to connect using HTTPS");
           if (client != null) {
               out.info("Connected using HTTPS");
               fetchInstanceValues(client);
           }
           else {
               // HTTP is tried only when building the HTTPS client threw. Errors raised later
               // while fetching do not trigger this fallback.
               CIMClient client1 = createCIMClient(nonSecUri,args[1], args[2]);
               out.info("Trying to connect using HTTP");
               if (client1 != null) {
                   out.info("Connected using HTTP");
                   fetchInstanceValues(client1);
               }
               else {
                   out.info("Unable to connect using HTTPS and HTTP. Ensure that the SMI-S provider is running.");
               }
           }
       }
       else {
           out.info("Usage :: java FetchCIMInstances <IP_Address_or_HostName> <User_Name> <Password> <namespace>");
       }
       // Exits with 0 even when neither connection worked; status 1 comes only from an exception
       // escaping to the catch below.
       System.exit(0);
   }
   catch (Exception mainEx) {
       out.info("Exception while connecting to the SMI-S Provider. Message = "+mainEx.getMessage());
       mainEx.printStackTrace();
       System.exit(1);
   }
  }

}
