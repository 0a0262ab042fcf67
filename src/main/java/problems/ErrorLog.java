/*
 * Records a fatal error for a school in ErrorLog.txt, then terminates the program.
 */
package problems;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class ErrorLog 
{
	public static void fatalError(String schoolName, String errorMessage)
	{
		try
		{
			writeToErrorLog(errorMessage, schoolName);
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		// Reached even if writing the log failed, so the process always exits with status 1.
		System.exit(1);
	}
	
	private static void writeToErrorLog(String errorMessage, String schoolName) throws IOException
	{
        File errorLogFile = new File("ErrorLog.txt");
        // Append mode keeps earlier entries; each call adds one comma-separated line of time,
        // school and message.
        FileWriter fileWriter = new FileWriter(errorLogFile, true);
        Date date = new Date();
        String timeOfError = date.toString();
        fileWriter.write(timeOfError + ", " + schoolName + ", " + errorMessage + "\n");
        fileWriter.close();
	}
}
