/*
 * Gathers SCSI device and adapter inventory for a monitored host and adds it as HostScsiDeviceInfo
 * and HostScsiAdapterInfo rows to a DataObject the caller supplies. populateHostSCSIInfo stores
 * the host's properties, DataObject, device id and OS name in fields. It then branches on the OS
 * of the JVM running this code and, within that, on the target host's OS name. A Linux target is
 * reached over telnet, where /proc/scsi/scsi and the SCSI lines of /proc/pci are read and parsed.
 * A Windows target is handled only when this code itself runs on Windows: devcon.exe is run
 * against the host's address and the text after the first colon of each output line is parsed. The
 * process and update methods all read the fields set by populateHostSCSIInfo, so it must run
 * first.
 */
package com.adventnet.san.utils;

import com.me.san.cli.local.ProcessStreamThread;
import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.SANSeedAPI;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Logger;

public class ScsiResourceUtil {
    
    Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * State shared by all the methods below and set only by populateHostSCSIInfo; calling an
     * update method without it leaves dataObject null, so the first addRow throws
     * NullPointerException.
     */
    DataObject dataObject=null;
    Object deviceId=null;
    TelnetProtocolOptionsImpl telnetOpts=null;
    String hostOsName=null;
    String moName=null;
    String ipAddress=null;
    Properties moProps=null;
    
    /** Default constructor */
    public ScsiResourceUtil() {}
    
    
    /**
	  * Populates the SCSI Device and Adapter Information
	  * @param moProperties MO Properties
	  * @param dataObj DataObject to populate.
	  * @param devId Device ID of the parent.
	  * @param osName OS name of the Parent Host
	  */
    public void populateHostSCSIInfo(Properties moProperties, DataObject dataObj, Object devId, String osName) throws Exception {
        this.moProps = moProperties;
        moName = moProps.getProperty("name");
        ipAddress = moProps.getProperty("ipAddress");
        out.fine("ScsiResourceUtil : populateHostSCSIInfo : MO "+moName+"OS : "+osName);
        
        dataObject=dataObj;
        deviceId=devId;
        hostOsName = osName;
        
        // os.name describes the machine this JVM runs on, not the monitored host; on any local OS
        // other than Linux or Windows nothing is collected and the DataObject is left unchanged.
        if(System.getProperty("os.name").indexOf("Linux") != -1) {
            processLocalLinux();
        }
        else if (System.getProperty("os.name").indexOf("Windows") != -1) {
            processLocalWindows();
        }
    }
    
    // Updates SCSI Info when the local machine runs Linux.
    
    void processLocalLinux() {
        out.fine("ScsiResourceUtil : processLocalLinux : MO "+moName+"OS : "+hostOsName);
        // A null osName makes these indexOf calls throw NullPointerException; a host OS name
        // containing neither string is passed over with no rows added.
        if (hostOsName.indexOf("Linux") != -1) {
            processRemoteLinux();
        }
        else if (hostOsName.indexOf("WIN") != -1) {
        }
        
    }
    
