/*
 * Receives map update messages from the front-end socket client it registers with under the
 * MAP_UPDATE id, and passes each one to every registered MapSessionForwarder. send either
 * broadcasts a resync instruction directly, or first reads an opcode, login id, map name and
 * Instruction from the byte payload. On that second path, when running with JDBC outside a single
 * JVM, it removes matching entries from the custom API's memory table before forwarding the
 * update. The sessions table is the shared state: forwarders must be registered before send can
 * reach them, and send returns at once while none are.
 */
package com.adventnet.nms.startnms;

import com.adventnet.nms.commonfe.GenericFEAPIImpl;
import com.adventnet.nms.fe.map.MapFE;
import com.adventnet.nms.fe.map.MapSessionForwarder;
import com.adventnet.nms.util.Instruction;
import com.adventnet.nms.util.PureServerUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class MapUpdateClient implements UpdateClient{

    /**
     * Keys are the forwarders and each Integer value is a sequence number taken from count, so
     * registering the same forwarder again keeps one entry and only replaces its number.
     */
    Hashtable sessions = new Hashtable(10);
    int count = 1;
    
    public static final String updateID = "MAP_UPDATE";
    public static final int RESYNC_WITH_DB = 1232;
    
    public MapUpdateClient(MainSocketClientFE fe)
    {
       fe.registerForUpdates(MapUpdateClient.updateID, this);
    }
    
    public void registerMapSessionForwarder(MapSessionForwarder mapSessionForwarder)
    {
                sessions.put(mapSessionForwarder, new Integer(count));
                count++;
    }
    
    public void deRegisterMapSessionForwarder(MapSessionForwarder mapSessionForwarder)
    {
                sessions.remove(mapSessionForwarder);
    }
    
    /**
     * The first argument picks the path: only the exact string RESYNC_WITH_DB skips decoding, and
     * obj is then ignored.
     */
    public void send(String a, String str, byte[] obj) {
        if(sessions.size() == 0)
            return;
        int opcode = 0;
        String loginid = null;
        String mapname = null;
        Instruction instr = null;
        
        if(a.equals("RESYNC_WITH_DB"))
        {
            instr = new Instruction(MapUpdateClient.RESYNC_WITH_DB, "ALL");
            for(Enumeration e=sessions.keys();e.hasMoreElements();){
                MapSessionForwarder mapSessionForwarder = (MapSessionForwarder)e.nextElement();
                mapSessionForwarder.mapUpdate(MapUpdateClient.RESYNC_WITH_DB, "ALL", "RESYNC_WITH_DB", instr);
            }
            return;
        }
        

        
        // The payload must hold an int opcode, a UTF login id, a UTF map name and then a
        // serialized Instruction, in that order; any read or cast failure is logged and the update
        // is dropped before any forwarder sees it.
        ByteArrayInputStream bis = new ByteArrayInputStream(obj);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bis);
            opcode =   ois.readInt();
            loginid  =   ois.readUTF();
            mapname =  ois.readUTF();
            instr = (Instruction)ois.readObject();
            
        } catch(Exception e) {
           GenericFEAPIImpl.log(e.toString());
           return;
        } finally {
            try {
                if(ois != null)
                    ois.close();
                bis.reset();
                bis.close();
            } catch(IOException e) {
            }
        }

        if(PureServerUtils.useJDBC && !(NmsMainFE.singleJVM) && MapFE.getCustomAPI() != null)
	{
	    // For the symbols map the parameter is one comma-separated string, so "a, b,c" becomes the
	    // vector [a, b, c] after trimming, and that vector is removed from the memory table.
	    if(mapname.equals("symbols"))
	    {
		String vec  = (String)instr.getParameter(mapname);
		StringTokenizer st = new StringTokenizer(vec, ",");
		Vector vec1 = new Vector();
		
		while(st.hasMoreElements())
		{
		    vec1.addElement(((String)st.nextElement()).trim());
		}
	    
		MapFE.getCustomAPI().removeFromMemoryTable(vec1);
	    }
	    else
	    {
		MapFE.getCustomAPI().removeFromMemoryTable(instr.getParameter(mapname));
	    }
	}
        
        for(Enumeration e=sessions.keys();e.hasMoreElements();){
            MapSessionForwarder mapSessionForwarder = (MapSessionForwarder)e.nextElement();
            mapSessionForwarder.mapUpdate(opcode, loginid, mapname, instr);
        }



    }
    
    /**
     * Clears the whole memory table under the same JDBC and separate-JVM condition that send uses
     * for per-map removal.
     */
    public void callWipeOut()
    {
        if(PureServerUtils.useJDBC && !(NmsMainFE.singleJVM))
        {

            if(MapFE.getCustomAPI() != null)
                MapFE.getCustomAPI().wipeOutThingsFromMemoryTable(); 

        }
    }
}
