package com.adventnet.san.datacollector;

/**
 * How to reach the SMI-S provider of a device (from its discovery properties): address, port,
 * whether SSL is used, the CIM namespace and the credentials. getHost gives the URI the CIM
 * client connects to, for example "http://array1:5988/interop".
 */
public class SMISConnectionParam {

	private String ipAddress;
	private int port;
	private String ssl;
	private String nameSpace;
	private String userName;
	private String password;

	public String getHost() {
		String scheme = Boolean.valueOf(ssl) ? "https" : "http";
		return scheme + "://" + ipAddress + ":" + port + (nameSpace.startsWith("/") ? "" : "/") + nameSpace;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getSsl() {
		return ssl;
	}

	public void setSsl(String ssl) {
		this.ssl = ssl;
	}

	public String getNameSpace() {
		return nameSpace;
	}

	public void setNameSpace(String nameSpace) {
		this.nameSpace = nameSpace;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