    void processRemoteLinux() {
        out.fine("ScsiResourceUtil : processRemoteLinux : MO "+moName+"OS : "+hostOsName);
        Properties discoveryProps = new Properties();
        try {
            // If the lookup fails, discoveryProps keeps the empty Properties created above, so
            // every getProperty below returns null.
            discoveryProps= SANSeedAPI.getDiscoveryProperty("4");
        } catch (Exception e) {
            out.warning("Exception while getting discovery props for Host in processRemoteLinux ");
            e.printStackTrace();
        }
        String prompt = discoveryProps.getProperty("prompt");
        // The prompt strings in this array are tried in order, and the first one for which a
        // session opens is used.
        String [] arr = SANSeedAPI.getAsArray(prompt);
        boolean connected = false;
        CLIMessage msg = new CLIMessage("");
        CLISession sess = null;
        TelnetProtocolOptionsImpl telnetOpts = null;
        int i = 0;
        // Try each configured prompt until a telnet session opens.
        while(i < arr.length) {
            try {
               	// A new options object per attempt keeps settings from a failed attempt out of the
               	// next one.
               	telnetOpts = new TelnetProtocolOptionsImpl();
                telnetOpts.setRemotePort(23);
                telnetOpts.setRemoteHost(ipAddress);
                telnetOpts.setPrompt(arr[i]);
                // The message gets the same prompt as the session, and because the loop breaks on
                // success it keeps the prompt of the session that opened, which the later syncSend
                // calls depend on.
                msg.setCLIPrompt(arr[i]);
                telnetOpts.setLoginPrompt(discoveryProps.getProperty("loginprompt"));
                telnetOpts.setPasswdPrompt(discoveryProps.getProperty("passwdprompt"));
                // A missing or non-numeric clitimeout throws NumberFormatException here, which the
                // catch treats as a failed attempt, so every prompt then fails the same way and
                // nothing is collected.
                telnetOpts.setLoginTimeout(Integer.parseInt(discoveryProps.getProperty("clitimeout")));
                telnetOpts.setLoginName(discoveryProps.getProperty("username"));
                telnetOpts.setPassword(discoveryProps.getProperty("passwd"));
                
                sess = new CLISession(telnetOpts);
                sess.open();
                connected = true;
                break;
            }
            catch(Exception exp) {
                out.throwing("ScsiResourceUtil", "populateHostResourceDetails",exp);
            }
            i++;
        }
        // With no opened session nothing is sent and no rows are added.
        if(connected) {
            try {
                // Devices are read before adapters on the same session; since both share one try,
                // a failure on the device command also skips the adapter command.
                msg.setData("cat /proc/scsi/scsi");
                CLIMessage response = sess.syncSend(msg);
                String rsp = response.getData();
                updateLinuxScsiDeviceInfo(rsp);
                
                msg.setData("cat /proc/pci |grep SCSI");
                response = sess.syncSend(msg);
                rsp = response.getData();
                updateLinuxScsiAdapterInfo(rsp);
            }
            catch(Exception e) {
                out.warning("Exception while modelling SCSI Info "+moName);
                out.throwing("ScsiResourceUtil", "processRemoteLinux",e);
            }
            finally {
                try {
                    // Runs whether or not either command failed, so a parse error never leaves the
                    // telnet session open.
                    sess.close();
                }
                catch(Exception e) {
                    out.throwing("ScsiResourceUtil", "processRemoteLinux",e);
                }
            }
        }
        
    }
    
