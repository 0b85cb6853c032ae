/*
 * Passes a managed object only when its type is RAIDController and its masterController user
 * property contains true; the decision is logged at finest level.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CheckMOProperties;
import com.adventnet.nms.topodb.ManagedObject;

import java.util.logging.Logger;

public class CheckHitachiRaid implements CheckMOProperties {
    public static Logger out = Logger.getLogger("com.adventnet.san.perf");
    public boolean checkProperties (ManagedObject mo){

         out.finest("MO  = " + mo.getName() + "Type =" + mo.getType());
         // An object of any other type returns false without its user properties being read.
         if (mo.getType().equals("RAIDController")) {
                 String devName = mo.getName();
                 String  isMaster = mo.getUserProperty("masterController");
                 // The null test comes first, so a missing masterController property fails instead
                 // of throwing; the substring test accepts any value that contains true.
                 if (isMaster!= null && isMaster.indexOf("true")!= -1){
                    out.finest("MO  = " + mo.getName() + " assigned as master cont for Poll");
			return true;
		}
         }

	 return false;

    }
}
