package parsing;

import form.Experience;
import form.JobPostingInfo;
import form.LoginCredentials;
import form.SymplicityPoster;
import form.WebForm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import navigation.Browser;

/**
 * This class parses the CSV file and creates a WebForm object
 */
public class FileParser
{
    
    private BufferedReader reader;
    private BufferedReader descriptionReader;
    private BufferedReader qualificationsReader;
    private BufferedReader howToApplyReader;
    private Browser browser;
    private BufferedReader contactInfoReader;

    /**
     * Constructor which assigns {@code reader} to a BufferedReader object that
     * then can be used to read in the file automatically
     * @param readerCSV
     * 		Buffered Reader used to read in the CSV file using the method
     * 		{@code doParseOfCSV}
     */
    public FileParser(
    		BufferedReader readerCSV,
    		BufferedReader descriptionReader,
    		BufferedReader qualificationsReader,
    		BufferedReader howToApplyReader,
    		BufferedReader contactInfoReader,
    		Browser browser) {
        this.reader = readerCSV;
        this.descriptionReader = descriptionReader;
        this.qualificationsReader = qualificationsReader;
        this.howToApplyReader = howToApplyReader;
        this.browser = browser;
        this.contactInfoReader = contactInfoReader;
    }
    
    public FileParser(Browser browser, String schoolFileName)
    {
        // Each fixed file name is resolved against the working directory, and a missing file makes
        // this constructor throw.
        this(createBufferedReaderFromFile(schoolFileName), 
             createBufferedReaderFromFile("description.txt"), 
             createBufferedReaderFromFile("qualification.txt"),
             createBufferedReaderFromFile("howToApply.txt"),
             createBufferedReaderFromFile("contact.txt"),
             browser);
    }
    
    private static BufferedReader createBufferedReaderFromFile(String filename)
    {
        try
        {
            return new BufferedReader(new InputStreamReader(new FileInputStream(new File(filename)), StandardCharsets.UTF_8));
        }
        catch (FileNotFoundException e)
        {
            // The exception is unchecked because this helper runs inside the this(...) call, where
            // the constructor cannot catch a checked exception.
            throw new RuntimeException("Could not create Reader for file: "
                    + filename);
        }
    }

    /**
     * This method parses through each line of the CSV
     * file and splits the line into each paramater creates
     * a parser that is used to parse through and store
     * each of the fields of the WebForm
     */
    public WebForm doParseOfCSV()
    {
        try
        {
            // Every reader is read to its end here, so a second call on the same parser gets
            // nothing more from them.
            return createWebFormFromKeyValuePairs(readCSVIntoKeyValuePairs());
        }
        catch(IOException e)
        {
            throw new RuntimeException("Bad CSV file");
        }
    }
    
    /**
     * Scrapes the CSV columns into a map that can be easily accessed by keys which are the column names
     * @throws IOException
     * @return Map from column names to values
     */
    private Map<String, String> readCSVIntoKeyValuePairs() throws IOException
    {
        Map<String, String> csvLines = new HashMap<>();
        String line;
        
        //Read in each line of the file as a line to be stored
        while ((line = reader.readLine()) != null)
        {
            // Example: "type,Symplicity" stores key "type" with value "Symplicity". The value is all
            // the text after the first comma, commas included. A line with no comma makes index 1
            // throw.
            String[] keywordValuePairs = line.split(",", 2);
            // If a key appears twice, the later line wins.
            csvLines.put(keywordValuePairs[0], keywordValuePairs[1]);
        }        
        
        return csvLines;
    }
    
