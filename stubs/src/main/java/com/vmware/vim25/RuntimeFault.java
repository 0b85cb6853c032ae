/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

import org.apache.axis.AxisFault;

/** A fault the server reports. */
public class RuntimeFault extends AxisFault {
}
