/*
 * Converts enterprise-specific traps from discovered devices into fault events in the RAID
 * category. applyTrapFilter resolves the sender's host name, checks that the device is discovered
 * and takes the text from the first varbind. It then maps the trap's specific type, by numeric
 * range, to an entity label and a severity. generateFaultEvent builds an event only when a
 * severity was chosen and the text is non-empty; otherwise the PDU is returned as received.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.logging.Logger;

public class StorEdge6920TrapFilter implements TrapFilter{

	static Logger out=Logger.getLogger("com.adventnet.san");

	public Object applyTrapFilter(SnmpPDU pdu)
	{
		out.fine("[StorEdge6920TrapFilter - applyTrapFilter] Inside applyTrapFilter() method");
		String source=null;
		UDPProtocolOptions protocolOptions =(UDPProtocolOptions)pdu.getProtocolOptions();
		InetAddress inet =protocolOptions.getRemoteAddress();

		try
		{
			source = inet.getHostName();
		}
		catch(Exception e)
		{
			out.warning("[StorEdge6920TrapFilter-applyTrapFilter] Unresolvable  Agent Addr . Returning"+inet+": "+e.getMessage());
			e.printStackTrace();
			return pdu;
		}

		if( source == null || source.equals(""))
		{
			out.warning("[StorEdge6920TrapFilter-applyTrapFilter] Unable to get the host name. It returns the value :: "+source+" . So, returning the PDU");
			return pdu;
		}

		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);

		if(deviceId == null)
		{
             out.warning("[StorEdge6920TrapFilter-applyTrapFilter] StorEdge Trap from " + source + " returned without processing : device_id null");
             return pdu;
		}

		String category		= "RAID";
		String entity		= source;
		// The text is read for every trap from a discovered device, before the type is checked;
		// processVarbinds uses only the first varbind's value.
		String message		= processVarbinds(pdu);
		// -1 means no severity was chosen. It stays -1 for traps other than type 6 and for the
		// SCSI (3701-3706) and ISCSI (5001-5013) ranges, which set only the entity, so those traps
		// come back as the PDU.
		int severity 		= -1;

		if(pdu.getTrapType() == 6)
		{
			int st = pdu.getSpecificType();
			out.fine("[StorEdge6920TrapFilter - applyTrapFilter] Specific Type :: "+st);

			// For example, 703 gives entity Chasis Health with severity 1, while 701 or 705 gives
			// severity 6.
			if(st >= 701 && st<= 707)
			{
				entity = "Chasis Health";
				severity = 6;

				if(( st >= 702) && (st <= 704))
				{
					severity = 1;
				}
			}
			else if( (st >= 901 ) && (st <= 923))
			{
				// Values in 901-923 that are not listed here get 6, and the entity stays the host
				// name.
				switch(st){
				case 919 :severity=1; break;
				case 921 :severity=1; break;
				case 917 :severity=5; break;
				case 920 :severity=5; break;
				case 918 :severity=4; break;
				default : severity = 6; break;
				}

			}
			else if( ((st >= 1101 ) && (st <= 1103)) || ( (st >= 1201) && (st <= 1202) ) )
			{
				severity = 1;
			}
			else if((st >=1301) && (st <= 1318))
			{
				entity = "Fibre Channel";
				severity = 6;

				// There is no default here, so other values in the range keep the 6 set above.
				switch (st){
					case 1314 : severity = 4; break;
					case 1315 : severity = 4; break;
					case 1316 : severity = 1; break;
				}
			}
			else if(( st >= 1401) && (st <=1410))
			{
				entity = "File System";
				severity = 6;

				// The three checks below do not overlap, so 1401 and 1402 keep severity 6.
				if( (st == 1403) || (st == 1404) )
				{
					severity = 4;
				}
				
				if( (st == 1405) || (st == 1406) )
				{
					severity = 2;
				}

				if((st >= 1407) && (st <= 1410) )
				{
					severity = 1;
				}
			}
			else if(( st >= 1501) && (st <=1513))
			{
				entity = "HotSwap";
				severity = 6;

				if( (st == 1503) || ( (st >= 1506) && (st <= 1513) ) )
				{
					severity = 4;
				}
			}
			else if( (st >= 1901) && ( st <= 1904) )
			{
				entity = "ISCSI Health";
				severity = 6;

				if(st == 1901 || st == 1902)
				{
					severity = 1;
				}
				if(st == 1903)
				{
					severity = 4;
				}
				
			}
			else if( (st >= 2201) && ( st <= 2203) )
			{
				entity = "LineCard";
				severity = 1;
			}
			else if( (st >= 2801) && ( st <= 2812) )
			{
				entity = "NAS";
				severity = 6;
				
				if(( st == 2801) || (st == 2804) || (st == 2805) )
				{
					severity = 1;
				}
				
				if( (st == 2802) || (st == 2806) || (st == 2812) )
				{
					severity = 4;
				}
			}
			else if((st >= 3701) && ( st <= 3706) )
			{
				entity = "SCSI";
			}
			else if((st >= 3901) && ( st <= 3903) )
			{
				severity = 6;
				if(st == 3901)
				{
					severity = 1;
				}

				if(st == 3902)
				{
					severity = 4;
				}
			
			}
			else if( (st >= 4001) && ( st <= 4009) )
			{
				entity = "SnapShot";
				severity = 6;
				
				if( (st == 4002) || (st == 4004) )
				{
					severity = 4;
				}

				if( (st == 4003) || (st == 4006) || (st == 4007) )
				{
					severity = 1;
				}
			}
			else if((st == 4501) || (st == 4502) )
			{
				severity = 1;
			}
			else if( (st >= 4801) && ( st <= 4804) )
			{
				entity = "Volume";
				severity = 6;

				if( st == 4804)
				{
					severity = 2;
				}
			}
			else if( (st >= 4901) && ( st <= 4917) )
			{
				severity = 4;
			}
			else if( (st >= 5001) && ( st <= 5013) )
			{
				entity = "ISCSI";
			}
			else{
				// Any specific type outside the listed ranges still gets severity 6, with the host
				// name as entity.
				severity = 6;
			}
		}
		// Both conditions must hold, so an empty first varbind value leaves the trap as a PDU even
		// when a severity was set.
		if (severity != -1 && !message.equals("")) {
			return generateFaultEvent(source,entity,category,severity,message);

		} else {

			return pdu;
		}


	}


	private String processVarbinds(SnmpPDU pdu)
	{
		pdu.getVariableBindings();

		SnmpVarBind varbind=pdu.getVariableBinding(0);
		String message = (String)varbind.getVariable().toString();

		return message;
	}



	private Object  generateFaultEvent(String source, String entity, String category, int severity, String message)
	{
		out.finest("[StorEdge6920TrapFilter-generateFaultEvent] ENTITY:"+entity+"  SEVERITY:"+severity);

		InputEvent faultEvent=new InputEvent();
			Properties eventProp=new Properties();
				eventProp.put("entity", entity);
				eventProp.put("source", source);
				// Severity is stored as its decimal string, e.g. "4".
				eventProp.put("severity", severity +"");
				eventProp.put("category", category);
				eventProp.put("text", message);
				eventProp.put("time", System.currentTimeMillis()+"");
			faultEvent.setProperties(eventProp);
		return faultEvent;
	}

}
