/*
 * Gathers the server's log files into a timestamped zip under the support directory of
 * PureUtils.rootDir and returns its download path. createSupportZip stages copies of the logs and
 * tomcat/logs trees, plus ipconfig.txt and netstat.txt, into support/logs. It then zips that tree
 * into a tempzip directory, copies the zip into support, and deletes the temporary zip and the
 * staging tree. The copy helpers and the zip helpers move data byte by byte and mostly log
 * failures rather than propagate them.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.nms.util.PureUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SupportZipUtil {

    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Failures while staging logs are only logged, so a partial zip can still be built. A failure
     * while zipping or copying the zip makes the method return null instead of
     * "/support/<name>.zip".
     */
    public String createSupportZip() throws Exception {

	out.finest("Inside Create Support ZIP Method");

	String AM_HOME = (PureUtils.rootDir + File.separator);
	String downLoadLink = "/support/";
	String outFilename = null;
	String fileName = getFileName();

	try {
	    String logs = AM_HOME + "logs";
	    String apacheDir = AM_HOME + File.separator + "tomcat" + File.separator + "logs";
	    File supportDir = new File(AM_HOME + File.separator + "support");
	    if (!supportDir.exists()) {
		supportDir.mkdirs();
		out.finest("Support Directory Created under :::::::::::::: " + AM_HOME);
	    }
	    String tempFolder = AM_HOME + File.separator + "support" + File.separator + "logs";
	    File dirTemp = new File(tempFolder);
	    dirTemp.mkdirs();
	    File dirApacheTemp = new File(AM_HOME + File.separator + "support" + File.separator + "logs" + File.separator + "tomcat");
	    dirApacheTemp.mkdirs();
	    String debug = AM_HOME + File.separator + "support" + File.separator + "logs" + File.separator + "debug";
	    File debugF = new File(debug);
	    debugF.mkdirs();

	    try {
		String copyLog = AM_HOME + File.separator + "support" + File.separator + "logs";
		copyDirectory(logs, copyLog);

	    } catch (Exception el) {
		out.info("Exception in coping Logs Directory :: " + el.getMessage());
		out.throwing("SupportZipUtil", "createSupportZip", el);
	    }

	    try {
		String copyApacheLog = AM_HOME + File.separator + "support" + File.separator + "logs" + File.separator + "tomcat";
		copyDirectory(apacheDir, copyApacheLog);

	    } catch (Exception ea) {
		out.info("Exception in copying Apache Logs Directory :: " + ea.getMessage());
		out.throwing("SupportZipUtil", "createSupportZip", ea);
	    }

	    try {
		if ((new File(AM_HOME + "ipconfig.txt")).exists()) {
		    copyFile(new File(AM_HOME + "ipconfig.txt"), debugF);
		}
		if ((new File(AM_HOME + "netstat.txt")).exists()) {
		    copyFile(new File(AM_HOME + "netstat.txt"), debugF);
		}
	    } catch (Exception e) {

		out.info("Exception in Copying ipconfig/netstat outputfile ::" + e.getMessage());
		out.throwing("SupportZipUtil", "createSupportZip", e);
	    }

	    // outFilename keeps the bare "<name>.zip" for the returned link, while fileName becomes
	    // the full path inside tempzip.
	    outFilename = fileName + ".zip";
	    fileName = fileName + ".zip";

	    File dirZipTemp = new File(AM_HOME + File.separator + "tempzip");
	    dirZipTemp.mkdirs();
	    fileName = AM_HOME + File.separator + "tempzip" + File.separator + fileName;

	    String zipDir = AM_HOME + File.separator + "support";
	    String logDir = zipDir + File.separator + "logs";

	    ZipOutputStream zipout = null;
	    zipout = new ZipOutputStream(new FileOutputStream(fileName));
	    // Entry names are the paths below rootDir: "support/logs/x.log".
	    boolean zipped = false;
	    try {
		// home is the normalized absolute root path plus a separator, and zipRecursively cuts that
		// prefix off each normalized file path. With root /opt/app,
		// /opt/app/support/logs/tomcat/logs/catalina.out becomes the entry
		// "support/logs/tomcat/logs/catalina.out". Normalizing both sides removes the doubled
		// separators that AM_HOME plus File.separator produce, so the prefix lengths line up.
		zipRecursively(zipout, logDir, new File(PureUtils.rootDir).toPath().toAbsolutePath().normalize() + File.separator);
		zipped = true;
	    } finally {
		zipout.close();
		// If zipRecursively throws, the half-written zip is closed and deleted before the
		// exception reaches the outer catch.
		if (!zipped) {
		    new File(fileName).delete();
		}
	    }

	    // Because support is an existing directory, copyFile writes the zip as support/<name>.zip.
	    // A failed copy becomes an IOException, so the method returns null.
	    if (!copyFile(new File(fileName), new File(AM_HOME + File.separator + "support"))) {
		throw new IOException("Could not copy " + fileName + " into the support directory");
	    }
	    new File(fileName).delete();
	    dirZipTemp.delete();
	    try {
		// Deletes the support/logs staging folder itself along with its contents; a failure here
		// is only logged.
		emptyFile(dirTemp);
	    } catch (Exception dte) {
		out.info("Exception in deleting the Folder logs under support  directory :: " + dte.getMessage());
		out.throwing("SupportZipUtil", "createSupportZip", dte);
	    }
	    downLoadLink = downLoadLink + outFilename;
	} catch (Exception e) {
	    out.info("There was a problem in creating the support file. Please zip it manually. :: " + e.getMessage());
	    out.throwing("SupportZipUtil", "createSupportZip", e);
	    downLoadLink = null;
	}
	return downLoadLink;
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. It returns false at
     * the first child that cannot be removed, leaving the rest in place, and otherwise returns the
     * result of deleting dir itself.
     */
    private boolean emptyFile(File dir) {
	if (dir.isDirectory()) {
	    String[] children = dir.list();
	    for (int i = 0; i < children.length; i++) {
		boolean success = emptyFile(new File(dir, children[i]));
		if (!success) {
		    return false;
		}
	    }
	}
	return dir.delete();
    }

    /**
     * Each subdirectory gets an entry ending in a separator and is then descended into; each file
     * gets an entry followed by its bytes. An IOException on one entry is logged and the walk
     * carries on with the next file.
     */
    private void zipRecursively(ZipOutputStream jos, String directory, String home) {
	File dir = new File(directory);
	File[] files = dir.listFiles();
	ZipEntry je = null;
	String fi = null;
	File file = null;
	for (int i = 0; i < files.length; i++) {
	    file = files[i];
	    fi = file.toPath().toAbsolutePath().normalize().toString();
	    if (file.isDirectory()) {
		String supportdir = fi.substring(home.length(), fi.length());
		je = new ZipEntry(supportdir + File.separator);
		try {
		    jos.putNextEntry(je);
		} catch (IOException ioe) {
		    out.info(ioe.getMessage());
		    out.throwing("SupportZipUtil", "zipRecursively", ioe);
		}
		zipRecursively(jos, fi, home);

	    } else {
		String supportfile = fi.substring(home.length(), fi.length());
		je = new ZipEntry(supportfile);
		try {
		    jos.putNextEntry(je);
		} catch (IOException ioex) {
		    out.info(ioex.getMessage());
		    out.throwing("SupportZipUtil", "zipRecursively", ioex);
		}
		try {
		    getFileContents(file.getAbsolutePath(), jos);
		} catch (Exception fe) {
		    out.info("Exception in getFileContents :: " + fe.getMessage());
		    out.throwing("SupportZipUtil", "zipRecursively", fe);
		}
	    }
	}
    }

    /**
     * Streams the file one byte at a time into ous, which here is the zip stream with the current
     * entry open. It logs and returns false when the file cannot be opened or read. It closes only
     * its own input streams, leaving ous open for later entries.
     */
    private boolean getFileContents(String fileName, OutputStream ous) throws IOException {
	File fi = new File(fileName);
	FileInputStream fis = null;
	BufferedInputStream bis = null;
	int i;
	try {
	    fis = new FileInputStream(fi);
	    bis = new BufferedInputStream(fis);
	} catch (FileNotFoundException fnfe) {
	    out.info("Exception thrown in getfilecontents method :: " + fnfe.getMessage());
	    out.throwing("SupportZipUtil", "getFileContents", fnfe);
	    return false;
	}
	try {
	    while ((i = bis.read()) != -1) {
		ous.write(i);
	    }
	} catch (IOException ioe) {
	    out.info("Exception thrown in getContentfiles method :: " + ioe.getMessage());
	    out.throwing("SupportZipUtil", "getFileContents", ioe);
	    return false;
	} finally {
	    fis.close();
	    bis.close();
	}

	return true;
    }

    /**
     * Sums file lengths under file into totalsize, checking the running total before each entry
     * and stopping once it passes 50 * 1024 * 1024 = 52,428,800 bytes. The check comes before the
     * add, so the sum can overshoot: 52,000,000 plus a 10,000,000-byte file returns 62,000,000.
     */
    private long getFileSize(File file, long totalsize) {
	if (file.isDirectory()) {

	    String[] entries = file.list();
	    int maxlen = (entries == null ? 0 : entries.length);
	    for (int i = 0; i < maxlen; i++) {
		if (totalsize <= 50 * 1024 * 1024) {
		    totalsize = getFileSize(new File(file, entries[i]), totalsize);
		} else {
		    break;
		}
	    }
	} else if (file.isFile()) {
	    totalsize += file.length();
	}
	return totalsize;
    }

    /**
     * Calendar.MONTH is zero-based and indexes the month array directly. Fields are not
     * zero-padded, so month index 2, day 5 and 09:07:03 give "OpStor_logs_Mar_5_<year>_9_7_3". Two
     * calls within the same second give the same name.
     */
    private String getFileName() {
	String[] Months = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
	Calendar rightNow = Calendar.getInstance();
	String uniqueTimeStr = Months[rightNow.get(Calendar.MONTH)] + "_" + rightNow.get(Calendar.DAY_OF_MONTH) + "_" + rightNow.get(Calendar.YEAR) + "_" + rightNow.get(Calendar.HOUR_OF_DAY) + "_" + rightNow.get(Calendar.MINUTE) + "_" + rightNow.get(Calendar.SECOND);
	String fileName = "OpStor_logs_" + uniqueTimeStr;
	return fileName;
    }

    /**
     * Returns false without copying when source is missing or is not a directory. Otherwise the
     * tree goes to destination/<source name>, so logs copied to support/logs ends up in
     * support/logs/logs.
     */
    private boolean copyDirectory(String source, String destination) throws IOException {
	File src = new File(source);
	if (!src.exists()) {
	    return false;
	}
	if (!src.isDirectory()) {
	    return false;
	}
	File dest = new File(destination);
	File destsrc = new File(dest.getPath() + File.separator + src.getName());
	File[] fileArray = getListOfFiles(src);
	copyRecursively(fileArray, destsrc.getPath());
	return true;
    }

    /**
     * The destination's parent folder is created when absent, and a directory destination means
     * the file is copied into it under the source's name.
     */
    private boolean copyFile(File sourceFile, File destFile) throws IOException {
	PrintStream ps = null;
	BufferedOutputStream bos = null;
	FileInputStream fr = null;
	BufferedInputStream bis = null;
	try {
	    if (sourceFile == null) {
		return false;
	    }
	    if (destFile == null) {
		return false;
	    }
	    File parentDestFile_lv = new File(destFile.getParent());
	    if (parentDestFile_lv != null) {
		if (!parentDestFile_lv.exists()) {
		    parentDestFile_lv.mkdirs();
		}
	    }
	    if (destFile.isDirectory()) {
		destFile = new File(appendFileSeparator(destFile.getAbsolutePath()) + sourceFile.getName());
	    }
	    ps = new PrintStream(new FileOutputStream(destFile));
	    bos = new BufferedOutputStream(ps);

	    fr = new FileInputStream(sourceFile);
	    bis = new BufferedInputStream(fr);
	    int i;
	    while ((i = bis.read()) != -1) {
		bos.write(i);
	    }
	    bos.flush();
	    // PrintStream does not throw on write failures but records them, so checkError is how a
	    // failed write shows up here.
	    if (ps.checkError()) {
		return false;
	    }
	} catch (IOException io) {
	    out.throwing("SupportZipUtil", "copyFile", io);
	    return false;
	} finally {
	    // streams may still be unopened when an early return or failure happened
	    if (fr != null) {
		fr.close();
	    }
	    if (bis != null) {
		bis.close();
	    }
	    if (ps != null) {
		ps.close();
	    }
	    if (bos != null) {
		bos.close();
	    }
	}
	return true;
    }

    /**
     * dest is created when absent. Subdirectories are copied to dest/<name> by recursion, and
     * plain files land in dest under their own names through copyFile.
     */
    private void copyRecursively(File[] files, String dest) throws IOException {
	File f = new File(dest);
	if (!f.exists()) {
	    f.mkdirs();
	}
	for (int i = 0; i < files.length; i++) {
	    f = files[i];
	    if (f.isDirectory()) {
		copyRecursively(getListOfFiles(f), appendFileSeparator(dest) + f.getName());
	    } else {
		copyFile(f, new File(dest));
	    }
	}
    }

    /**
     * Builds File objects from the absolute path plus each name that src.list returns, in that
     * order.
     */
    private File[] getListOfFiles(File src) {
	String tmpStr = src.getAbsolutePath() + File.separator;
	String[] fileArr = src.list();
	File[] file = new File[fileArr.length];
	for (int i = 0; i < fileArr.length; i++) {
	    file[i] = new File(tmpStr + fileArr[i]);
	}
	return file;
    }

    /**
     * Ensures a trailing separator so callers can append a name directly; null yields just the
     * separator.
     */
    private String appendFileSeparator(String path) {
	if (path == null)
	    return File.separator;

	if (!path.endsWith(File.separator)) {
	    return path + File.separator;
	}
	return path;

    }

    /**
     * Builds one support zip from the command line; the returned download path is discarded.
     */
    public static void main(String[] args) {
	SupportZipUtil util = new SupportZipUtil();
	try {
	    util.createSupportZip();
	} catch (Exception exp) {
	    exp.printStackTrace();
	}
    }

}