    /**
     * Turns /proc/scsi/scsi text into one HostScsiDeviceInfo row per device block. The text is
     * split on "Host:" and each chunk gets the label back, giving chunks such as "Host: scsi0
     * Channel: 00 Id: 00 Lun: 00 Vendor: ATA Model: ST3 Rev: 3.AA Type: Direct-Access ANSI SCSI
     * revision: 05". Each value is the text between its label and the next one, with the label cut
     * off and the rest trimmed, which yields scsi0, 00, 00, 00, ATA, ST3, 3.AA, Direct-Access and
     * 05.
     */
    public void updateLinuxScsiDeviceInfo(String responseString) throws DataAccessException {
        out.fine("ScsiResourceUtil : updateLinuxScsiDeviceInfo : MO "+moName+"OS : "+hostOsName);
        // Column i receives the value found after patterns[i], so both arrays must keep the same
        // length and order.
        String [] tableColumn={"SCSI_ADAPTER","SCSI_CHANNEL_NO","SCSI_ID","LUN_NO","VENDOR","MODEL","REVISION","TYPE","ANSI_SCSI_REVISION" };
        String[] patterns = {"Host:","Channel:","Id:","Lun:","Vendor:","Model:","Rev:","Type:","ANSI SCSI revision:" };
        String lineSplitPattern = "Host:";
        // Only the plain word Host is checked; without it the method returns without adding rows.
        if(responseString.indexOf("Host") == -1)
            return;
        
        out.info("SCSI devices available for MO : "+moName);
        
        String[] s = responseString.split(lineSplitPattern);
        for(int j=0;j<s.length;j++) {
            String scsiRow = lineSplitPattern+s[j];
            int[] idx = new int[patterns.length];
            String [] values=new String[idx.length];
            boolean validRow = true;
            // Records where each label starts; a chunk is used only if all nine labels occur,
            // which the header text before the first "Host:" fails. The labels must occur in this
            // order inside a chunk, or the substring below gets an end before its start and
            // throws.
            for(int h =0; h < patterns.length; h++) {
                idx[h] = scsiRow.indexOf(patterns[h]);
                if(idx[h]==-1) {
                    validRow = false;
                    break;
                }
            }
            
            if(validRow) {
                for(int h =0; h < patterns.length; h++) {
                    // The last label has no following label, so its value runs to the end of its
                    // own line instead.
                    if(h==patterns.length-1) {
                        values[h]=scsiRow.substring(idx[h]);
                        int x=values[h].indexOf("\n");
                        if(x != -1) {
                            values[h]=values[h].substring(0,x);
                        }
                    }
                    else {
                        values[h]=scsiRow.substring(idx[h],idx[h+1]);
                    }
                    if(values[h]==null)
                        break;
                    values[h]=values[h].substring(patterns[h].length()).trim();
                }
                Row hostScsiDeviceRow = new Row("HostScsiDeviceInfo");
                hostScsiDeviceRow.set("DEVICE_ID",deviceId);
                for(int colIdx=0;colIdx<tableColumn.length;colIdx++) {
                    hostScsiDeviceRow.set(tableColumn[colIdx],values[colIdx]);
                }
                // j is the chunk index from the split, so ids follow chunk positions and skipped
                // chunks leave gaps in the numbering.
                hostScsiDeviceRow.set("SCSI_DEVICE_ID", new Integer(j));
                dataObject.addRow(hostScsiDeviceRow);
            }
        }
        out.fine("ScsiResourceUtil : updateLinuxScsiDeviceInfo Completed: MO "+moName+"OS : "+hostOsName);
        
    }
    
    /**
     * Turns SCSI controller entries from /proc/pci into HostScsiAdapterInfo rows. Text before the
     * first "SCSI storage controller:" is dropped, so the split leaves an empty first chunk that
     * the vendorEnd check discards. For a chunk " Adaptec AIC-7892A U160/m (rev 2).", the text
     * before the first digit is " Adaptec AIC-" and its last space is at index 8. VENDOR becomes "
     * Adaptec" and MODEL " AIC-7892A U160/m ", both untrimmed; a chunk without "(rev" gives no
     * row.
     */
    public void updateLinuxScsiAdapterInfo(String responseString) throws DataAccessException {
        out.fine("ScsiResourceUtil : updateLinuxScsiAdapterInfo : MO "+moName+"OS : "+hostOsName);
        String lineSplitPattern = "SCSI storage controller:";
        int start = responseString.indexOf("SCSI storage controller:");
        if(start == -1)
            return;
        responseString = responseString.substring(start);
        out.info("SCSI adapters available for MO : "+moName);
        String[] s = responseString.split(lineSplitPattern);
        
        for(int j = 0; j < s.length; j++) {
            String scsiRow = s[j];
            String[] s1 = scsiRow.split("[0-9]",2);
            if(s1.length > 0) {
                // Chunks containing "(#" get no row, though they still take up an index j.
                int multipleScsiDeviceAdapter = scsiRow.indexOf("(#");
                if(multipleScsiDeviceAdapter != -1)
                    continue;
                int vendorEnd = s1[0].lastIndexOf(" ", s1[0].length());
                if( vendorEnd != -1) {
                    String vendor = scsiRow.substring(0, vendorEnd );
                    int modelEnd = scsiRow.indexOf("(rev");
                    if(modelEnd != -1) {
                        String model = scsiRow.substring(vendorEnd, modelEnd);
                        Row hostScsiAdapterRow = new Row("HostScsiAdapterInfo");
                        hostScsiAdapterRow.set("DEVICE_ID",deviceId);
                        hostScsiAdapterRow.set("VENDOR",vendor);
                        hostScsiAdapterRow.set("MODEL",model);
                        // As with devices, the id is the chunk index, so the first adapter gets 1
                        // because chunk 0 is the empty prefix.
                        hostScsiAdapterRow.set("SCSI_ADAPTER_ID",new Integer(j));
                        dataObject.addRow(hostScsiAdapterRow);
                    }
                }
            }
        }
        out.fine("ScsiResourceUtil : updateLinuxScsiAdapterInfo Completed: MO "+moName+"OS : "+hostOsName);
    }

