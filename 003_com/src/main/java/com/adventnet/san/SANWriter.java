/*
 * Writes one text file per name into the output folder below PureUtils.rootDir. The file holds
 * INFO messages, stack traces and output blocks framed by banner lines. The constructor creates
 * the folder and deletes any old file of that name, so each instance starts with an empty file.
 * Every write method then reopens that file in append mode and closes it before returning, so the
 * calls may come in any order.
 */
package com.adventnet.san;

import com.adventnet.nms.util.PureUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.logging.Logger;

public class SANWriter{
	/**
	 * Resolves to <rootDir>/output. mkdir in the constructor creates only this last folder, so
	 * rootDir itself must already exist for the creation to succeed.
	 */
	private final String path = PureUtils.rootDir+System.getProperty("file.separator")+"output";
	private File file = null;
	private final String concatinationStr = "_ADV_";
	private final String fileType = ".txt";
	private final String hashLine = "###############################################";
	private final String excepHead = "##############  EXCEPTION TRACE  ##############";
	private final String excepEnd = "########### END OF EXCEPTION TRACE  ###########";
	private final String outputHead = "###############  OUTPUT TRACE  ################";
	private final String outputEnd = "############  END OF OUTPUT TRACE  #############";
	/**
	 * Always '\n', whereas BufferedWriter.newLine() writes the platform line separator, so the
	 * banners can mix both line endings.
	 */
	private final char newLine = '\n';
	private final String info = "INFO :: ";
	private static Logger out = Logger.getLogger("com.adventnet.san");

	public SANWriter(String fileName){
		File pathDir = new File(path);
		if(!pathDir.exists()){
			boolean created = pathDir.mkdir();
			if(created){
				out.info("OUTPUT PATH :: '"+pathDir.toString()+"newly created");
			}
		}
		// For fileName "report" this gives <rootDir>/output/report.txt. Deleting the old file
		// keeps earlier output from carrying over; the new file only appears on the first write.
		String filePath = path+System.getProperty("file.separator")+fileName+fileType;
		if(new File(filePath).exists()){
			new File(filePath).delete();
		}
		file = new File(filePath);
	}

	public File getFile(){
		return file;
	}

	public void writeMsgInfoFile(String msg) throws Exception{
		if(msg == null || msg.equals("")){
			return;
		}
		FileWriter fw = null;
		BufferedWriter bfw = null;
		try{
			fw = new FileWriter(file,true);
			bfw = new BufferedWriter(fw);
			// No line break follows the message, so two calls put both messages on the same line.
			bfw.write(info+msg);
		}catch(Exception e){
			throw e;
		}finally{
			if(bfw != null){
				bfw.close();
			}
			if(fw != null){
				fw.close();
			}
		}
	}

	public void writeExceptionTraceIntoFile(Exception e) throws Exception{
		if(e == null){
			return;
		}
		// Only the stack frames are written, not the exception's message. An exception with an
		// empty stack writes nothing at all.
		StackTraceElement stack[] = e.getStackTrace();
		if(stack.length <= 0){
			return;
		}
		FileWriter fw = null;
		BufferedWriter bfw = null;
		try{
			fw = new FileWriter(file,true);
			bfw = new BufferedWriter(fw);
			bfw.newLine();
			bfw.newLine();
			bfw.write(hashLine);
			bfw.write(newLine);
			bfw.write(excepHead);
			bfw.write(newLine);
			bfw.write(hashLine);
			bfw.write(newLine);
			bfw.newLine();
			for(int i=0;i<stack.length;i++){
				String s = stack[i].toString();
				bfw.write(s);
				bfw.write(newLine);
			}
			bfw.newLine();
			bfw.write(newLine);
			bfw.write(excepEnd);
			bfw.write(newLine);
			bfw.write(hashLine);
			bfw.write(newLine);
			bfw.newLine();
			bfw.newLine();
		}catch(Exception fileEx){
			throw fileEx;
		}finally{
			if(bfw != null){
				bfw.close();
			}
			if(fw != null){
				fw.close();
			}
		}
	}

	public void writeOutputIntoFile(String output) throws Exception{
		if(output == null || output.length() <= 0){
			return;
		}
		FileWriter fw = null;
		BufferedWriter bfw = null;
		try{
			fw = new FileWriter(file,true);
			bfw = new BufferedWriter(fw);
			bfw.write(newLine);
			bfw.write(newLine);
			bfw.write(hashLine);
			bfw.write(newLine);
			bfw.write(outputHead);
			bfw.write(newLine);
			bfw.write(hashLine);
			bfw.write(newLine);
			bfw.write(newLine);
			bfw.write(output);
			bfw.write(newLine);
			bfw.write(newLine);
			bfw.write(hashLine);
			bfw.write(newLine);
			bfw.write(outputEnd);
			bfw.write(newLine);
			bfw.write(hashLine);
			bfw.newLine();
			bfw.newLine();
			bfw.newLine();
		}catch(Exception fwEx){
			throw fwEx;
		}finally{
			if(bfw != null){
				bfw.close();
			}
			if(fw != null){
				fw.close();
			}
		}
	}
	public String getFilePath(){
		return file.getAbsolutePath();
	}
	public String getFileName(){
		return file.getName();
	}
}
