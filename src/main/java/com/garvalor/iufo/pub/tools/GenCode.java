/*
 * File text helpers: main turns each line of one fixed input file into a Java statement appending
 * that line and writes them to a fixed output file; readFile and writeFile move a whole file to or
 * from a String. FileReader and FileWriter use the platform default charset.
 */
package com.garvalor.iufo.pub.tools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class GenCode {

	public static void main(String[] arg) throws Exception{
		String srcFile = "E:\\views\\NC_IUFO_PORTAL5.0_dev_2\\NC5_IUFO5.0_VOB\\NC_IUFO_PORTAL\\NCHOME\\webapps\\nc_web\\iufo_login.jsp";
		String destFile = "e:\\gencode.java";
		
		StringBuffer sbResult = new StringBuffer("");
		BufferedReader in = new BufferedReader(new FileReader(srcFile));
		
		String strTemp = null;
		while((strTemp = in.readLine())!=null){
			// Each line becomes one statement, e.g. <p> becomes out.append("<p>"); followed by
			// CRLF.
			sbResult.append("out.append(\""+strTemp+"\");\r\n");
		}		
		PrintWriter out1 = null;
		
		out1 = new PrintWriter(new BufferedWriter(new FileWriter(destFile)));
        
		out1.print(sbResult.toString());
		out1.close();
	}

	public static String readFile(String fileName) throws IOException {
		BufferedReader in = null;
		try {
			// A null name returns null before any file is opened.
			if(fileName==null)return null;
		
			StringBuffer sbResult = new StringBuffer("");
		
			in = new BufferedReader(new FileReader(fileName));
		
			String strTemp = null;
			while((strTemp = in.readLine())!=null){
			
				// readLine drops each terminator, so "\n" is re-added: CRLF endings come back as
				// LF, and a last line without a newline gains one.
				sbResult.append(strTemp+"\n");
			}
		
			return sbResult.toString();
		} finally {
			if (in != null) {
				try {
					in.close();
					in = null;
				} catch (IOException e) {
					// Thrown from finally, this replaces the read result when closing fails.
					throw new RuntimeException(e);
				} finally {

					in = null;
				}
			}
		}
	}


	public static void writeFile(String fileName, String strFile) throws IOException {
		PrintWriter out1 = null;
		// FileWriter truncates an existing file before writing.
		out1 = new PrintWriter(new BufferedWriter(new FileWriter(fileName)));
		out1.print(strFile);
		out1.close();
	}
}
