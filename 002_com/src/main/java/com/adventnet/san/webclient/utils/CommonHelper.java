/*
 * Builds a JSON tree for one storage volume that shows which HBAs, and through them which hosts,
 * the volume is mapped to. It looks up the device name and fetches the LUN-to-host rows from
 * SanClientUtil. Each row becomes an HBA node holding one host node, and these hang under a single
 * volume node. That root is serialized with Gson, and no state is kept between calls beyond the
 * shared logger.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.san.metadata.device.ui.TreeNode;
import com.adventnet.san.utils.SANDBUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class CommonHelper
{

    private static Logger out = Logger.getLogger(CommonHelper.class.getName());
    private static final String LUN_IMAGE = "lun.png";
    private static final String HBA_IMAGE = "HBA_icon.png";
    private static final String HOST_IMAGE = "Host_icon.png";   

    public CommonHelper()
    {
        super();
    }      

    /**
     * Each property row becomes its own HBA node, so an HBA listed in two rows appears twice. An
     * empty row list yields a volume node with no children.
     */
    public String generateJsonStringForMap(long deviceId,String sourceIdentifier) throws Exception
    {
        out.info("CommonHelper.generateJsonStringForMap ] Device Id :"+deviceId+" || Source Identifier :"+sourceIdentifier);
        String deviceName=SANDBUtil.getMONameFromDeviceId(deviceId);
        SanClientUtil clientUtil=new SanClientUtil();
        List<Properties> lunHostProperties=clientUtil.getAllLunToHostMap(deviceId, sourceIdentifier);
        List<TreeNode> childNodesToVolume=new ArrayList<TreeNode>();
        TreeNode volumeNode=new TreeNode();
        volumeNode.setImage(LUN_IMAGE);
        volumeNode.setName("Storage Array :"+deviceName+" : Volume Name :"+sourceIdentifier);
        for(Properties properties:lunHostProperties)
        {
            out.info("CommonHelper.generateJsonStringForMap] Property :"+properties);
            // A missing HBA_KEY or WWN becomes an empty string, which gives labels such as "HBA: :
            // WWN :".
            String hbaKey=properties.get("HBA_KEY")==null?"":properties.get("HBA_KEY").toString();
            String hbaWWN=properties.get("WWN")==null?"":properties.get("WWN").toString();
            out.info("CommonHelper.generateJsonStringForMap] Hba Key :"+hbaKey+"|| Hba wwn :"+hbaWWN);
            TreeNode hbaNode=new TreeNode();
            hbaNode.setImage(HBA_IMAGE);
            hbaNode.setName("HBA:"+hbaKey+" : WWN :"+hbaWWN);
            //Get the Host details
            List<TreeNode> childNodesToHba=new ArrayList<TreeNode>();
            Object hostName=properties.get("NAME");
            // The host label falls back from NAME to OBJECT_ID when NAME is absent or equals
            // "Unknown" in any case. For example, NAME "unknown" with no OBJECT_ID leaves null
            // here, which the next check turns into "Host:Unknown".
            if(hostName==null||(hostName!=null && hostName.toString().equalsIgnoreCase("Unknown")))
            {
                hostName=properties.get("OBJECT_ID");                   
            }
            out.info("CommonHelper.generateJsonStringForMap] Host Name :"+hostName);
            if(hostName==null)
            {
                hostName="Unknown";                        
            }
            if(hostName!=null)
            {
                TreeNode hostNode=new TreeNode();
                hostNode.setImage(HOST_IMAGE);
                hostNode.setName("Host:"+hostName);
                childNodesToHba.add(hostNode);
            }   
            hbaNode.setChildren(childNodesToHba);                     
            childNodesToVolume.add(hbaNode);                        
        }
        volumeNode.setChildren(childNodesToVolume);
        Gson gson = new Gson();
        // Gson walks the children lists, so the JSON nests in the same order: volume, then HBA,
        // then host.
        String jsonString=gson.toJson(volumeNode);
        out.info("[CommonHelper.generateJsonStringForMap : Json String :"+jsonString);
        return jsonString;
    }      
}