    /**
     * Creates webform object though a map that is made by the CSV reader and other readers that house the text contained in separate files.
     * @param lines Map from column names to values from the CSV
     * @return A {@link WebForm}
     */
    private WebForm createWebFormFromKeyValuePairs(Map<String, String> lines)
    {
        LoginCredentials loginCredentials = parseLoginCredentials(lines);
    
        // These three texts are read before the type check so both form types get the same
        // content.
        String qualifications = readFileIntoString(qualificationsReader, System.getProperty("line.separator"));
        String howToApply = readFileIntoString(howToApplyReader, System.getProperty("line.separator"));
        String contactInfo = readFileIntoString(contactInfoReader, System.getProperty("line.separator"));
        // The "type" key must be present, or get returns null and equals throws. Any other type
        // value returns null.
        if(lines.get("type").equals("Symplicity")) {
        	return createSymplicityFromKeyValuePairs(lines, loginCredentials, qualifications, howToApply, contactInfo);
        } else if(lines.get("type").equals("Experience")){
        	return createExperienceFromKeyValuePairs(lines, loginCredentials, qualifications, howToApply, contactInfo);
        }
        return null;
    }

    private WebForm createExperienceFromKeyValuePairs(
			Map<String, String> lines,
			LoginCredentials loginCredentials,
			String qualifications,
			String howToApply,
			String contactInfo) {
    	String[] majors = parseExperienceMajors(lines.get("majorIDs"));
    	
        // This always joins lines with "\n", while the Symplicity branch uses the platform line
        // separator.
        String description = readFileIntoString(descriptionReader, "\n");
        
        // An Experience posting is built with an empty posting URL.
        JobPostingInfo jobPostingInfo = new JobPostingInfo("", description, qualifications, howToApply, contactInfo);
    	return new Experience(browser, loginCredentials, jobPostingInfo, majors);
	}

	private WebForm createSymplicityFromKeyValuePairs(
			Map<String, String> lines,
			LoginCredentials loginCredentials,
			String qualifications,
			String howToApply,
			String contactInfo) {
		String[][] majorIDs = parseSymplicityMajorIDs(lines.get("majorIDs"));
        String postingUrl = lines.get("postingUrl");
    
        String description = readFileIntoString(descriptionReader, System.getProperty("line.separator"));
        
        JobPostingInfo jobPostingInfo = new JobPostingInfo(postingUrl, description, qualifications, howToApply, contactInfo);
        return new SymplicityPoster(browser, loginCredentials, jobPostingInfo, majorIDs);
	}


	private LoginCredentials parseLoginCredentials(Map<String, String> lines)
    {
        String username = lines.get("username");

        String password = lines.get("password");

        String url = lines.get("loginUrl");

        String schoolName = lines.get("schoolName");

        return new LoginCredentials(username, password, url, schoolName);
    }

    private String[] parseExperienceMajors(String parsedMajors) 
    {
    	if(parsedMajors == null) {
    		// A missing "majorIDs" entry gives an empty array rather than null.
    		return new String[0];
    	}
    	// Example: "A;B" gives ["A", "B"].
    	return parsedMajors.split(";");
	}

    /**
     * Parses the majorIDs string from the CSV file into paths split at ';' and then at spaces
     */
	private String[][] parseSymplicityMajorIDs(String unparsedPaths) 
	{

		if(unparsedPaths == null) {
			// A missing "majorIDs" entry gives an empty array rather than null.
			return new String[0][];
		}
		
		List<String[]>parsedPaths = new ArrayList<>();
		String[] paths = unparsedPaths.split(";");
		
		for(String path: paths) {
			// Example: "A B;C" gives [["A","B"],["C"]]. Two spaces in a row give an empty string
			// element.
			String[] parsedPath = path.split(" ");
			parsedPaths.add(parsedPath);
		}
		return parsedPaths.toArray(new String[0][]);
	}

	/**
	 * Reads in a file using a string builder and appending each line to generate one large string
	 * @param reader
	 * @param lineSeparator
	 * @return Returns the contents of the text file
	 */
    public static String readFileIntoString(BufferedReader reader, String lineSeparator)
    {
        System.setProperty("file.encoding", "UTF-8");
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        try
        {
            while ((line = reader.readLine()) != null)
            {
                // Each line is trimmed, and the separator is added after every line, including the
                // last. An empty file gives "".
                stringBuilder.append(line.trim());
                stringBuilder.append(lineSeparator);
            }
        }
        catch(IOException e)
        {
            throw new RuntimeException("Failure to parse file");
        }
        
        return stringBuilder.toString();
    }
}