    void processLocalWindows() {
        out.fine("ScsiResourceUtil : processLocalWindows : MO "+moName+"OS : "+hostOsName);
        // A Linux target is handled over telnet here just as when running on Linux; a Windows
        // target is queried locally with devcon.exe.
        if (hostOsName.indexOf("Linux") != -1) {
            processRemoteLinux();
        }
        else if (hostOsName.indexOf("Windows") != -1) {
            try {
               System.out.println("SCSI Dev List : \n");
               // Devices are read before adapters; an exception from the device pass also skips
               // the adapter pass and is only logged.
               updateWindowsScsiDevices();
               System.out.println("SCSI CTRLRS List: \n");
               updateWindowsScsiAdapters();
            }
            catch(Exception e) {
            	out.warning("Exception while modelling SCSI Info : "+moName+" : Check if devcon.exe is installed & included in PATH");
                out.throwing("ScsiResourceUtil", "processLocalWindows",e);
            }
            out.fine("ScsiResourceUtil : processLocalWindows Completed : MO "+moName+"OS : "+hostOsName);
        }
    }
    
    /*
	  * Adds SCSI Device information for the monitored Windows Host. 
	 */
    public void updateWindowsScsiDevices() throws IOException , DataAccessException{
        out.fine("ScsiResourceUtil : updateWindowsScsiDevices : MO "+moName+"OS : "+hostOsName);
        final String SCSI_DEVICE_INFO = "HostScsiDeviceInfo";
        
        //Construct the actual command string.
        final String[] scsiDevListCmd = {"devcon.exe", "-m:\\\\" + ipAddress, "find", "scsi\\*"};
        //Execute the Command and get the read values.
        String[] scsiDevInfoArray = listWindowsDevices(scsiDevListCmd);
        
        //Populate the needed details.     
        for(int i =0;i < scsiDevInfoArray.length;i++){
            String response = scsiDevInfoArray[i];
            // Searching from index 1 skips the space that readDeviceLines leaves after the colon.
            // For " SEAGATE ST336 SCSI Disk Device" the first space from index 1 is at 8 and
            // "SCSI" starts at 15, giving VENDOR " SEAGATE", MODEL "ST336 " and TYPE "SCSI Disk
            // Device".
            int MODEL_POS = 1;
            int modelIdx = response.indexOf(" ", MODEL_POS);
            int devTypeIdx = response.indexOf("SCSI");
            // Lines without a later space or without the text SCSI are skipped, but their index i
            // still counts toward SCSI_DEVICE_ID.
            if(modelIdx != -1 && devTypeIdx != -1) {
                Row hostScsiDeviceRow = new Row(SCSI_DEVICE_INFO);
                hostScsiDeviceRow.set("DEVICE_ID",deviceId);
                hostScsiDeviceRow.set("VENDOR",  response.substring(0, modelIdx));
                hostScsiDeviceRow.set("MODEL", response.substring(modelIdx + 1, devTypeIdx));
                hostScsiDeviceRow.set("TYPE", response.substring(devTypeIdx, response.length()));
                hostScsiDeviceRow.set("SCSI_DEVICE_ID", new Integer(i));
                dataObject.addRow(hostScsiDeviceRow);
            }
        }
        out.fine("ScsiResourceUtil : updateWindowsScsiDevices Completed: MO "+moName+"OS : "+hostOsName);
    }
    
