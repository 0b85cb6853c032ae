/*
 * Sends raw bytes to a host over TCP and reads back one reply framed by a 4-byte length prefix.
 * The constructor connects, write flushes each call, read returns one framed reply and close
 * releases the socket.
 */
package com.adventnet.san.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.StreamCorruptedException;
import java.net.Socket;
import java.util.logging.Logger;

public class NavicliTcpUtil
{
	public static Logger logOut = Logger.getLogger("com.adventnet.san.utils");

	Socket	 socket		=	null;
	DataOutputStream	out		=	null;
	DataInputStream		in			=	null;
	
	public	NavicliTcpUtil(String	hostName,	int	portNumber,	int	timeOut) throws Exception
	{
			//Open The Socket
			this.socket	=	new	Socket(hostName,	portNumber);
			// The timeout is in milliseconds and bounds every blocking read on this socket.
			this.socket.setSoTimeout(timeOut);
			
			this.in	=	new	DataInputStream(new	BufferedInputStream(this.socket.getInputStream()));
			this.out	=	new	DataOutputStream(new	BufferedOutputStream(this.socket.getOutputStream()));
	}
	
	public	void write(byte[] buff,	int	numbytes) throws Exception
	{
		out.write(buff,	0, numbytes);
		out.flush();
	}
	public byte[]	read() throws Exception
	{
		int	len		=	0;
		byte[] barr	=	null;
		
		//Reads a length prefix followed by that many bytes
		while(true)
		{
			try
			{
				// Reads four bytes as a big-endian int; if the stream ends first this throws
				// EOFException, which is not caught here.
				len	=	in.readInt();
				logOut.fine(" LEN RECVD ="+len);
			}
			catch(StreamCorruptedException sce)
			{
				logOut.warning("Error In TCPread :"+sce.getMessage());
				logOut.throwing("read ", sce.getMessage(), sce);
				// Retries by reading a fresh length prefix instead of failing.
				continue;
			}
			barr	=	new	byte[len];
			// Blocks until exactly len bytes have arrived or the timeout expires.
			in.readFully(barr, 0, len);
			return barr;
		}
	}
		
	
	public	void	close()	throws	Exception
	{
		if(socket	!=	null)
		{
			socket.close();
			// Clearing the field makes a second close a no-op.
			socket	=	null;
		}
		
	}

}