    /**
     * Adds SCSI Adapter/Controller information for the monitored Windows Host.
     */
    public void updateWindowsScsiAdapters() throws IOException , DataAccessException {
        out.fine("ScsiResourceUtil : updateWindowsScsiAdapters : MO "+moName+"OS : "+hostOsName);
        //Construct the actual command string.
        final String[] scsiCtrlListCmd = {"devcon.exe", "-m:\\\\" + ipAddress, "findall", "=\"SCSIAdapter\""};

        //Execute the Command and get the read values.
        String[] scsiCtrlInfoArray = listWindowsDevices(scsiCtrlListCmd);
        
        //Populate the needed details.     
        for(int i =0;i<scsiCtrlInfoArray.length;i++){
            String response = scsiCtrlInfoArray[i];
            // Parsed like the device lines except that TYPE starts at the first "PCI". For
            // example, " Adaptec AIC-7892 PCI SCSI Controller" gives VENDOR " Adaptec", MODEL
            // "AIC-7892 " and TYPE "PCI SCSI Controller".
            int vendorEnd = response.indexOf(" ",1);
            int devTypeIdx = response.indexOf("PCI");
            if(vendorEnd != -1 && devTypeIdx != -1) {
                Row hostScsiAdapterRow = new Row("HostScsiAdapterInfo");
                hostScsiAdapterRow.set("DEVICE_ID",deviceId);
                hostScsiAdapterRow.set("VENDOR",  response.substring(0, vendorEnd));
                hostScsiAdapterRow.set("MODEL", response.substring(vendorEnd + 1, devTypeIdx));
                hostScsiAdapterRow.set("TYPE", response.substring(devTypeIdx, response.length()));
                hostScsiAdapterRow.set("SCSI_ADAPTER_ID", new Integer(i));
                dataObject.addRow(hostScsiAdapterRow);
            }
        }
        out.fine("ScsiResourceUtil : updateWindowsScsiAdapters Completed : MO "+moName+"OS : "+hostOsName);
    }
    
    
    /**
     * Enumerates the devices and returns the output in String array.
     * @param command The enumeration command to be executed.
     * @return Returns the command result in String Array.
     * @throws java.io.IOException Throws any I/O errors encountered during the run.
     */
    public String[] listWindowsDevices(String command) throws IOException {
        // This public form uses exec(String), which splits the command on whitespace, so an
        // argument containing spaces cannot pass through it; the array overload below passes each
        // argument intact.
        out.fine("ScsiResourceUtil : listWindowsDevices : MO "+moName+"OS : "+hostOsName);
        return readDeviceLines(Runtime.getRuntime().exec(command));
    }
    
    private String[] listWindowsDevices(String[] cmdArray) throws IOException {
        out.fine("ScsiResourceUtil : listWindowsDevices : MO "+moName+"OS : "+hostOsName);
        return readDeviceLines(Runtime.getRuntime().exec(cmdArray));
    }
    
    /**
     * Returns the part after the first colon of each stdout line of the process, in output order.
     */
    private String[] readDeviceLines(Process p) throws IOException {
        String[] responses = null;
        ArrayList respList = new ArrayList();
        // Handing stderr to its own running thread before stdout is read means this loop does not
        // have to service it; a child whose unread stderr pipe fills can block.
        new ProcessStreamThread(p.getErrorStream()).start();
        InputStream is  = p.getInputStream();
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        String line = null;
        try {
            // Reads until the child closes stdout; lines without a colon are dropped, and the kept
            // text is not trimmed.
            while((line = br.readLine()) != null) {
                int devIdx = line.indexOf(":");
                if(devIdx != -1) {
                    respList.add(line.substring(devIdx+1, line.length()));
                }
            }
        } finally {
            // Runs even if reading throws, so the process is destroyed and the reader closed; the
            // exit status is never read.
            p.destroy();
            br.close();
            p.getOutputStream().close();
        }
        // With no lines containing a colon this is a zero-length array, so the callers' loops add
        // no rows.
        responses = new String[respList.size()];
        for(int i = 0;i<responses.length;i++)
            responses[i]=(String)respList.get(i);
        return responses;
    }
}
